/*
 * Gives each equipment feature one fixed code text. Lookups by code must use value, because the
 * constant names differ from the codes.
 */
package de.prirovik.ihb.bankingapp.feature.geldautomaten

/**
 * Equipment of an ATM location, as the branch codes YellowMap lists in an address item's
 * BranchListElements. value is the code text compared with BranchCode of those elements.
 */
enum class AtmFeature(val value: String) {
    /**
     * Behindertengerecht1 and Behindertengerecht2 are separate codes, so a check for either one
     * must test both values.
     */
    Behindertengerecht1("AUSSTATTUNG_BEHINDERTENGERECHT_1"),
    Behindertengerecht2("AUSSTATTUNG_BEHINDERTENGERECHT_2"),
    Geldausgabeautomat("AUSSTATTUNG_GELDAUSGABEAUTOMAT"),
    Geldeinzahlungsautomat("AUSSTATTUNG_GELDEINZAHLUNGSAUTOMAT"),
    Geldkartenlesegeraet("AUSSTATTUNG_GELDKARTENLESEGERAET"),
    Giroscanbox("AUSSTATTUNG_GIROSCANBOX"),
    Kontoauszugsdrucker("AUSSTATTUNG_KONTOAUSZUGSDRUCKER"),
    EinzahlungsautomatFuerKindersparkonten("AUSSTATTUNG_EINZAHLUNGSAUTOMAT_KINDERSPARKONTEN"),
    Kundenselbstbedienungsterminal("AUSSTATTUNG_KUNDENSELBSTBEDIENUNGSTERMINAL"),
    Multifunktionsterminal("AUSSTATTUNG_MULTIFUNKTIONSTERMINAL"),
    /**
     * A new constant needs its exact code text. A code not listed here matches no constant.
     */
    Internetterminal("AUSSTATTUNG_INTERNETTERMINAL")
}
