package app.forms

import app.mapping.StringValueMapper
import app.validation2.ValidationError
import app.validation4.NotEqualsValidation

/**
 * Vergleicht einen Wert mit dem ueber [setLanbevo] gesetzten Lanbevo.
 */
class LanbevoField: StringValueMapper {

    /**
     * The comparison value starts unset until setLanbevo is called.
     */
    private val lanbevoInput = NotEqualsValidation<String?>()

    /**
     * Must be called before toEntity, otherwise the comparison runs against no value.
     */
    fun setLanbevo(lanbevo: String) {
        lanbevoInput.setCompareValue(lanbevo)
    }

    override fun toEntity(value: String?): ValidationError = lanbevoInput.toEntity(value)
}
