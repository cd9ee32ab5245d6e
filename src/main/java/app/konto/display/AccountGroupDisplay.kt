package app.konto.display

/**
 * A group's saldo() may be null, so callers must handle that case.
 */
sealed class AppKontoGroupAnzeige {
    abstract fun bezeichnung(): String
    abstract fun konten(): List<AppKontoAnzeige>
    abstract fun saldo(): BetragWaehrung?
}
