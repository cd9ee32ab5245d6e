package app.resources;

/**
 * To hold resource IDs of drawable
 *
 */

public final class DrawableIds {
    /**
     * Drawable image ID
     */
    public static final int iconOne = 2130837505;

    /**
     * Drawable image ID
     */
    public static final int iconTwo = 2130837506;

    /**
     * Drawable image ID
     */
    public static final int iconThree = 2130837528;

    /**
     * Drawable image ID, kept alongside the other drawable IDs above.
     */
    public static final int iconFour = 2130837529;
}
