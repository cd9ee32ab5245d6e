package app.validation5

import app.validation4.CompositeValidation
import app.validation4.ForbiddenCharValidation
import app.validation4.MaxLengthValidation

/**
 * Rules for fields with max 27 characters and forbidden chars (no blank check).
 */
class Length27Rules : CompositeValidation(
    ForbiddenCharValidation(),
    MaxLengthValidation(27)
) {
    /**
     * The empty companion object lets extension members be declared on Length27Rules itself.
     */
    companion object
}
