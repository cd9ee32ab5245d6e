/*
 * Declares a module-visible constant holding an application id.
 */
package de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.common

internal const val PRODUKTION_APPLICATION_ID = "de.prirovik.ihb.mobile.app"
