package app.validation4

import app.mapping.ValueMapper
import app.validation2.ValidationError
import app.validation2.ValidationErrors

/**
 * Vergleicht den Wert mit einem anderen und gibt [ValidationError] mit Unequal zurück, wenn die beiden Werte
 * ungleich sind. Sind beide Werte Strings oder `null`, so wird `null` als "" behandelt.
 */
class NotEqualsValidation<T>(private var compareValue: T? = null) : ValueMapper<T>
{
    override fun toEntity (value: T) = when {
        when {
            value is String || value == null -> when {
                // Null and "" count as equal, so an empty value and a null compare value give
                // success.
                compareValue is String || compareValue == null -> value as? String ?: "" == compareValue as? String ?: ""
                else -> value == compareValue
            }
            else -> value == compareValue
        } -> ValidationErrors.success
        else -> ValidationErrors.unequal
    }
    /**
     * Changing the compare value affects every later call to toEntity.
     */
    fun setCompareValue (newValue: T?) { compareValue = newValue }
}
