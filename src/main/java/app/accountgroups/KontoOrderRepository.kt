/*
 * Stores one ordered list of account keys per group and reapplies it. applyKontoOrder loads every
 * row into a group-key map and sorts each group's accounts through sortKontosByOrder.
 * saveKontoOrder records the group's current account order.
 */
package app.accountgroups

import app.konto.db.KontoSortierung
import app.konto.db.KontoSortierungDao
import app.konto.display.AccountGroup
import app.konto.display.formatAccount
import app.konto.display.formatGroup
import de.prirovik.ihb.bankingapp.App
import java.util.UUID

class KontoOrderRepository(
    private val dao: KontoSortierungDao,
) {
    constructor(
        userId: UUID
    ) : this(
        dao = App.repository.getDatabase(userId).kontoSortierungDao()
    )

    fun applyKontoOrder(groupList: List<AccountGroup>) {
        val kontoSortierungRows = dao.getAll()
        // If two rows share a group key, associate keeps the last one.
        val groupIdToKontoIdList = kontoSortierungRows.associate {
            it.groupId to it.kontoIdList
        }
        groupList.sortKontosByOrder(groupIdToKontoIdList)
    }

    fun saveKontoOrder(kontoGroup: AccountGroup) {
        dao.insert(
            KontoSortierung(
                groupId = formatGroup(kontoGroup),
                kontoIdList = kontoGroup.accounts.map(::formatAccount)
            )
        )
    }
}
