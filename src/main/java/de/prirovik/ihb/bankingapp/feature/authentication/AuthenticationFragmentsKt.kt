/*
 * Maps each AuthenticationType to the CallbackFragment class that the authentication flow pops
 * back to: Login to LoginFragment, Registration to RegistrationFragment.
 */
package de.prirovik.ihb.bankingapp.feature.authentication

import app.hinweis.LoginFragment
import app.login2.RegistrationFragment
import de.prirovik.ihb.bankingapp.core.databinding.fragment.CallbackFragment

val AuthenticationType.fragmentClass: Class<out CallbackFragment>
    get() = when (this) {
        AuthenticationType.Login -> LoginFragment::class.java
        AuthenticationType.Registration -> RegistrationFragment::class.java
    }
