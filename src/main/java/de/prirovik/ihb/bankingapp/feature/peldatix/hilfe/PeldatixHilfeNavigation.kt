/*
 * Opens PeldatixHilfeActivity as an activity navigation target, without arguments.
 */
package de.prirovik.ihb.bankingapp.feature.peldatix.hilfe

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.ActivityNavigation

class PeldatixHilfeNavigation : ActivityNavigation(PeldatixHilfeActivity::class.java)
