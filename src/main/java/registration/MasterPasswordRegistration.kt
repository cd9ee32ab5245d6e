package registration

data class MasterPasswordRegistration(val lanbevo: Lanbevo, val lanbevoRepeat: String) {
    /**
     * Wraps the raw password in a Lanbevo; the repeat stays a plain string.
     */
    constructor(passwort: String, repeat: String) : this(Lanbevo(passwort), repeat)
}
