/*
 * Each set passes through null first, so observers fire even for an equal ValidationError.
 */
package app.observable

import app.validation2.ValidationError

class ObservableEntityField : ResettingObservableField<ValidationError>()
