package app.errors2

/**
 * Codes for an attachment's status, under "Solnonor.AnhangStatus".
 */
interface AnhangStatusErrors {
    companion object codes {
        val fehler = ErrorCodes.create("Solnonor.AnhangStatus", "Fehler")
        val virusGefunden = ErrorCodes.create("Solnonor.AnhangStatus", "VirusGefunden")
    }
}
