/*
 * Holds the permitted einzahlkonten and auszahlkonten as display accounts, matched from one
 * account group by IBAN.
 */
package de.prirovik.ihb.bankingapp.feature.peldatix

import app.konto.display.BankAccountDisplay

data class ZulaessigeSpardaAppKontenFuerPeldatix(
    val einzahlkonten: List<BankAccountDisplay>,
    val auszahlkonten: List<BankAccountDisplay>
)
