/*
 * NavigationResult holding one flag, shouldLogin; equality compares only that flag.
 */
package de.prirovik.ihb.bankingapp.feature.teo

import de.prirovik.ihb.bankingapp.core.framework.navigation.NavigationResult

data class TeoNavigationResult(
    val shouldLogin: Boolean
) : NavigationResult()
