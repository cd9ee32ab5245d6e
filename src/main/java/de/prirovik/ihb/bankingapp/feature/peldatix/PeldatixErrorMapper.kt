/*
 * Picks a Peldatix error mapper by transaction type and makes it the base of a FallbackErrorMapper
 * that registers no messages of its own.
 */
package de.prirovik.ihb.bankingapp.feature.peldatix

import android.content.Context
import de.prirovik.ihb.bankingapp.json.TransaktionsArtFuerPeldatix
import app.errors3.ErrorMapper
import app.errors3.FallbackErrorMapper

class PeldatixErrorMapper private constructor(baseMapper: ErrorMapper) : FallbackErrorMapper(baseMapper) {
    constructor(context: Context, transaktionsArt: TransaktionsArtFuerPeldatix) : this(
        when (transaktionsArt) {
            // Only AUSZAHLUNG gets the Auszahlung mapper; every other TransaktionsArtFuerPeldatix
            // value gets the Einzahlung mapper.
            TransaktionsArtFuerPeldatix.AUSZAHLUNG -> PeldatixAuszahlungErrorMapper(context)
            else -> PeldatixEinzahlungErrorMapper(context)
        }
    )

    override fun registerMessages() {}
}
