package de.prirovik.ihb.bankingapp.framework.navigation.extern.system.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import de.prirovik.ihb.bankingapp.framework.navigation.extern.ExternActivityNavigation;

/**
 * An extended external navigation transition that allows the creation of external intents with {@link Uri}'s
 * (using the data part of the intent).
 */
public abstract class UriNavigation extends ExternActivityNavigation {

    private final String uri;

    /**
     * The string is parsed only in createIntent, not here.
     */
    public UriNavigation(String uri) {
        this.uri = uri;
    }

    @Override
    public Intent createIntent(Context context) {
        // Whichever app handles the uri scheme is chosen by the system.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }
}
