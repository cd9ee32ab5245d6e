/*
 * Reads response bodies by keeping only the text from the first opening brace to the last closing
 * brace and deserializing it with Gson. Writing request bodies is not supported.
 */
package app.network

import com.google.gson.Gson
import retrofit.converter.Converter
import retrofit.mime.MimeUtil
import retrofit.mime.TypedInput
import retrofit.mime.TypedOutput
import java.io.InputStreamReader
import java.lang.reflect.Type

/**
 * Converter for JSON API responses of YellowMap. Before deserializing the response string, cuts off
 * everything before the first curly bracket and everything after the last curly bracket.
 */
internal class YellowMapJsonConverter(val gson: Gson) : Converter {
    override fun fromBody(body: TypedInput, type: Type): Any {
        // Uses the charset named in the content type, falling back to UTF-8 when there is no mime
        // type or no charset in it.
        val charset = body.mimeType()?.let { MimeUtil.parseCharset(it, "UTF-8") } ?: "UTF-8"
        return body.`in`().use {
            // For example, cb({"a":1}); becomes {"a":1}. Text without braces is wrapped whole, so
            // "abc" becomes "{abc}" and Gson rejects it.
            val json = "{" +
                InputStreamReader(body.`in`(), charset).readText().substringAfter("{").substringBeforeLast("}") +
                "}"
            gson.fromJson(json, type)
        }
    }

    override fun toBody(value: Any): TypedOutput {
        // Adapters using this converter must not send bodies, since any call here throws
        // NotImplementedError.
        throw NotImplementedError("YellowMapXmlJsonConverter.toBody() should not be called!")
    }

    companion object {
    }
}
