package app.validation5

import app.validation4.CompositeValidation
import app.validation4.DigitsOnlyValidation

/**
 * Rules for digit-only fields.
 * Only checks for digits; no max-length constraint.
 */
class PlainRules : CompositeValidation(
    DigitsOnlyValidation()
)
