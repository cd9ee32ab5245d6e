/*
 * Separates cookies, which live for the whole process, from per-login state. login builds a
 * SessionContext, resets its cache and then publishes it, and the getters return null until that
 * happens. clearSession stops the cache and drops the context. logout also empties the current
 * cookie store, while reset replaces the CookieStore with a new one.
 */
package app.session

import de.prirovik.ihb.bankingapp.core.data.user.User
import de.prirovik.ihb.bankingapp.json.Konfiguration
import de.prirovik.ihb.bankingapp.json.Sitzungstyp
import javax.crypto.SecretKey

class SessionController {

    // Attribute, die für die Lebensdauer des Prozesses behalten werden

    var cookies: CookieStore = CookieStore()
        get() {
            return field
        }
        private set

    // Ausloggen
    fun clearSession() {
        // clearCache must run before session is set to null, or the old cache would keep
        // listening. With no session this does nothing.
        session?.run {
            clearCache()
        }
        session = null
    }

    // Ausloggen und Cookies löschen
    fun logout() {
        clearSession()
        cookies.clearCookies()
    }

    // Alles zurücksetzen
    fun reset() {
        clearSession()
        // Unlike logout, this swaps the store object. A CookieManager fetched earlier from cookies
        // still holds its cookies but is no longer the one in use.
        cookies = CookieStore()
    }

    // Attribute, die nur nach dem Login behalten werden

    private var session: SessionContext? = null

    fun login(user: User, secretMasterKey: SecretKey, konfiguration: Konfiguration, sitzungstyp: Sitzungstyp) {
        // Constructing UserDataHolder reads the stored user data synchronously on the calling
        // thread.
        val newSession = SessionContext(
            UserDataHolder(user.id, secretMasterKey),
            UserState(),
            UserCache(user),
            konfiguration,
            sitzungstyp
        )
        // The cache is reset before the context is assigned, so hasSession and the getters never
        // expose a context whose cache has not been reset.
        newSession.resetCache()
        session = newSession
    }

    fun getConfiguration(): Konfiguration? {
        return session?.configuration
    }

    fun getSitzungstyp(): Sitzungstyp? {
        return session?.sitzungstyp
    }

    fun getUserCache(): UserCache? {
        return session?.userCache
    }

    fun getUserState(): UserState? {
        return session?.userState
    }

    fun hasSession(): Boolean {
        return session != null
    }

    // Interne Datenhaltung

    protected class SessionContext(
        private val userData: UserDataHolder,
        val userState: UserState,
        val userCache: UserCache,
        val configuration: Konfiguration,
        val sitzungstyp: Sitzungstyp
    ) {

        fun resetCache() {
            userCache.reset()
        }

        fun clearCache() {
            userCache.clearCache()
        }
    }
}
