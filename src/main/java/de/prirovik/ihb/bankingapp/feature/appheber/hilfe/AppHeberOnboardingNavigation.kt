/*
 * Navigation target that opens AppHeberOnboardingActivity through the ActivityNavigation base.
 */
package de.prirovik.ihb.bankingapp.feature.appheber.hilfe

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.ActivityNavigation

class AppHeberOnboardingNavigation : ActivityNavigation(AppHeberOnboardingActivity::class.java)
