package app.validation4

/** Prüft eine BIC einer Bank auf Korrektheit. */
class BicValidation : CompositeValidation(NotBlankValidation(),
                                          ForbiddenCharValidation(),
                                          MaxLengthValidation(11))
