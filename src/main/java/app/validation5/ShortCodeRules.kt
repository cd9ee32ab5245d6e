package app.validation5

import app.validation4.CompositeValidation
import app.validation4.DigitsOnlyValidation
import app.validation4.MaxLengthValidation

/**
 * Rules for short codes: digits only, max 2 characters.
 */
class ShortCodeRules : CompositeValidation(
    DigitsOnlyValidation(),
    MaxLengthValidation(2)
)
