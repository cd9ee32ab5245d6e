/*
 * Generic Gson adapter that carries a value type as text: serialize wraps the result of toText in
 * a JSON string, and deserialize passes the element's asString to fromText, so checking the text
 * is left to fromText.
 */
package app.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import de.prirovik.ihb.bankingapp.core.gson.adapter.ClassTypeAdater
import java.lang.reflect.Type

/**
 * Maps a value type to a JSON string and back, e.g. an Iban to "DE89123412340012345678".
 */
class StringTypeAdapter<T>(
    private val adapterClass: Class<T>,
    private val toText: (T) -> String,
    private val fromText: (String) -> T
) : ClassTypeAdater<T> {

    override fun getAdapterClass() = adapterClass

    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(toText(src))

    /**
     * A JSON number is accepted as its text, e.g. 12345 becomes "12345".
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T =
        fromText(json.asString)
}
