package de.prirovik.ihb.bankingapp.framework.navigation;

/**
 * A base class for all navigation transitions.
 */
public abstract class BaseNavigation {

}
