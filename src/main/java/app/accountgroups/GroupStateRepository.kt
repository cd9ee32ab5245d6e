/*
 * Persists which account groups are collapsed. A group counts as collapsed exactly when a row with
 * its formatGroupDisplay key exists, so collapseGroup inserts that row and expandGroup deletes it.
 * getGroupStates reads all rows and leaves the pairing to pairGroupsWithState.
 */
package app.accountgroups

import app.konto.db.KontoGroupCollapsed
import app.konto.db.KontoGroupCollapsedDao
import app.konto.display.AccountGroupDisplay
import app.konto.display.formatGroupDisplay
import de.prirovik.ihb.bankingapp.App
import java.util.UUID

class GroupStateRepository(
    private val dao: KontoGroupCollapsedDao
) {
    constructor(
        userId: UUID
    ) : this(
        dao = App.repository.getDatabase(userId).kontoGroupCollapsedDao()
    )

    fun getGroupStates(groupList: List<AccountGroupDisplay>): List<Pair<AccountGroupDisplay, GroupState>> {
        val groupCollapsedRows = dao.getAll()
        val groupIdList = groupCollapsedRows.map { it.groupId }
        return pairGroupsWithState(groupList, groupIdList)
    }

    fun collapseGroup(group: AccountGroupDisplay) {
        // A group whose key comes back null is neither stored nor removed, so pairGroupsWithState
        // always reports it as Expanded.
        formatGroupDisplay(group)?.let {
            dao.insert(
                KontoGroupCollapsed(
                    groupId = it
                )
            )
        }
    }

    fun expandGroup(group: AccountGroupDisplay) {
        formatGroupDisplay(group)?.let {
            dao.deleteByGroupId(groupId = it)
        }
    }
}
