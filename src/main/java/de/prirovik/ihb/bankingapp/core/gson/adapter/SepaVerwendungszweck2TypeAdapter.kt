/*
 * Converts OrderPurpose to and from a JSON array of strings. Serializing maps its lines to a list
 * and then to a JsonArray. Deserializing requires an array and builds the value from its first two
 * entries.
 */
package de.prirovik.ihb.bankingapp.core.gson.adapter

import com.github.salomonbrys.kotson.toJsonArray
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import json.toStringList
import app.sepa.OrderPurpose
import text.toLineList
import java.lang.reflect.Type

class SepaVerwendungszweck2TypeAdapter : ClassTypeAdater<OrderPurpose> {

    // Missing entries are filled with empty strings
    private fun fromParts(parts: List<String>) =
        OrderPurpose(if (0 <= parts.lastIndex) {
            // For example, ["X"] becomes "X" and "", [] becomes two empty strings, and any third
            // or later entry is ignored.
            parts[0]
        } else {
            ""
        }, if (1 <= parts.lastIndex) {
            parts[1]
        } else {
            ""
        })


    /**
     * Reports OrderPurpose as the handled class, although the error text below refers to
     * SepaVerwendungszweck2.
     */
    override fun getAdapterClass() = OrderPurpose::class.java

    override fun serialize(src: OrderPurpose, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        src
            .lines
            .toLineList()
            .toJsonArray()

    /**
     * Rejects every JSON element that is not an array by throwing JsonParseException.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): OrderPurpose =
        when (json) {
            is JsonArray ->
                fromParts(json.toStringList())
            else ->
                throw JsonParseException("SepaVerwendungszweck2 kann nur aus einem JsonArray deserialisiert werden.")
        }
}
