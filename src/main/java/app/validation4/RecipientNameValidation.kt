package app.validation4

/** Prüft einen Empfängernamen für eine Überweisung. */
class RecipientNameValidation : CompositeValidation(NotBlankValidation(),
                                                    ForbiddenCharValidation(),
                                                    MaxLengthValidation(42))
