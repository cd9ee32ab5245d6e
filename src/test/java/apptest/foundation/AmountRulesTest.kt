/*
 * Unit tests of the app's amount handling without an Android runtime. Money parses and formats
 * German text, CurrencyFormatter converts doubles, and TransferForm.AmountValidationGroup joins
 * separate euro and cent fields into one Money. BigDecimal values are compared with compareTo, so
 * differing scales such as 1234.5 and 1234.50 count as equal.
 */
package apptest.foundation

import androidx.databinding.ObservableField
import app.finance.Money
import app.form.CurrencyFormatter
import app.transfer.TransferForm
import app.validation.ObservableStringValidation
import app.validation2.ValidationErrors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

/** Amounts: German text to Money and back, the euro/cent fields of the order forms and their rule. */
class AmountRulesTest {

    @Test
    fun germanAmountTextIsParsedAndFormatted() {
        val money = Money.parseAmount("1234,56")
        assertEquals(0, BigDecimal("1234.56").compareTo(money.amount))
        // Thousands are grouped with a dot, cents follow a comma, and a non-breaking space stands
        // before the euro sign.
        assertEquals("1.234,56\u00a0€", money.formatWithCurrency())
        assertEquals("1234,56", money.formatPlain())
        assertEquals("1.234,50", CurrencyFormatter.formatAmount(1234.5, 2))
        // Parsing accepts the grouping dot and a trailing currency sign; delta 0.0 demands an
        // exact double.
        assertEquals(1234.5, CurrencyFormatter.parseGermanAmount("1.234,50 €"), 0.0)
        // The cash code screen reads its amount back from this grouped text.
        assertEquals(0, BigDecimal("1234.5").compareTo(Money(CurrencyFormatter.formatAmount(1234.5, 2)).amount))
    }

    /** Editing a transfer or standing order puts the amount into the euro and cent fields; saving joins them again. */
    @Test
    fun euroAndCentFieldsGiveBackTheSameAmount() {
        // 12,05 has a leading zero in the cents and 12,50 a trailing one; both must survive the
        // split into parts and the join.
        for (text in listOf("12,05", "12,50")) {
            val money = Money(text)
            val joined = Money(money.integerPart(), money.fractionPart())
            assertEquals(text, 0, money.amount.compareTo(joined.amount))
        }
    }

    @Test
    fun orderAmountMustBeAPositiveEuroAndCentValue() {
        val euro = ObservableStringValidation()
        val cent = ObservableStringValidation()
        val amount = ObservableField<Money?>()
        val rule = TransferForm.AmountValidationGroup(euro, cent, amount)

        euro.value = "12"; cent.value = "05"
        assertTrue(rule.isValid())
        // A valid pair also fills the bound amount field, here with 12.05.
        assertEquals(0, BigDecimal("12.05").compareTo(amount.get()!!.amount))

        // Zero euros and zero cents are well-formed but not positive, so the error is invalid
        // rather than empty, and the amount is cleared.
        euro.value = "0"; cent.value = "00"
        assertFalse(rule.isValid())
        assertEquals(ValidationErrors.invalid, euro.error)
        assertNull(amount.get())

        euro.value = ""; cent.value = ""
        assertFalse(rule.isValid())
        assertEquals(ValidationErrors.empty, euro.error)

        // A dot inside the euro field breaks its pattern, and the amount stays null.
        euro.value = "1.2"; cent.value = "50"
        assertFalse(rule.isValid())
        assertEquals(ValidationErrors.pattern, euro.error)
        assertNull(amount.get())
    }
}
