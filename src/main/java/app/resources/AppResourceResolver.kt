/*
 * Implements ResourceResolver through Context.getString, which throws for an unknown id.
 */
package app.resources

import android.content.Context

/**
 * Reads string resources from the given context.
 */
class AppResourceResolver(private val context: Context) : ResourceResolver {
    override fun getString(resId: Int): String = context.getString(resId)
}
