package app.atm.mapping

/**
 * Repräsentiert die Filtereinstellungen der Geldautomatensuche.
 *
 * - [EnabledFilter]: Filter bei aktivem Peldatix.
 * - [InactivePeldatixFilter]: Filter bei inaktivem Peldatix.
 * - [PeldatixOnlyFilter]: Filter, bei dem nur die Option spardaBargeld verfügbar ist.
 */
sealed class AtmSearchFilter {

    /**
    * Filter bei aktivem Peldatix: entweder [StandardFilter] mit den gewählten Optionen
    * oder [SpardaBargeldFilter], wenn spardaBargeld gewählt ist.
    */
    sealed class EnabledFilter : AtmSearchFilter() {

        /**
         * Three independent flags; spardaBargeld is not stored here because selecting it switches
         * to SpardaBargeldFilter instead.
         */
        data class StandardFilter(
            val spardaBank: Boolean,
            val cashpool: Boolean,
            val andere: Boolean,
        ) : EnabledFilter() {
            override fun toString(): String = "Standard(spardaBank=$spardaBank, cashpool=$cashpool, andere=$andere)"
        }

        /**
         * Single instance, so selecting spardaBargeld discards the other flags; withOptions
         * returns to StandardFilter with whatever flags are passed next.
         */
        object SpardaBargeldFilter : EnabledFilter()

    }

    /**
     * Filter bei inaktivem Peldatix.
     * - Alle „EnabledFilter“-Filteroptionen außer spardaBargeld.
     * - spardaBargeld ist deaktiviert.
     */
    data class InactivePeldatixFilter(
        val spardaBank: Boolean,
        val cashpool: Boolean,
        val andere: Boolean,
    ) : AtmSearchFilter() {
        /**
         * Same flags as StandardFilter but a distinct type, so withOptions and toAvailability keep
         * spardaBargeld off.
         */
        override fun toString(): String = "PeldatixInaktiv(spardaBank=$spardaBank, cashpool=$cashpool, andere=$andere)"
    }


    /**
     * Peldatix-only-Filter: nur die Option spardaBargeld ist verfügbar.
     */
    object PeldatixOnlyFilter : AtmSearchFilter()

    /**
     * Mappt den Filter auf die gesetzten Filteroptionen.
     *
     * - Peldatix-only-Modus und [EnabledFilter.SpardaBargeldFilter]: nur spardaBargeld ist gesetzt.
     */
    fun toResult(): FilterResult =
        when (this) {
            is EnabledFilter.StandardFilter -> FilterResult(
                spardaBank = spardaBank,
                cashpool = cashpool,
                andere = andere,
                spardaBargeld = false,
            )

            is EnabledFilter.SpardaBargeldFilter -> FilterResult(
                spardaBank = false,
                cashpool = false,
                andere = false,
                spardaBargeld = true,
            )

            is InactivePeldatixFilter -> FilterResult(
                spardaBank = spardaBank,
                cashpool = cashpool,
                andere = andere,
                spardaBargeld = false,
            )

            is PeldatixOnlyFilter -> FilterResult(
                spardaBank = false,
                cashpool = false,
                andere = false,
                spardaBargeld = true,
            )
        }


    /**
     * Used both for the selected options (toResult) and for which options may be changed
     * (toAvailability).
     */
    data class FilterResult(
        val spardaBank: Boolean,
        val cashpool: Boolean,
        val andere: Boolean,
        val spardaBargeld: Boolean,
    ) {
        override fun toString(): String =
            "Result(spardaBank=$spardaBank, cashpool=$cashpool, andere=$andere, spardaBargeld=$spardaBargeld)"
    }

    /**
     * Erstellt einen Filter derselben Filterklasse mit den übergebenen Zuständen.
     *
     * Das Verhalten gilt für folgende Filterklassen:
     * - [EnabledFilter]: Bei [spardaBargeld] wird [EnabledFilter.SpardaBargeldFilter] geliefert.
     * - [InactivePeldatixFilter]: Die Option [spardaBargeld] wird ignoriert.
     * - [PeldatixOnlyFilter]: Veränderungen werden ignoriert.
     */
    fun withOptions(
        spardaBank: Boolean,
        cashpool: Boolean,
        andere: Boolean,
        spardaBargeld: Boolean
    ): AtmSearchFilter = when (this) {
        is EnabledFilter ->
            if (spardaBargeld) EnabledFilter.SpardaBargeldFilter
            else EnabledFilter.StandardFilter(spardaBank, cashpool, andere)

        is InactivePeldatixFilter ->
            InactivePeldatixFilter(spardaBank, cashpool, andere)

        // Fixed instance; all passed flags are discarded, matching its availability where only
        // spardaBargeld is on.
        PeldatixOnlyFilter -> PeldatixOnlyFilter
    }

    /**
     * Liefert die Verfügbarkeit der Filteroptionen je nach aktueller Filterklasse zurück.
     */
    fun toAvailability(): FilterResult = when (this) {
        is EnabledFilter -> FilterResult(
            spardaBank = true,
            cashpool = true,
            andere = true,
            spardaBargeld = true
        )

        is InactivePeldatixFilter -> FilterResult(
            spardaBank = true,
            cashpool = true,
            andere = true,
            spardaBargeld = false
        )

        // Only spardaBargeld is offered, consistent with toResult always reporting spardaBargeld
        // as set.
        PeldatixOnlyFilter -> FilterResult(
            spardaBank = false,
            cashpool = false,
            andere = false,
            spardaBargeld = true
        )
    }

    /**
     * Both non-peldatixOnly defaults start with spardaBank and cashpool on and andere off.
     */
    companion object Factory {
        /**
         * Erstellt die initiale Filterkonfiguration für den Geldautomatenbereich.
         *
         * @param peldatixOnly `true` liefert [PeldatixOnlyFilter].
         * @param peldatixAktiv `false` liefert [AtmSearchFilter.InactivePeldatixFilter],
         *        sonst wird [EnabledFilter.StandardFilter] verwendet.
         */
        fun create(
            peldatixOnly: Boolean,
            peldatixAktiv: Boolean,
        ): AtmSearchFilter =
            when {
                // Checked first, so peldatixAktiv is ignored when peldatixOnly is true.
                peldatixOnly -> PeldatixOnlyFilter
                // Inactive Peldatix yields a filter whose spardaBargeld option can never become
                // active.
                !peldatixAktiv -> createPeldatixInaktiv()
                else -> createStandard()
            }

        private fun createStandard() =
            EnabledFilter.StandardFilter(spardaBank = true, cashpool = true, andere = false)

        private fun createPeldatixInaktiv() =
            InactivePeldatixFilter(spardaBank = true, cashpool = true, andere = false)
    }
}
