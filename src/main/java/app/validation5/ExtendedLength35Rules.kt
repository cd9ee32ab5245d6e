package app.validation5

import app.validation4.CompositeValidation
import app.validation4.ForbiddenCharValidation
import app.validation4.MaxLengthValidation
import app.validation4.NotBlankValidation

/**
 * Rules for extended fields: not blank, forbidden chars, max 35 chars.
 */
class ExtendedLength35Rules : CompositeValidation(
    NotBlankValidation(),
    ForbiddenCharValidation(),
    MaxLengthValidation(35)
)
