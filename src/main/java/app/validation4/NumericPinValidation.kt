package app.validation4

/** Grundlegende Prüfung für eine numerische Pin oder einen nur aus Ziffern bestehenden Zahlencode. */
class NumericPinValidation : CompositeValidation(NotBlankValidation(),
                                                 DigitsOnlyValidation(),
                                                 ExactLengthValidation(6))
