package registration

/**
 * The app password (Lanbevo) as the user typed it.
 */
data class Lanbevo(val value: String)
