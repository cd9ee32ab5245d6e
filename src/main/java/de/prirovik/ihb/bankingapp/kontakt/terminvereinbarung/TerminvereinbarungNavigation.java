/*
 * Navigation target that starts TerminvereinbarungActivity and optionally carries a Beratungsthema
 * string; the no-argument constructor leaves it null.
 */
package de.prirovik.ihb.bankingapp.kontakt.terminvereinbarung;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.ActivityNavigation;

public class TerminvereinbarungNavigation extends ActivityNavigation {

    private final String beratungsthema;

    public TerminvereinbarungNavigation() {
        this(null);
    }

    public TerminvereinbarungNavigation(String beratungsthema) {
        super(TerminvereinbarungActivity.class);
        this.beratungsthema = beratungsthema;
    }

    public String getBeratungsthema() {
        return beratungsthema;
    }

}
