package app.validation4

import app.mapping.ValueMapper
import app.validation2.ValidationErrors

/**
 * Vergleicht den Wert mit einem anderen und gibt den Fehler Equal zurück, wenn die beiden Werte gleich sind.
 * Sind beide Werte Strings oder `null`, so wird `null` als "" behandelt.
 */
class EqualsValidation<T>(private var compareValue: T? = null) : ValueMapper<T>
{
    override fun toEntity(value: T) = when {
            when {
                value is String || value == null -> when {
                        // Null and "" compare as equal here, so a null value matches an empty
                        // compare value.
                        compareValue is String || compareValue == null -> value as? String ?: "" == compareValue as? String ?: ""
                        else -> value == compareValue
                    }
                else -> value == compareValue
            } -> ValidationErrors.equal
            else -> ValidationErrors.success
        }
    /**
     * Allows changing the reference after construction, for example when the compared field
     * changes.
     */
    fun setCompareValue (newValue: T?) { compareValue = newValue }
}
