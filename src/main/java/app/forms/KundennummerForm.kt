/*
 * Combines three checks for a Kundennummer: not blank, digits only, and a maximum length of 10;
 * for example, 11 digits fails the length check.
 */
package app.forms

import app.validation4.CompositeValidation
import app.validation4.DigitsOnlyValidation
import app.validation4.MaxLengthValidation
import app.validation4.NotBlankValidation

internal class KundennummerForm : CompositeValidation(
    NotBlankValidation(),
    DigitsOnlyValidation(),
    MaxLengthValidation(10),
)
