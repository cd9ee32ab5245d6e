/*
 * Outcome of the change flow, built only through fail or success. With a non-null argument,
 * exactly one of failedReason or newPassword is set, alongside whether the change was forced.
 */
package de.prirovik.ihb.bankingapp.lanbevo.change;

import de.prirovik.ihb.bankingapp.framework.navigation.NavigationResult;

public class LanbevoChangeNavigationResult extends NavigationResult
{
    private String failedReason;
    private String newPassword;
    /**
     * The false initializer is always overwritten by the constructor argument.
     */
    private boolean wasForced = false;

    private LanbevoChangeNavigationResult(boolean wasForced, String newPassword, String failedReason)
    {
        this.wasForced = wasForced;
        this.newPassword = newPassword;
        this.failedReason = failedReason;
    }

    public static LanbevoChangeNavigationResult fail(boolean wasForced, String failedReason)
    {
        return new LanbevoChangeNavigationResult(wasForced, null, failedReason);
    }

    public static LanbevoChangeNavigationResult success(boolean wasForced, String newPassword)
    {
        return new LanbevoChangeNavigationResult(wasForced, newPassword, null);
    }

    public String getFailedReason()
    {
        return failedReason;
    }

    public String getNewPassword()
    {
        return newPassword;
    }

    /**
     * Both checks only test for non-null fields, so fail(true, null) yields a result that is
     * neither failed nor successful, and success(false, null) behaves the same way.
     */
    public boolean isFailed()
    {
        return failedReason != null;
    }

    public boolean isSuccessful()
    {
        return newPassword != null;
    }

    public boolean wasForced()
    {
        return wasForced;
    }
}
