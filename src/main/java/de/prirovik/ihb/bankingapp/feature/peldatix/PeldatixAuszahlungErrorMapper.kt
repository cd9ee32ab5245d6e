/*
 * Supplies Auszahlung-specific title, reason and suggestion strings for three Peldatix error
 * codes. It is built as a FallbackErrorMapper around baseMapper, which defaults to
 * ErrorMapperFactory.create(context).
 */
package de.prirovik.ihb.bankingapp.feature.peldatix

import android.content.Context
import de.prirovik.ihb.mobile.app.R
import app.errors2.ErrorCodes
import app.errors3.ErrorMapper
import app.errors3.ErrorMapperFactory
import app.errors3.FallbackErrorMapper

class PeldatixAuszahlungErrorMapper(
    context: Context,
    baseMapper: ErrorMapper = ErrorMapperFactory.create(context)
) : FallbackErrorMapper(baseMapper) {

    override fun registerMessages() {
        with(ErrorCodes.CashPaymentErrors.CashPaymentCodes) {
            // Each register call binds one code to three string resources, in the order title,
            // reason, suggestion. The Einzahlung mapper registers the same three codes with its
            // own texts.
            register(
                keineKonten,
                R.string.error_peldatix_keinekonten_auszahlung_title,
                R.string.error_peldatix_keinekonten_auszahlung_reason,
                R.string.error_peldatix_keinekonten_auszahlung_suggestion
            )
            register(
                mindestbetragUnterschritten,
                R.string.error_peldatix_mindestbetragunterschritten_auszahlung_title,
                R.string.error_peldatix_mindestbetragunterschritten_auszahlung_reason,
                R.string.error_peldatix_mindestbetragunterschritten_auszahlung_suggestion
            )
            // Codes the service can raise but that are not listed here, such as
            // dispolimitUeberschritten, get no Auszahlung-specific text from this mapper.
            register(
                transaktionslimitUeberschritten,
                R.string.error_peldatix_transaktionslimitueberschritten_auszahlung_title,
                R.string.error_peldatix_transaktionslimitueberschritten_auszahlung_reason,
                R.string.error_peldatix_transaktionslimitueberschritten_auszahlung_suggestion
            )
        }
    }
}
