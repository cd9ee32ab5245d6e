/*
 * Converts a fetched Konten response into an AccountChange that holds a single BankAccountGroup
 * for the institute, named after the institute found by its bank code.
 */
package account.summary

import app.konto.display.AccountChange
import app.konto.display.BankAccount
import app.konto.display.BankAccountGroup
import de.prirovik.ihb.bankingapp.json.Konten
import institute.InstituteRepository

fun createFetcher(institutId: String): (Konten, List<Any>) -> AccountChange {
    return { spardakonten, prozessdaten ->
        buildAppKonten(
            spardakonten = spardakonten,
            institutId = institutId
        )
    }
}

fun buildAppKonten(spardakonten: Konten, institutId: String): AccountChange {
    // The result always has exactly one group, whatever the response holds.
    val groups = listOf(buildKontoGroup(spardakonten, institutId))
    return AccountChange(groups = groups)
}

fun buildKontoGroup(spardaKonten: Konten, institutId: String): BankAccountGroup {
    val konten = spardaKonten.konten.map {BankAccount(konto = it)}
    // The bank code must be known to InstituteRepository; otherwise !! throws.
    val initinstitut = InstituteRepository().findByBankCode(institutId)!!
    val groupName = initinstitut.name

    return BankAccountGroup(
        id = institutId,
        originalName = groupName,
        accounts = konten
    )
}
