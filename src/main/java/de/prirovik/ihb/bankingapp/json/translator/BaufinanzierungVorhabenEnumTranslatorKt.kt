/*
 * Defines ENUM_MAP, the module-internal table that pairs eight Vorhaben constants with string
 * resource ids for BaufinanzierungVorhabenEnumTranslator. The JvmName annotation fixes the
 * generated facade class name, so Java callers reach the map through
 * BaufinanzierungVorhabenEnumTranslatorKt.
 */
@file:JvmName("BaufinanzierungVorhabenEnumTranslatorKt")

package de.prirovik.ihb.bankingapp.json.translator

import de.prirovik.ihb.bankingapp.json.TerminBaufinanzierungsZusatzdaten.Vorhaben
import de.prirovik.ihb.mobile.app.R
import java.util.EnumMap

/**
 * This is an anonymous EnumMap subclass keyed by Vorhaben::class.java. EnumMap needs that class
 * token, and it iterates in the enum's declaration order rather than in the order of the put calls
 * below.
 */
internal val ENUM_MAP = object : EnumMap<Vorhaben, Int>(Vorhaben::class.java) {
    // The entries are filled once, when the object is constructed.
    init {
        put(Vorhaben.Kauf, R.string.kontakt_terminvereinbarung_baufinanzierung_vorhaben_kauf)
        put(
            Vorhaben.Neubau,
            R.string.kontakt_terminvereinbarung_baufinanzierung_vorhaben_neubau
        )
        // The resource name ends in renovierung only, so a search by the full constant name will
        // not find it.
        put(
            Vorhaben.ModernisierungRenovierung,
            R.string.kontakt_terminvereinbarung_baufinanzierung_vorhaben_renovierung
        )
        put(
            Vorhaben.AnUmbau,
            R.string.kontakt_terminvereinbarung_baufinanzierung_vorhaben_anumbau
        )
        put(
            Vorhaben.Nachfinanzierung,
            R.string.kontakt_terminvereinbarung_baufinanzierung_vorhaben_nachfinanzierung
        )
        // The resource name keeps only anschlussfinanzierung from this constant's name.
        put(
            Vorhaben.AnschlussfinanzierungUmschuldungPfandtausch,
            R.string.kontakt_terminvereinbarung_baufinanzierung_vorhaben_anschlussfinanzierung
        )
        put(
            Vorhaben.Sonstige,
            R.string.kontakt_terminvereinbarung_baufinanzierung_vorhaben_sonstige
        )
        put(
            Vorhaben.Bauvorhaben,
            R.string.kontakt_terminvereinbarung_baufinanzierung_vorhaben_bauvorhaben
        )
    }
}
