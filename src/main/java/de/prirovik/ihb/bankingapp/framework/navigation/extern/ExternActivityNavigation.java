package de.prirovik.ihb.bankingapp.framework.navigation.extern;

import android.content.Context;
import android.content.Intent;

import de.prirovik.ihb.bankingapp.framework.navigation.BaseNavigation;

/**
 * The abstract extern navigation class (to be used by different navigation transitions involving external activities).
 * It needs to return an {@link Intent} when calling {@link #createIntent(Context)}.
 * This will usually start a third party app, i.e. the "phone" app - like so:
 *
 * <blockquote><pre>
 * public Intent createIntent(Context context) {
 *     return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
 * }
 * </pre></blockquote>
 * Parameters relevant for this transition, like the phone number here, can be set by the constructor.
 */
public abstract class ExternActivityNavigation extends BaseNavigation {

    /**
     * Creates an {@link Intent} to start a new activity.
     * @param context The context to be used i.e. for querying the package manager.
     * @return The {@link Intent}
     */
    public abstract Intent createIntent(Context context);

}
