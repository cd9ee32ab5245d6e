/*
 * Gson adapter for AccountDisplay that hands both directions to Gson's handling of
 * BankAccountDisplay. The JSON therefore holds only that class's fields and no type tag.
 */
package app.konto.display

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import de.prirovik.ihb.bankingapp.core.gson.adapter.ClassTypeAdater
import java.lang.reflect.Type

/**
 * Navigations carry an account as AccountDisplay; it is written and read as its only kind,
 * BankAccountDisplay.
 */
class AccountDisplayTypeAdapter : ClassTypeAdater<AccountDisplay> {

    override fun getAdapterClass() = AccountDisplay::class.java

    override fun serialize(src: AccountDisplay, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        context.serialize(src, BankAccountDisplay::class.java)

    /**
     * Every object is read into a BankAccountDisplay, whatever AccountDisplay was written.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AccountDisplay =
        context.deserialize(json, BankAccountDisplay::class.java)
}
