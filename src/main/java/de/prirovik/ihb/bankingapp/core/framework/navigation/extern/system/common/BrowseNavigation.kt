/*
 * Opens the given URL string with a view Intent through UriNavigation.
 */
package de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.common

class BrowseNavigation(url: String) : UriNavigation(url)
