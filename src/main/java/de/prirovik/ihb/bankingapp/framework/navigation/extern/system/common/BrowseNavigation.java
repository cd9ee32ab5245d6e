package de.prirovik.ihb.bankingapp.framework.navigation.extern.system.common;

/**
 * An external navigation transition for calling the web browser.
 * Only uses a given url and doesn't need further information.
 */
public class BrowseNavigation extends UriNavigation {

    /**
     * Opens the url with ACTION_VIEW through UriNavigation.
     */
    public BrowseNavigation(String url) {
        super(url);
    }
}
