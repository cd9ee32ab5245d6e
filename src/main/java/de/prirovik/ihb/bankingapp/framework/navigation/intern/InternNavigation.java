package de.prirovik.ihb.bankingapp.framework.navigation.intern;

import de.prirovik.ihb.bankingapp.framework.navigation.BaseNavigation;

/**
 * Navigiert innerhalb der Anwendung
 *
 */
public abstract class InternNavigation extends BaseNavigation {

}
