/*
 * Error mapper that asks an optional fallback mapper whenever its own table yields the unknown
 * message; the secondary constructor reuses the fallback's resource resolver.
 */
package app.errors3

import app.errors2.AppError
import app.errors2.ErrorInfo
import app.resources.ResourceResolver

abstract class FallbackErrorMapper(
    resourceResolver: ResourceResolver,
    private val fallback: ErrorMapper?
) : ErrorMapper(resourceResolver) {

    constructor(fallback: ErrorMapper) : this(fallback.resourceResolver, fallback)

    override fun resolve(error: AppError): ErrorInfo {
        var result = super.resolve(error)
        if (result == unknownMessage && fallback != null) {
            result = fallback.resolve(error)
        }
        return result
    }
}
