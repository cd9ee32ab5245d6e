/*
 * Builds an ErrorRegistry wired to a resolver created from the given Android context.
 */
package app.errors3

import android.content.Context
import app.resources.AppResourceResolver

object ErrorMapperFactory {
    @JvmStatic
    fun create(context: Context): ErrorRegistry {
        val resolver = AppResourceResolver(context)
        return ErrorRegistry(resolver)
    }
}
