/*
 * Starts RegistrierungInstituteActivity; the no-argument constructor passes false, so no intent
 * flags are set.
 */
package de.prirovik.ihb.bankingapp.institute;

import android.content.Intent;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.ActivityNavigation;

public class RegistrierungInstituteNavigation extends ActivityNavigation {

    public RegistrierungInstituteNavigation() {
        this(false);
    }

    public RegistrierungInstituteNavigation(boolean withIntentFlags) {
        super(RegistrierungInstituteActivity.class);
        if (withIntentFlags) {
            // NEW_TASK together with CLEAR_TASK clears the existing task, so the registration
            // activity becomes the new root and Back cannot return to earlier screens.
            setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
    }
}
