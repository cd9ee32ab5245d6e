package app.konto.display

/**
 * An account group; bezeichnung may override the name from originalBezeichnung().
 */
sealed class AppKontoGroup {
    abstract fun id(): String
    abstract fun originalBezeichnung(): String
    abstract fun konten(): List<AppKontoItem>

    var bezeichnung: String? = null
}
