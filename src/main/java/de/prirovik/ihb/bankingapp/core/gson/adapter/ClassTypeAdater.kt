/*
 * Combines a Gson serializer and deserializer with a method that names the class they handle.
 */
package de.prirovik.ihb.bankingapp.core.gson.adapter

import com.google.gson.JsonDeserializer
import com.google.gson.JsonSerializer

interface ClassTypeAdater<T> : JsonSerializer<T>, JsonDeserializer<T> {
    fun getAdapterClass(): Class<T>
}
