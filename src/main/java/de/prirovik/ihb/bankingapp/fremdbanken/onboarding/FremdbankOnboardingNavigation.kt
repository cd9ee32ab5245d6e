/*
 * Navigation target for FremdbankOnboardingFragment, with no fields and no argument bundle of its
 * own.
 */
package de.prirovik.ihb.bankingapp.fremdbanken.onboarding

import de.prirovik.ihb.bankingapp.framework.navigation.intern.FragmentNavigation

class FremdbankOnboardingNavigation:
        FragmentNavigation(FremdbankOnboardingFragment::class.java)
