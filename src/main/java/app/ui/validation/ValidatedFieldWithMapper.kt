/*
 * A ValidatedTextPresenter on a floating-label field that adds no behaviour of its own. The mapper
 * passed to it is a new RecipientValidator unless the caller supplies another
 * ValidationMessageMapper.
 */
package app.ui.validation

import app.ui.binding.ValidatedTextPresenter
import app.validation.ObservableStringValidation
import app.validation3.ValidationMessageMapper
import app.validation5.RecipientValidator
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView

class ValidatedFieldWithMapper(
    floatingLabelView: FloatingLabelView,
    observableStringValidation: ObservableStringValidation,
    validationMapper: ValidationMessageMapper = RecipientValidator()
) : ValidatedTextPresenter(
    floatingLabelView,
    observableStringValidation,
    validationMapper
)
