/*
 * Builds a composite validation that holds a single not-blank check.
 */
package app.lanbevo

import app.validation4.CompositeValidation
import app.validation4.NotBlankValidation

class DefaultLanbevoMapper : CompositeValidation(NotBlankValidation())
