/*
 * Implements AuthenticationService without server calls: login information is built locally, and
 * both login methods end the session and report that no approval is needed. getLoginInformation
 * combines the service notes, the session hints and the configuration into a SessionLogin. The
 * configuration falls back to fixed defaults unless DemoSession reports a login and
 * KonfigurationStorage returns a stored configuration. With the flags as initialised, the hint
 * list is empty and the demo-mode note is included.
 */
package app.demo

import android.content.Context
import app.callbacks.ResultCallback2
import app.errors2.ErrorCodes
import app.session.SessionController
import de.prirovik.ihb.bankingapp.feature.authentication.AuthenticationService
import de.prirovik.ihb.bankingapp.feature.konfiguration.KonfigurationStorage
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.Konfiguration
import de.prirovik.ihb.bankingapp.json.SessionHinweis
import de.prirovik.ihb.bankingapp.json.SessionLogin
import de.prirovik.ihb.bankingapp.json.SessionLoginInputPin
import de.prirovik.ihb.bankingapp.json.SessionLoginInputToken
import de.prirovik.ihb.bankingapp.json.SessionServiceHinweis
import de.prirovik.ihb.bankingapp.json.Sitzungstyp
import de.prirovik.ihb.mobile.app.R

/**
 * Demo authentication in which every login needs no approval, as the server's HTTP 204 answer.
 */
class SessionProvider constructor(   private val context: Context, private val userSession: SessionController) :
    AuthenticationService {

    /**
     * When true, getSessionHinweise returns three sample hints instead of an empty list.
     */
    private var showFailedLoginHints = false
    private fun getSessionHinweise(): List<SessionHinweis> = if (showFailedLoginHints) {
        listOf(
            SessionHinweis("LETZTE_X_ANMELDUNGEN_FEHLGESCHLAGEN", "2"),
            SessionHinweis("CYDEVAN_KARTE_LAEUFT_BALD_AB_NEUE_VORHANDEN"),
            SessionHinweis("NEUER UND UNBEKANNTER CODE", "2"),
        )
    } else listOf<SessionHinweis>()

    /**
     * When true, serviceNotes holds one note built from the localised demo-mode title and text.
     */
    private var demoMode = true
    /**
     * Built once from the given context; the configuration getter reads it again on every access.
     */
    private val configProvider =  KonfigurationStorage(context)

    // Stored configuration only while logged in, demo defaults otherwise
    private val configuration: Konfiguration
        get() {
            val konfiguration = configProvider.getKonfiguration()
            // Either condition selects the defaults: a stored configuration is ignored while
            // logged out, and a logged-in session with no stored configuration also gets them.
            return if (!DemoSession.isLoggedIn() || konfiguration == null) {
                Konfiguration(
                    true,
                    true,
                    null,
                    false,
                    false,
                    true,
                    false,
                    false)
            } else {
                konfiguration
            }
        }

    /**
     * Recomputed on each access, so the string resources are read each time.
     */
    private val serviceNotes: List<SessionServiceHinweis> get() {
        return if (demoMode) {
            listOf(
                SessionServiceHinweis(
                    context.getString(R.string.demomodus_hinweis_title),
                    context.getString(R.string.demomodus_hinweis_text)
                )
            )
        } else {
            listOf<SessionServiceHinweis>()
        }
    }

    override fun getLoginInformation(callback: ResultCallback2<SessionLogin>) {
        // A fresh SessionLogin is built on every call from the notes, hints and configuration as
        // they are at that moment, and the callback runs synchronously on the calling thread.
        val loginHint = SessionLogin(
            5,
            serviceNotes,
            getSessionHinweise(),
            configuration,
            Sitzungstyp.STANDARD,
            false,
            null
        )

        callback.onSuccess(loginHint)
    }

    override fun loginWithPin(login: SessionLoginInputPin, callback: ResultCallback2<FreigabeVerfahren>) {
        // The session is logged out before the answer is reported, as the HTTP login does.
        userSession.logout()
        callback.onError(ErrorCodes.LoginErrors.LoginCodes.freigabeNichtNotwendig)
    }

    override fun loginWithToken(login: SessionLoginInputToken, callback: ResultCallback2<FreigabeVerfahren>) {
        // Same handling as loginWithPin; the token input is not read.
        userSession.logout()
        callback.onError(ErrorCodes.LoginErrors.LoginCodes.freigabeNichtNotwendig)
    }

    override fun logout() {
        // Calls reset on the controller, whereas both login methods call logout.
        userSession.reset()
    }
}
