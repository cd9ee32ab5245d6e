/*
 * Navigation target for FremdbankAbschlussFragment, carrying the onboarding flag and the chosen
 * DienstleisterDetails.
 */
package de.prirovik.ihb.bankingapp.feature.fremdbanken.abschluss

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.json.fremdbanken.DienstleisterDetails

/**
 * Being a data class, two instances with equal fields compare equal.
 */
internal data class FremdbankAbschlussNavigation(
    val onboarding: Boolean,
    val dienstleister: DienstleisterDetails
) : FragmentNavigation(FremdbankAbschlussFragment::class.java)
