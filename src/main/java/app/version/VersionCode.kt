package app.version

enum class VersionCode(val id: Int) {
    Legacy(0),
    Release(1),
    Fingerprint(2);

    /**
     * The latest version is the last constant declared, so a new version must be appended after
     * Fingerprint.
     */
    companion object {
        /** Gibt die zuletzt definierte Version zurück. */
        fun latest() = values()[values().size - 1]
    }
}
