/*
 * Navigation result subclass with no fields, for results that carry no data.
 */
package de.prirovik.ihb.bankingapp.core.fragment.result

import de.prirovik.ihb.bankingapp.core.framework.navigation.NavigationResult

class EmptyNavigationResult : NavigationResult()
