/*
 * Navigation result with no fields, so a receiver can tell it apart only by its type.
 */
package de.prirovik.ihb.bankingapp.fremdbanken.abschluss

import de.prirovik.ihb.bankingapp.framework.navigation.NavigationResult

class FremdbankAbschlussNavigationResult: NavigationResult() {
}
