/*
 * Requires a non-blank value and caps it at a maximum length of 32700.
 */
package app.validation2

import app.validation4.CompositeValidation
import app.validation4.MaxLengthValidation
import app.validation4.NotBlankValidation

class CharacterSetValidator : CompositeValidation(NotBlankValidation(), MaxLengthValidation(32700))
