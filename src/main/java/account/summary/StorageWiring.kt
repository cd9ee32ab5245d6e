package account.summary

import app.accountgroups.GroupRepository
import app.accountgroups.GroupSyncRepository
import app.accountgroups.KontoGroupRepository
import app.accountgroups.KontoOrderRepository
import app.accountgroups.KontoRepository
import app.konto.display.AccountChange
import de.prirovik.ihb.bankingapp.database.KontoDatabase
import java.util.UUID

fun storageCallback(kontoDatabase: KontoDatabase) = combinedStorageCallback(
    kontoGroupErstellungStorage = GroupSyncRepository(kontoDatabase = kontoDatabase.groupSyncDao()),
    kontoGroupBezeichnungStorage = GroupRepository(kontoGroupDao = kontoDatabase.groupDao()),
    kontoSortierungStorage = KontoOrderRepository(kontoOrderDao = kontoDatabase.kontoOrderDao()),
    kontoBezeichnungStorage = KontoRepository(kontoDao = kontoDatabase.kontoDao()),
    kontoVisibilityStateStorage = KontoGroupRepository(kontoGroupDao = kontoDatabase.kontoGroupDao()),
)

fun combinedStorageCallback(
    kontoGroupErstellungStorage: GroupSyncRepository,
    kontoGroupBezeichnungStorage: GroupRepository,
    kontoSortierungStorage: KontoOrderRepository,
    kontoBezeichnungStorage: KontoRepository,
    kontoVisibilityStateStorage: KontoGroupRepository,
): (AccountChange) -> Unit = { appKonten: AccountChange ->
    val kontoGroups = appKonten.groups
    kontoGroupErstellungStorage.insertMissingGroups(
        kontoGroups = kontoGroups
    )
    kontoGroupErstellungStorage.updateGroupOrder(
        kontoGroups = kontoGroups
    )
    kontoGroupBezeichnungStorage.setGroupNames(
        kontoGroups = kontoGroups
    )
    kontoSortierungStorage.applyKontoOrder(
        kontoGroups = kontoGroups
    )

    val konten = appKonten.groups.flatMap { it.accounts }
    kontoBezeichnungStorage.setKontoNames(
        konten = konten
    )

    kontoVisibilityStateStorage.refreshKontoFlags(
        konten = konten
    )
}

/**
 * The database is resolved once when the callback is created, not on each fetch.
 */
fun callbackForUser(userId: UUID) = storageCallback(databaseFor(userId))
