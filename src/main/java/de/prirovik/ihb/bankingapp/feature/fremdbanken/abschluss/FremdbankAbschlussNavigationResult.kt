/*
 * Result type for the Abschluss flow; it adds no members to NavigationResult.
 */
package de.prirovik.ihb.bankingapp.feature.fremdbanken.abschluss

import de.prirovik.ihb.bankingapp.core.framework.navigation.NavigationResult

internal class FremdbankAbschlussNavigationResult : NavigationResult()
