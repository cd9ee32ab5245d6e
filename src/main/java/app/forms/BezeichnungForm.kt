/*
 * Validates a Bezeichnung value with one not-blank check.
 */
package app.forms

import app.validation4.CompositeValidation
import app.validation4.NotBlankValidation

internal class BezeichnungForm : CompositeValidation(
    NotBlankValidation(),
)
