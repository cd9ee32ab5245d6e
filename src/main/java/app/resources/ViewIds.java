package app.resources;

/**
 * To hold resource IDs of views
 *
 */
public final class ViewIds {
    /**
     * View IDs compared against inflated views; values must match the generated resources.
     */
    public static final int viewFirst = 2131361795;
    public static final int viewSecond = 2131361822;
}
