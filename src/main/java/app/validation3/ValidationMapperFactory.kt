/*
 * Builds a new DefaultValidationMapper on every call, resolving strings against the
 * application-wide App.CONTEXT.
 */
package app.validation3

import de.prirovik.ihb.bankingapp.App
import app.resources.AppResourceResolver

object ValidationMapperFactory {

    fun createDefaultMapper(): ValidationMessageMapper {
        return DefaultValidationMapper(AppResourceResolver(App.CONTEXT))
    }
}
