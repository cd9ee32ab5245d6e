/*
 * Builds, for each user, a function that turns fetched Konten into an AccountChange and hands
 * every result to that user's storage callback before returning it.
 */
package account.summary

import app.konto.display.AccountChange
import de.prirovik.ihb.bankingapp.core.data.user.User
import de.prirovik.ihb.bankingapp.json.Konten
import java.util.UUID

fun forUser(user: User) = forInstitutAndUser(user.institutId, userId = user.id)

/**
 * callbackForUser runs once here, when the fetcher is built, and not on every fetch.
 */
fun forInstitutAndUser(institutId: String, userId: UUID) = createFetcher(institutId)
    .wrapWithCallback(callback = callbackForUser(userId))

/**
 * Übergibt das Ergebnis jedes Abrufs an den Callback und liefert es danach unverändert zurück.
 */
private fun ((Konten, List<Any>) -> AccountChange).wrapWithCallback(
    callback: ((AccountChange) -> Unit)
): ((Konten, List<Any>) -> AccountChange) {
    return { spardakonten, prozessdaten ->
        val appKonten = this(spardakonten, prozessdaten)
        callback(appKonten)
        appKonten
    }
}
