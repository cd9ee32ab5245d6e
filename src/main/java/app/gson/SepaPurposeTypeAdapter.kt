/*
 * Converts SepaPurpose to and from a JSON array of strings, with one element per list entry in the
 * same order. On reading, each element goes through asString, so a number element such as 5
 * becomes "5" and a JSON null element throws.
 */
package app.gson

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import app.sepa.SepaPurpose
import de.prirovik.ihb.bankingapp.core.gson.adapter.ClassTypeAdater
import java.lang.reflect.Type

/**
 * Maps SepaPurpose to a JSON array of lines and back, keeping as many lines as the array has.
 */
class SepaPurposeTypeAdapter : ClassTypeAdater<SepaPurpose> {

    override fun getAdapterClass() = SepaPurpose::class.java

    override fun serialize(src: SepaPurpose, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val array = JsonArray()
        // An empty list gives [], and [] reads back as a SepaPurpose built from an empty list.
        src.list.forEach { array.add(JsonPrimitive(it)) }
        return array
    }

    /**
     * Only arrays are accepted; anything else throws JsonParseException.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SepaPurpose =
        when (json) {
            is JsonArray ->
                SepaPurpose(json.map { it.asString })
            else ->
                throw JsonParseException("SepaVerwendungszweck kann nur aus einem JsonArray deserialisiert werden.")
        }
}
