/*
 * Empty abstract base type shared by the navigation classes shown here.
 */
package de.prirovik.ihb.bankingapp.core.framework.navigation

abstract class BaseNavigation
