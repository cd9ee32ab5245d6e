/*
 * Navigation to FremdbankAnmeldenFragment carrying the onboarding flag, the Anmelden type, the
 * Dienstleister and an optional Bankverbindung id.
 */
package de.prirovik.ihb.bankingapp.feature.fremdbanken.anmelden

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.json.fremdbanken.DienstleisterDetails

/**
 * Of the four values, only anmeldenType is passed to FremdbankAnmeldenArguments.toBundle for the
 * fragment arguments; bankverbindungId defaults to null.
 */
internal class FremdbankAnmeldenNavigation(
    val onboarding: Boolean,
    val anmeldenType: FremdbankAnmeldenType,
    val dienstleister: DienstleisterDetails,
    val bankverbindungId: String? = null
) : FragmentNavigation(FremdbankAnmeldenFragment::class.java, FremdbankAnmeldenArguments.toBundle(anmeldenType))
