/*
 * Builds an ACTION_DIAL intent from a phone number and records an analytics event each time
 * createIntent builds one.
 */
package de.prirovik.ihb.bankingapp.framework.navigation.extern.system.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.microsoft.appcenter.analytics.Analytics;

import de.prirovik.ihb.bankingapp.framework.navigation.extern.ExternActivityNavigation;
import de.prirovik.ihb.bankingapp.util.StringResources;
import de.prirovik.ihb.mobile.app.R;

/**
 * The external navigation transition for calling the telephone.
 * Only uses a phone number and doesn't need further information.
 */
public class DialNavigation extends ExternActivityNavigation {

    /**
     * Prepended to the number as given, so "123" becomes the URI "tel:123".
     */
    private static final String URI_DIAL_PREFIX = "tel:";

    private final String phoneNumber;

    public DialNavigation(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public Intent createIntent(Context context) {
        // Tracked while the intent is built, so the event fires on every createIntent call,
        // whether or not a dialer then opens.
        Analytics.trackEvent(StringResources.getString(R.string.usermetric_kontakt_anrufen));
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to start the
        // call.
        return new Intent(Intent.ACTION_DIAL, Uri.parse(URI_DIAL_PREFIX + phoneNumber));
    }
}
