/*
 * Keeps a table of creation rows, one per group key, and uses the row ids as the group order.
 * insertMissingGroups adds rows only for keys not yet stored. updateGroupOrder sorts the given
 * list in place by those ids.
 */
package app.accountgroups

import app.konto.db.KontoGroupErstellungDao
import app.konto.display.AccountGroup

class GroupSyncRepository(
    private val dao: KontoGroupErstellungDao
) {
    fun insertMissingGroups(groupList: List<AccountGroup>) {
        val groupErstellungRows = dao.getAll()
        val groupIdsDb = groupErstellungRows.map { it.groupId }
        val missingGroups = groupList.findMissingGroups(groupIdsDb)
        // Skips the DAO call entirely when nothing is missing.
        if (missingGroups.isNotEmpty()) {
            dao.insert(*missingGroups)
        }
    }

    fun updateGroupOrder(groupList: List<AccountGroup>) {
        val groupErstellungRows = dao.getAll()
        val groupIdToOrderIndex = groupErstellungRows.associate { it.groupId to it.id }
        // Has an effect only when groupList is really a MutableList.
        groupList.sortGroupsByOrder(groupIdToOrderIndex)
    }
}
