/*
 * Reads the fields of a SEPA transfer URI from the query parameters that PaymentUri parses once at
 * construction. Each getter looks up its ParameterKey and wraps the raw string in a finance type;
 * name, IBAN and BIC are required.
 */
package app.payment

import app.finance.Bic
import app.finance.Iban
import app.finance.Money
import app.sepa.SepaPurpose

/**
 * Holds the information of a sepa payment uri
 */
class SepaTransferUri(protocol: String) : PaymentUri(protocol) {
    fun getPaymentReason(): SepaPurpose {
        // A non-empty reason parameter wins; otherwise reason1 to reason4 are gathered without
        // missing or empty ones, so reason1=a with reason3=c gives the lines a and c.
        val full = getParameter(ParameterKey.ReasonFull)
        return if (full != null && full.isNotEmpty()) SepaPurpose(full) else {
            val lines = listOfNotNull(
                getParameter(ParameterKey.ReasonLine1),
                getParameter(ParameterKey.ReasonLine2),
                getParameter(ParameterKey.ReasonLine3),
                getParameter(ParameterKey.ReasonLine4)
            ).filter { it.isNotEmpty() }
            SepaPurpose(lines)
        }
    }

    //region Helpers
    private fun getParameter(parameterKey: ParameterKey): String? {
        return getQueryParameter(parameterKey.key)
    }
    //endregion
    fun getAmount(): Money {
        return Money(getParameter(ParameterKey.Amount))
    }

    fun getBic(): Bic {
        // Throws NullPointerException when the bic parameter is absent; getName and getIban behave
        // the same for their keys.
        return Bic(getParameter(ParameterKey.Bic)!!)
    }

    fun getName(): String {
        return getParameter(ParameterKey.Name)!!
    }

    fun getIban(): Iban {
        return Iban(getParameter(ParameterKey.Iban)!!)
    }

    private enum class ParameterKey(val key: String) {
        Name("name"),
        Iban("iban"),
        Bic("bic"),
        Amount("amount"),
        ReasonFull("reason"),
        ReasonLine1("reason1"),
        ReasonLine2("reason2"),
        ReasonLine3("reason3"),
        ReasonLine4("reason4"),
        Currency("currency"),
        ExecutionDate("executiondate"),
        SepaReference("separeference");

    }
}
