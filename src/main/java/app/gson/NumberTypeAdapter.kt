/*
 * Generic Gson adapter that carries a value type as a BigDecimal: serialize applies toNumber and
 * wraps the result in a JSON number, and deserialize reads the element as a BigDecimal and hands
 * it to fromNumber.
 */
package app.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import de.prirovik.ihb.bankingapp.core.gson.adapter.ClassTypeAdater
import java.lang.reflect.Type
import java.math.BigDecimal

/**
 * Maps a value type to a JSON number and back, e.g. a Money to 800.00.
 */
class NumberTypeAdapter<T>(
    private val adapterClass: Class<T>,
    private val toNumber: (T) -> BigDecimal,
    private val fromNumber: (BigDecimal) -> T
) : ClassTypeAdater<T> {

    override fun getAdapterClass() = adapterClass

    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(toNumber(src))

    /**
     * A quoted numeric string such as "1.25" is accepted too, and non-numeric text throws
     * NumberFormatException.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T =
        fromNumber(json.asBigDecimal)
}
