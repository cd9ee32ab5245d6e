/*
 * Makes ZendetixAddFragment the target class in AuftragNavigation, with or without a Konto2.
 */
package de.prirovik.ihb.bankingapp.auftrag.zendetix;

import de.prirovik.ihb.bankingapp.auftrag.AuftragNavigation;
import de.prirovik.ihb.bankingapp.konto.model.Konto2;

/**
 * Navigation zum {@link ZendetixAddFragment}
 */
public class ZendetixAddNavigation extends AuftragNavigation {

    /**
     * Without an account, the Konto2 passed on is null.
     */
    public ZendetixAddNavigation() {
        this(null);
    }

    public ZendetixAddNavigation(final Konto2 konto) {
        super(ZendetixAddFragment.class, konto);
    }
}
