/*
 * Navigation that opens LanbevoChangeActivity, optionally carrying an old value, whose presence
 * decides whether the change counts as forced.
 */
package de.prirovik.ihb.bankingapp.lanbevo.change;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.ActivityNavigation;

public class LanbevoChangeNavigation extends ActivityNavigation
{
    private final String lanbevoOld;

    /**
     * Without an old password the change is voluntary; isLanbevoChangeForced then returns
     * false.
     */
    public LanbevoChangeNavigation()
    {
        this(null);
    }

    /**
     * A non-null lanbevoOld makes isLanbevoChangeForced return true; passing null behaves like the
     * no-argument constructor.
     */
    public LanbevoChangeNavigation(String lanbevoOld)
    {
        super(LanbevoChangeActivity.class);
        this.lanbevoOld = lanbevoOld;
    }

    public String getLanbevoOld()
    {
        return lanbevoOld;
    }

    public boolean isLanbevoChangeForced()
    {
        return lanbevoOld != null;
    }
}
