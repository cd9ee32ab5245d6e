package app.resources;

/**
 * To hold resource IDs of strings
 *
 */
public final class StringIds {
    /**
     * String resource ID; must match the generated resource table.
     */
    public static final int stringId = 2131689476;
}
