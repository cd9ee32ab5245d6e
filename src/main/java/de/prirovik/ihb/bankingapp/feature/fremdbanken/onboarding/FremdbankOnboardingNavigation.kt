/*
 * Navigation to FremdbankOnboardingFragment that carries no values of its own.
 */
package de.prirovik.ihb.bankingapp.feature.fremdbanken.onboarding

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation

internal class FremdbankOnboardingNavigation : FragmentNavigation(FremdbankOnboardingFragment::class.java)
