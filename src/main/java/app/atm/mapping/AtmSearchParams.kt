package app.atm.mapping

/**
 * adresse is nullable, so a search may carry only a filter.
 */
data class AtmSearchParams(
    val adresse: AtmSearchAddress?,
    val filter: AtmSearchFilter,
) {
    override fun toString(): String = "GeldautomatenSuchparameter(adresse=$adresse, filter=$filter)"
}
