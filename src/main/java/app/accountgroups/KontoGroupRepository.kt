/*
 * Tracks which accounts are assigned to a group, using rows keyed by formatAccount.
 * refreshKontoFlags sets each account's selected flag from whether its row exists.
 * toggleKontoInGroup writes that flag back, storing the account with its group key when selected
 * and deleting by account key otherwise.
 */
package app.accountgroups

import app.konto.db.KontoHidden
import app.konto.db.KontoHiddenDao
import app.konto.display.AccountGroup
import app.konto.display.AccountItem
import app.konto.display.formatAccount
import app.konto.display.formatGroup
import de.prirovik.ihb.bankingapp.App
import java.util.UUID

class KontoGroupRepository(
    private val dao: KontoHiddenDao
) {
    constructor(
        userId: UUID
    ) : this(
        dao = App.repository.getDatabase(userId).kontoHiddenDao()
    )

    fun refreshKontoFlags(kontoList: List<AccountItem>) {
        val dbRows = dao.getAll()
        val kontoIdsInDb = dbRows.map { it.kontoId }
        kontoList.forEach { konto ->
            val kontoId = formatAccount(konto)
                // Membership test on a list, so it costs a linear scan for each account.
                konto.selected = kontoId in kontoIdsInDb
        }
    }

    fun toggleKontoInGroup(konto: AccountItem, group: AccountGroup) {
        // The branch follows the flag's current value, so callers must flip selected before
        // calling.
        when {
            konto.selected -> addKontoToGroup(konto, group)
            !konto.selected -> removeKontoFromGroup(konto)
        }
    }

    fun addKontoToGroup(konto: AccountItem, group: AccountGroup) {
        dao.insert(KontoHidden(formatAccount(konto), formatGroup(group)))
    }

    fun removeKontoFromGroup(konto: AccountItem) {
        // Deletes by account key alone, removing the account whatever group it was stored with.
        dao.deleteByKontoId(formatAccount(konto))
    }
}
