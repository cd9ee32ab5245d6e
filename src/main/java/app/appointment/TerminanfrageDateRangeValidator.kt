package app.appointment

import app.validation2.ValidationErrors
import app.validation3.ChainedValidationMapper
import app.validation3.ValidationMapperFactory
import de.prirovik.ihb.mobile.app.R

/**
 * Maps the generic invalid error to the message for an invalid from/to range in an appointment
 * request; other errors fall back to the default mapper.
 */
class TerminanfrageDateRangeValidator : ChainedValidationMapper(ValidationMapperFactory.createDefaultMapper()) {

    override fun registerMappings() {
        addMapping(ValidationErrors.invalid, R.string.validation_terminanfrage_vonbis_invalid)
    }

}
