/*
 * Builds the callback that saves a fetched AccountChange into a user's KontoDatabase.
 * storageCallback creates the five repositories from that database's DAOs. The combined callback
 * then hands them the groups first, and after that all accounts flattened from every group.
 */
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
    kontoGroupErstellungStorage = GroupSyncRepository(dao = kontoDatabase.kontoGroupErstellungDao()),
    kontoGroupBezeichnungStorage = GroupRepository(dao = kontoDatabase.kontoGroupBezeichnungDao()),
    kontoSortierungStorage = KontoOrderRepository(dao = kontoDatabase.kontoSortierungDao()),
    kontoBezeichnungStorage = KontoRepository(dao = kontoDatabase.kontoBezeichnungDao()),
    kontoVisibilityStateStorage = KontoGroupRepository(dao = kontoDatabase.kontoHiddenDao()),
)

/**
 * Calls run in a fixed order: missing groups are inserted, then the group order, group names and
 * account order are set, and finally account names and visibility flags are refreshed.
 */
fun combinedStorageCallback(
    kontoGroupErstellungStorage: GroupSyncRepository,
    kontoGroupBezeichnungStorage: GroupRepository,
    kontoSortierungStorage: KontoOrderRepository,
    kontoBezeichnungStorage: KontoRepository,
    kontoVisibilityStateStorage: KontoGroupRepository,
): (AccountChange) -> Unit = { appKonten: AccountChange ->
    val kontoGroups = appKonten.groups
    kontoGroupErstellungStorage.insertMissingGroups(
        groupList = kontoGroups
    )
    kontoGroupErstellungStorage.updateGroupOrder(
        groupList = kontoGroups
    )
    kontoGroupBezeichnungStorage.setGroupNames(
        groupList = kontoGroups
    )
    kontoSortierungStorage.applyKontoOrder(
        groupList = kontoGroups
    )

    val konten = appKonten.groups.flatMap { it.accounts }
    kontoBezeichnungStorage.setKontoNames(
        kontoList = konten
    )

    kontoVisibilityStateStorage.refreshKontoFlags(
        kontoList = konten
    )
}

/**
 * Each call creates a fresh set of repositories over the user's database.
 */
fun callbackForUser(userId: UUID) = storageCallback(databaseFor(userId))
