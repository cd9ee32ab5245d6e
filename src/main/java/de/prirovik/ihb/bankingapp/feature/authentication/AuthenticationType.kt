/*
 * Selects whether the authentication flow runs as Login or Registration.
 */
package de.prirovik.ihb.bankingapp.feature.authentication

enum class AuthenticationType {
    Login,
    Registration
}
