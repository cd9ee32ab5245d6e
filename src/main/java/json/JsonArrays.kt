package json

import com.google.gson.JsonArray

/**
 * Reads every entry of the array as a string, e.g. ["a", "b"] gives listOf("a", "b").
 */
fun JsonArray.toStringList(): List<String> = map { it.asString }
