/*
 * Fragment navigation to UmsatzDetailFragment, carrying one Umsatz, its currency string and the
 * account IBAN, which may be null.
 */
package de.prirovik.ihb.bankingapp.feature.umsatz.details

import app.finance.Iban
import app.umsatz.detail.UmsatzDetailFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.json.Umsatz

class UmsatzDetailNavigation(val kontoIban: Iban?, val umsatz: Umsatz, val waehrung: String) : FragmentNavigation(UmsatzDetailFragment::class.java)
