/*
 * Supplies Einzahlung-specific title, reason and suggestion strings for three Peldatix error
 * codes. It is a FallbackErrorMapper around baseMapper, which defaults to
 * ErrorMapperFactory.create(context) when the caller passes none.
 */
package de.prirovik.ihb.bankingapp.feature.peldatix

import android.content.Context
import de.prirovik.ihb.mobile.app.R
import app.errors2.ErrorCodes
import app.errors3.ErrorMapper
import app.errors3.ErrorMapperFactory
import app.errors3.FallbackErrorMapper

class PeldatixEinzahlungErrorMapper(
    context: Context,
    baseMapper: ErrorMapper = ErrorMapperFactory.create(context)
) : FallbackErrorMapper(baseMapper) {

    override fun registerMessages() {
        with(ErrorCodes.CashPaymentErrors.CashPaymentCodes) {
            // Each register call binds one code to three string resources, in the order title,
            // reason, suggestion. The codes match the Auszahlung mapper, so only the wording
            // differs between the two flows.
            register(
                keineKonten,
                R.string.error_peldatix_keinekonten_einzahlung_title,
                R.string.error_peldatix_keinekonten_einzahlung_reason,
                R.string.error_peldatix_keinekonten_einzahlung_suggestion
            )
            register(
                mindestbetragUnterschritten,
                R.string.error_peldatix_mindestbetragunterschritten_einzahlung_title,
                R.string.error_peldatix_mindestbetragunterschritten_einzahlung_reason,
                R.string.error_peldatix_mindestbetragunterschritten_einzahlung_suggestion
            )
            // Other codes from the service, such as vormerkungBereitsVorhanden or
            // dispolimitUeberschritten, get no Einzahlung-specific text from this mapper.
            register(
                transaktionslimitUeberschritten,
                R.string.error_peldatix_transaktionslimitueberschritten_einzahlung_title,
                R.string.error_peldatix_transaktionslimitueberschritten_einzahlung_reason,
                R.string.error_peldatix_transaktionslimitueberschritten_einzahlung_suggestion
            )
        }
    }
}
