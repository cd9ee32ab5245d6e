package barcode

import app.finance.Bic
import app.finance.Iban
import app.finance.Money
import app.sepa.SepaPurpose

open class Version1Barcode(barcode: String) : ParsedBarcode(barcode) {

    // The amount field starts with the "EUR" prefix followed by the value.
    override fun getAmount(): Money? {
        val amount = getParameter(ParameterKey.Amount)
        if (amount.isEmpty()) return null

        if (!amount.contains("EUR")) {
            return null
        }

        // With a comma, everything after the three-character prefix goes to Money as one string,
        // with each dot replaced by a comma; for example, "EUR12,50" gives "12,50".
        if (amount.contains(",")) {
            val number = amount.substring(3)
            return Money(number.replace(".", ","))
        } else {
            val dotIndex = amount.indexOf(".")

            return if (dotIndex != -1) {
                val unitsString = amount.substring(3, dotIndex)
                var cents = amount.substring(dotIndex + 1)
                // Pads a single cent digit to two, so "EUR12.5" gives units "12" and cents "50";
                // longer cent strings pass unchanged.
                if (cents.length < 2) {
                    cents += "0"
                }
                Money(unitsString, cents)
            } else {
                // With no separator the amount is whole euros, so "EUR12" gives "12" and "00".
                val euros = amount.substring(3)
                Money(euros, "00")
            }
        }
    }

    override fun getRemittanceReference(): SepaPurpose {
        val remittanceReference = getParameter(ParameterKey.RemittanceReference)
        val remittanceText = getParameter(ParameterKey.RemittanceText)
        // A non-empty reference wins; otherwise the remittance text is used, even when it is empty
        // too.
        return SepaPurpose(if (remittanceReference.isNotEmpty()) remittanceReference else remittanceText)
    }

    override fun getBic(): Bic {
        return Bic(getParameter(ParameterKey.Bic))
    }

    override fun getName(): String {
        return getParameter(ParameterKey.Name)
    }

    override fun getIban(): Iban {
        return Iban(getParameter(ParameterKey.Iban))
    }

    private fun getParameter(parameterKey: ParameterKey): String {
        return getField(parameterKey.index)
    }

    private enum class ParameterKey(val index: Int) {

        Bic(4),
        Name(5),
        Iban(6),
        Amount(7),
        Purpose(8),
        RemittanceReference(9),
        RemittanceText(10),
        Information(11),

    }

}
