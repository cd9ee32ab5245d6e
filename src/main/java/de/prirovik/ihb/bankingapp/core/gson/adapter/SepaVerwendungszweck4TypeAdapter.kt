/*
 * Converts SepaPurpose4 to and from a JSON array of strings. Serializing maps its lines to a list
 * and then to a JsonArray. Deserializing requires an array and builds the four constructor
 * arguments from its first four entries, padding with empty strings.
 */
package de.prirovik.ihb.bankingapp.core.gson.adapter

import com.github.salomonbrys.kotson.toJsonArray
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import json.toStringList
import app.sepa.SepaPurpose4
import text.toLineList
import java.lang.reflect.Type

class SepaVerwendungszweck4TypeAdapter : ClassTypeAdater<SepaPurpose4> {

    // Missing entries are filled with empty strings
    private fun fromParts(parts: List<String>) =
        SepaPurpose4(if (0 <= parts.lastIndex) {
            // For example, ["A","B"] yields "A", "B", "", "". An empty array yields four empty
            // strings, and a fifth or later entry is dropped.
            parts[0]
        } else {
            ""
        }, if (1 <= parts.lastIndex) {
            parts[1]
        } else {
            ""
        }, if (2 <= parts.lastIndex) {
            parts[2]
        } else {
            ""
        }, if (3 <= parts.lastIndex) {
            parts[3]
        } else {
            ""
        })


    /**
     * Reports SepaPurpose4 as the class this adapter serializes and deserializes.
     */
    override fun getAdapterClass() = SepaPurpose4::class.java

    override fun serialize(src: SepaPurpose4, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        src
            .lines
            .toLineList()
            .toJsonArray()

    /**
     * Only a JsonArray is accepted; objects, primitives and JSON null all fail with
     * JsonParseException.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SepaPurpose4 =
        when (json) {
            is JsonArray ->
                fromParts(json.toStringList())
            else ->
                throw JsonParseException("SepaVerwendungszweck4 kann nur aus einem JsonArray deserialisiert werden.")
        }
}
