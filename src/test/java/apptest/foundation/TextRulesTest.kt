/*
 * Checks the app's text value types and form field rules by feeding each one sample strings and
 * comparing what it returns with the ValidationErrors constants, or with success. Each test builds
 * its rule fresh, so no state passes between tests. Only the match test wires two observable
 * fields into a validator and changes a value between checks.
 */
package apptest.foundation

import app.finance.Iban
import app.validation.ObservableStringValidation
import app.validation2.ValidationErrors
import app.validation4.DefaultEmailValidation
import app.validation4.PinCodeValidation
import app.validation4.RecipientNameValidation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import validation.FieldsMatchValidator

/** IBAN text and the field rules of the order, login and contact forms. */
class TextRulesTest {

    @Test
    fun ibanIsCompactOnTheWireAndGroupedByFourOnScreen() {
        // Spaces typed by the user are stripped on construction, so value and equality use the
        // compact form. formatted regroups it: here 22 characters become five groups of four and
        // one group of two.
        val typed = Iban("DE89 3704 0044 0532 0130 00")
        assertEquals("DE89370400440532013000", typed.value)
        assertEquals("DE89 3704 0044 0532 0130 00", Iban("DE89370400440532013000").formatted)
        assertEquals(Iban("DE89370400440532013000"), typed)
    }

    /** The rule of the recipient and IBAN fields of a transfer: required, SEPA characters only, at most 42. */
    @Test
    fun transferTextRuleReportsBlankForbiddenCharactersAndLength() {
        val rule = RecipientNameValidation()
        // Whitespace alone counts as empty, not as forbidden or too short.
        assertEquals(ValidationErrors.empty, rule.toEntity("  "))
        val forbidden = rule.toEntity("Müller & Söhne")
        assertEquals(ValidationErrors.illegalCharacters, forbidden)
        // The parameter lists the forbidden characters in their order of appearance, separated by
        // spaces; the space and the plain letters around them pass.
        assertEquals(listOf<Any?>("ü & ö"), forbidden.getParameterError()!!.params)
        // 43 characters is one past the limit, and the limit itself is the error's parameter.
        val tooLong = rule.toEntity("A".repeat(43))
        assertEquals(ValidationErrors.maxLength, tooLong)
        assertEquals(listOf<Any?>(42), tooLong.getParameterError()!!.params)
        // Spaces and digits are allowed, so a grouped IBAN passes the same rule.
        assertTrue(rule.toEntity("DE89 3704 0044 0532 0130 00").isSuccess())
    }

    @Test
    fun pinHasExactlySixDigits() {
        val rule = PinCodeValidation()
        assertEquals(ValidationErrors.empty, rule.toEntity(""))
        // Six characters with a letter fail on the pattern, while five digits fail on length.
        assertEquals(ValidationErrors.pattern, rule.toEntity("12a456"))
        assertEquals(ValidationErrors.invalidLength, rule.toEntity("12345"))
        assertTrue(rule.toEntity("135790").isSuccess())
    }

    @Test
    fun emailIsRequiredAndNeedsADomain() {
        val rule = DefaultEmailValidation()
        assertEquals(ValidationErrors.empty, rule.toEntity(""))
        // A domain without a dot is rejected by the pattern.
        assertEquals(ValidationErrors.pattern, rule.toEntity("kunde@bank"))
        assertTrue(rule.toEntity("kunde@bank.example").isSuccess())
    }

    /** Repeating a new PIN or master password. */
    @Test
    fun repeatedEntryMustMatchTheFirst() {
        val first = ObservableStringValidation().apply { value = "135790" }
        val repeat = ObservableStringValidation().apply { value = "135791" }
        // The first argument is the field that receives the error; the second is the one it is
        // compared with.
        val rule = FieldsMatchValidator(repeat, first)
        assertFalse(rule.isValid())
        assertEquals(ValidationErrors.unequal, repeat.error)
        // isValid reads the current values, so changing the repeat makes the same validator pass.
        repeat.value = "135790"
        assertTrue(rule.isValid())
    }
}
