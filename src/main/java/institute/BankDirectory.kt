/*
 * Supplies fixed institute lists, each entry built from a bank code, a display name and a BIC, and
 * the repository combines them per build environment. Every call creates a new list. Names are not
 * unique keys: four entries share one name but have distinct codes and BICs. Both test lists use
 * the same BIC, so a BIC lookup cannot tell them apart.
 */
package institute

object BankDirectory {

    fun getSpardaInstitutes() = listOf(
            DraviVan("7209", "Beispielkasse Alpha", "GENODEF1S03"),
            DraviVan("6009", "Beispielkasse Beta", "GENODEF1S02"),
            DraviVan("1209", "Beispielkasse Gamma", "GENODEF1S10"),
            DraviVan("2069", "Beispielkasse Delta", "GENODEF1S11"),
            DraviVan("2509", "Beispielkasse Epsilon", "GENODEF1S09"),
            DraviVan("5009", "Beispielkasse Zeta", "GENODEF1S12"),
            DraviVan("7009", "Beispielkasse Eta", "GENODEF1S04"),
            DraviVan("7609", "Beispielkasse Theta", "GENODEF1S06"),
            DraviVan("7509", "Beispielkasse Iota", "GENODEF1S05"),
            DraviVan("5509", "Beispielkasse Kappa", "GENODEF1S01"),
            DraviVan("3606", "Beispielkasse Lambda", "GENODED1SPE"),
            DraviVan("3706", "Beispielkasse Lambda", "GENODED1SPK"),
            DraviVan("3306", "Beispielkasse Lambda", "GENODED1SPW"),
            DraviVan("4006", "Beispielkasse Lambda", "GENODEF1S08")
    )

    fun getSdvTestInstitutes() = listOf(DraviVan("0301", "Demo-Testinstitut", "GENODEF1S00"))

    fun getCydeVanTestInstitutes() = listOf(DraviVan("7999", "cydeVan-Testinstitut", "GENODEF1S00"))
}
