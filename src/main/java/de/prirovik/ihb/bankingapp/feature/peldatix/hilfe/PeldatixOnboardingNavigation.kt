/*
 * Opens PeldatixOnboardingActivity as an activity navigation target, without any arguments.
 */
package de.prirovik.ihb.bankingapp.feature.peldatix.hilfe

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.ActivityNavigation

class PeldatixOnboardingNavigation : ActivityNavigation(PeldatixOnboardingActivity::class.java)
