/*
 * Wraps one java.net.CookieManager whose policy accepts all cookies. clearCookies empties that
 * manager's store but keeps the same instance, so code already holding the result of
 * getCookieManager keeps a valid manager.
 */
package app.session

import java.net.CookieManager
import java.net.CookiePolicy

class CookieStore {
    companion object {
        private fun createCookieManager(): CookieManager {
            val manager = CookieManager()
            manager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
            return manager
        }
    }

    constructor() : this(createCookieManager())

    private val cookieManager: CookieManager;

    private constructor(cookieManager: CookieManager) {
        this.cookieManager = cookieManager
    }

    fun getCookieManager(): CookieManager {
        return cookieManager
    }

    fun clearCookies() {
        cookieManager.cookieStore.removeAll()
    }
}
