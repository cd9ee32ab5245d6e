/*
 * Result of a transaction approval flow that holds a success message, a FailedReason, or both. The
 * static factories success and fail each set one of the two and leave the other null.
 */
package de.prirovik.ihb.bankingapp.transaktionfreigabe;

import de.prirovik.ihb.bankingapp.framework.navigation.NavigationResult;
import de.prirovik.ihb.bankingapp.transaktionfreigabe.complete.TransaktionFailedNavigation;

public class TransaktionFreigabeNavigationResult extends NavigationResult {

    private String successfulMessage;
    private TransaktionFailedNavigation.FailedReason failedReason;

    /**
     * Through this public constructor, both values or neither can be set, and then isFailed and
     * isSuccessful are both true or both false.
     */
    public TransaktionFreigabeNavigationResult(String message, TransaktionFailedNavigation.FailedReason reason) {
        successfulMessage = message;
        failedReason = reason;
    }

    public static TransaktionFreigabeNavigationResult fail(TransaktionFailedNavigation.FailedReason failedReason) {
        return new TransaktionFreigabeNavigationResult(null, failedReason);
    }

    public static TransaktionFreigabeNavigationResult success(String successfulMessage) {
        return new TransaktionFreigabeNavigationResult(successfulMessage, null);
    }

    public TransaktionFailedNavigation.FailedReason getFailedReason() {
        return failedReason;
    }

    public String getSuccessfulMessage() {
        return successfulMessage;
    }

    public boolean isFailed() {
        return failedReason != null;
    }

    /**
     * success(null) gives a result in which isSuccessful is false and isFailed is also false,
     * because both checks only test for non-null.
     */
    public boolean isSuccessful() {
        return successfulMessage != null;
    }
}
