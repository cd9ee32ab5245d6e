/*
 * Loads and stores user-given names for account groups, keyed by the string formatGroup builds for
 * each group. setGroupNames reads every stored row once and writes the matching name into each
 * group. saveGroup writes a single group's name back. The secondary constructor takes the DAO from
 * the per-user database.
 */
package app.accountgroups

import app.konto.db.KontoGroupBezeichnung
import app.konto.db.KontoGroupBezeichnungDao
import app.konto.display.AccountGroup
import app.konto.display.formatGroup
import de.prirovik.ihb.bankingapp.App
import java.util.UUID

class GroupRepository(
    private val dao: KontoGroupBezeichnungDao
) {
    constructor(
        userId: UUID
    ) : this(
        dao = App.repository.getDatabase(userId).kontoGroupBezeichnungDao()
    )

    fun setGroupNames(groupList: List<AccountGroup>) {
        val kontoGroupBezeichnungRows = dao.getAll()
        val bezeichnungMap =
            kontoGroupBezeichnungRows.associate {
                it.groupId to it.bezeichnung
            }
        groupList.forEach { group ->
            val groupId = formatGroup(group)
            // Groups with no stored row get null, which overwrites any name they carried before.
            group.name = bezeichnungMap[groupId]
        }
    }

    fun saveGroup(group: AccountGroup) {
        val groupId = formatGroup(group)
        // orEmpty turns a null name into "", so the blank check below also covers null and deletes
        // the row instead of storing an empty name.
        val bezeichnung = group.name.orEmpty()
        when {
            bezeichnung.isNotBlank() -> {
                dao.insert(
                    KontoGroupBezeichnung(
                        groupId = groupId,
                        bezeichnung = bezeichnung
                    )
                )
            }

            else -> {
                dao.deleteByGroupId(
                    groupId = groupId
                )
            }
        }
    }
}
