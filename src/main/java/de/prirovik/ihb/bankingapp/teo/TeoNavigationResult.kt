/*
 * Navigation result carrying one flag, shouldLogin, for the code that receives it.
 */
package de.prirovik.ihb.bankingapp.teo

import de.prirovik.ihb.bankingapp.framework.navigation.NavigationResult

data class TeoNavigationResult(val shouldLogin: Boolean) : NavigationResult()
