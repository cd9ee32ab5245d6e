package de.prirovik.ihb.bankingapp.feature.lanbevo.change

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.ActivityNavigation

/**
 * Opens LanbevoChangeActivity with the default intent flags.
 */
class LanbevoChangeNavigation : ActivityNavigation(LanbevoChangeActivity::class.java)
