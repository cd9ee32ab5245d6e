/*
 * Looks up the KontoDatabase kept for a given user in the app repository.
 */
package account.summary

import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.database.KontoDatabase
import java.util.UUID

fun databaseFor(userId: UUID): KontoDatabase {
    return App.repository.getDatabase(userId)
}
