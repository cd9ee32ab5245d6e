/*
 * Lets code read strings without holding a Context; AppResourceResolver is the implementation
 * backed by a Context.
 */
package app.resources

/**
 * Reads string resources by their id.
 */
interface ResourceResolver {
    fun getString(resId: Int): String
}
