package app.atm.mapping

/**
 * address is nullable, so a search may carry only a filter.
 */
data class AtmSearchParams(
    val address: AtmSearchAddress?,
    val filter: AtmSearchFilter,
) {
    override fun toString(): String = "GeldautomatenSuchparameter(adresse=$address, filter=$filter)"
}
