/*
 * Converts DtaVerwendungszweck2 to and from a JSON array of strings. Serializing turns its lines
 * into a list and then into a JsonArray. Deserializing accepts only an array, whose first two
 * entries fill the two constructor arguments.
 */
package de.prirovik.ihb.bankingapp.core.gson.adapter

import com.github.salomonbrys.kotson.toJsonArray
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import json.toStringList
import app.sepa.DtaVerwendungszweck2
import text.toLineList
import java.lang.reflect.Type

class DtaVerwendungszweck2TypeAdapter : ClassTypeAdater<DtaVerwendungszweck2> {

    // Missing entries are filled with empty strings
    private fun fromParts(parts: List<String>) =
        DtaVerwendungszweck2(if (0 <= parts.lastIndex) {
            // For example, ["A"] gives "A" and "", an empty array gives two empty strings, and
            // ["A","B","C"] drops "C".
            parts[0]
        } else {
            ""
        }, if (1 <= parts.lastIndex) {
            parts[1]
        } else {
            ""
        })


    /**
     * Reports DtaVerwendungszweck2 as the class this adapter serializes and deserializes.
     */
    override fun getAdapterClass() = DtaVerwendungszweck2::class.java

    override fun serialize(src: DtaVerwendungszweck2, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        src
            .lines
            .toLineList()
            .toJsonArray()

    /**
     * Any non-array input, such as a plain string or an object, fails with JsonParseException.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DtaVerwendungszweck2 =
        when (json) {
            is JsonArray ->
                fromParts(json.toStringList())
            else ->
                throw JsonParseException("DtaVerwendungszweck2 kann nur aus einem JsonArray deserialisiert werden.")
        }
}
