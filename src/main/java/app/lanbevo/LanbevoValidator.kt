/*
 * Gives this screen its own messages for the empty and invalid validation errors. It is chained on
 * a base message mapper, which defaults to ValidationMapperFactory's default mapper.
 */
package app.lanbevo

import app.validation2.ValidationErrors
import app.validation3.ChainedValidationMapper
import app.validation3.ValidationMapperFactory
import app.validation3.ValidationMessageMapper
import de.prirovik.ihb.mobile.app.R

class LanbevoValidator(baseMapper: ValidationMessageMapper = ValidationMapperFactory.createDefaultMapper()) : ChainedValidationMapper(
  baseMapper) {

  override fun registerMappings() {
    addMapping(ValidationErrors.empty, R.string.validation_lanbevo_empty)
    addMapping(ValidationErrors.invalid, R.string.validation_lanbevo_invalid)
  }
}
