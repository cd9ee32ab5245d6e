/*
 * Opens OnboardingFragment as a modal fragment through ModalFragmentNavigation, with no further
 * setup.
 */
package de.prirovik.ihb.bankingapp.feature.onboarding

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import onboarding.OnboardingFragment

class OnboardingNavigation : ModalFragmentNavigation(OnboardingFragment::class.java)
