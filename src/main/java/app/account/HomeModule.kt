package app.account

/**
 * The data shared for one account: owner, IBAN, BIC and the name of the institute.
 */
data class HomeModule(
    val ownerName: String,
    val iban: String,
    val bic: String,
    val instituteName: String,
)
