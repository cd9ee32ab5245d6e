/*
 * Plain state holder shared by LoginFragment, its presenters and LoginController; it has no logic
 * of its own.
 */
package app.hinweis

import androidx.databinding.ObservableBoolean
import app.result.ResultHolder
import app.validation.ObservableStringValidation
import de.prirovik.ihb.bankingapp.core.data.user.User
import de.prirovik.ihb.bankingapp.feature.token.LoginToken
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren
import de.prirovik.ihb.bankingapp.json.SessionLogin

/**
 * State of the login screen: the user who logs in, the PIN input, the "remember login" switch and
 * the results of the login steps (approval method, session, new token).
 */
class LoginModel {

    /**
     * Null until LoginFragment.onCreate calls setUser; the fragment reads it with !!, so every
     * later step depends on that call coming first.
     */
    private var user: User? = null

    val pinInput = ObservableStringValidation()

    val tokenSwitch = ObservableBoolean()

    val loginCallback = ResultHolder<FreigabeVerfahren>()

    val sessionCallback = ResultHolder<SessionLogin>()

    val tokenCallback = ResultHolder<LoginToken>()

    fun getUser(): User? = user

    fun setUser(user: User) {
        this.user = user
    }
}
