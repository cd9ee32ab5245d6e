package app.validation4

/** Grundlegende Validierung einer Pin. */
class PinCodeValidation : CompositeValidation(NotBlankValidation(),
                                              DigitsOnlyValidation(),
                                              ExactLengthValidation(6))
