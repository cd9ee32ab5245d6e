/*
 * Modal fragment navigation that opens OnboardingFragment without arguments.
 */
package de.prirovik.ihb.bankingapp.onboarding

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation

class OnboardingNavigation : ModalFragmentNavigation(OnboardingFragment::class.java)
