/*
 * Checks amount input against PlainRules and a seven-character length limit.
 */
package app.mortgage

import app.validation4.CompositeValidation
import app.validation4.MaxLengthValidation
import app.validation5.PlainRules

class FinancingAmountValidator : CompositeValidation(
    PlainRules(),
    MaxLengthValidation(7)
)
