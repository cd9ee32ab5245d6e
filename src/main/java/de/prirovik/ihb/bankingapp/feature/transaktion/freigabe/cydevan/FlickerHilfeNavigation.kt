package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.cydevan

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.ActivityNavigation

/**
 * Starts the flicker code's help as its own activity.
 */
class FlickerHilfeNavigation : ActivityNavigation(FlickerHilfeActivity::class.java)
