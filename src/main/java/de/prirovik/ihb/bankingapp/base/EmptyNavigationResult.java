/*
 * Marks a navigation that hands back no data: it adds no fields or behaviour to NavigationResult.
 */
package de.prirovik.ihb.bankingapp.base;

import de.prirovik.ihb.bankingapp.framework.navigation.NavigationResult;

public class EmptyNavigationResult extends NavigationResult {}
