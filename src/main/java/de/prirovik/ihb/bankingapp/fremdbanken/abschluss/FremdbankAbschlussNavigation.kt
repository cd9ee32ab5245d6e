/*
 * Navigation target for FremdbankAbschlussFragment that carries the onboarding flag and the
 * DienstleisterDetails; as a data class, equality and copy cover exactly these two fields.
 */
package de.prirovik.ihb.bankingapp.fremdbanken.abschluss

import de.prirovik.ihb.bankingapp.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.json.fremdbanken.DienstleisterDetails

data class FremdbankAbschlussNavigation(val onboarding: Boolean,
                                        val dienstleister: DienstleisterDetails):
        FragmentNavigation(FremdbankAbschlussFragment::class.java)
