/*
 * Builds an EnumResourceTranslator for Vorhaben from the given Context and ENUM_MAP, which pairs
 * Vorhaben constants with string resource ids.
 */
package de.prirovik.ihb.bankingapp.json.translator

import android.content.Context
import app.enums.EnumResourceTranslator
import de.prirovik.ihb.bankingapp.json.TerminBaufinanzierungsZusatzdaten.Vorhaben

class BaufinanzierungVorhabenEnumTranslator(context: Context) :
    EnumResourceTranslator<Vorhaben>(context, ENUM_MAP)
