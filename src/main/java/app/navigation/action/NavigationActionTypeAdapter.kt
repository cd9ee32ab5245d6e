/*
 * The JSON is an object whose class property holds the runtime class name and whose action
 * property holds the action serialized as that class. deserialize reverses this with
 * Class.forName.
 */
package app.navigation.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import de.prirovik.ihb.bankingapp.core.gson.adapter.ClassTypeAdater
import java.lang.reflect.Type

/**
 * Navigations carry actions as the abstract NavigationAction; each is written with its class name
 * and read back as that class.
 */
class NavigationActionTypeAdapter : ClassTypeAdater<NavigationAction> {

    override fun getAdapterClass() = NavigationAction::class.java

    override fun serialize(src: NavigationAction, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            addProperty("class", src.javaClass.name)
            // Serializing with the runtime class writes the subclass's own fields.
            add("action", context.serialize(src, src.javaClass))
        }

    /**
     * A class name that cannot be loaded makes Class.forName throw, and JSON without a class
     * property fails on asString.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): NavigationAction =
        context.deserialize(json.asJsonObject.get("action"), Class.forName(json.asJsonObject.get("class").asString))
}
