package app.validation5

import app.validation4.CompositeValidation
import app.validation4.ForbiddenCharValidation
import app.validation4.MaxLengthValidation

/**
 * Rules for fields with max 35 characters, forbidden chars only (no blank check).
 */
class Length35Rules : CompositeValidation(
    ForbiddenCharValidation(),
    MaxLengthValidation(35)
) {
    /**
     * The empty companion object lets extension members be declared on Length35Rules itself.
     */
    companion object
}
