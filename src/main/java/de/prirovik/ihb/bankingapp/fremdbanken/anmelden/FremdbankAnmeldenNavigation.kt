/*
 * Navigation target for AnmeldenFragment. Only anmeldenType is put into the argument bundle
 * through AnmeldenArgs.toBundle; onboarding, dienstleister and bankverbindungId stay plain
 * properties. bankverbindungId is null unless a caller passes one.
 */
package de.prirovik.ihb.bankingapp.fremdbanken.anmelden

import de.prirovik.ihb.bankingapp.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.json.fremdbanken.DienstleisterDetails

class FremdbankAnmeldenNavigation(
    val onboarding: Boolean,
    val anmeldenType: AnmeldenType,
    val dienstleister: DienstleisterDetails,
    val bankverbindungId: String? = null,
    ): FragmentNavigation(AnmeldenFragment::class.java, AnmeldenArgs.toBundle(anmeldenType))
