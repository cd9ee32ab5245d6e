/*
 * Keeps custom account labels keyed by formatAccount. setKontoNames sets each account's label to
 * its stored value or null. saveKontoInGroup stores a non-blank label together with both the
 * account key and the group key. A blank or null label deletes by account key only.
 */
package app.accountgroups

import app.konto.db.KontoBezeichnung
import app.konto.db.KontoBezeichnungDao
import app.konto.display.AccountGroup
import app.konto.display.AccountItem
import app.konto.display.formatAccount
import app.konto.display.formatGroup
import de.prirovik.ihb.bankingapp.App
import java.util.UUID

class KontoRepository(
    private val dao: KontoBezeichnungDao
) {
    constructor(
        userId: UUID
    ) : this(
        dao = App.repository.getDatabase(userId).kontoBezeichnungDao()
    )

    fun setKontoNames(kontoList: List<AccountItem>) {
        val kontoBezeichnungRows = dao.getAll()
        // If several rows share an account key, the last row returned wins.
        val bezeichnungMap = kontoBezeichnungRows.associate { it.kontoId to it.bezeichnung }
        kontoList.forEach { konto ->
            val kontoId = formatAccount(konto)
            // Accounts with no row get null, which clears any earlier label.
            konto.label = bezeichnungMap[kontoId]
        }
    }

    fun saveKontoInGroup(konto: AccountItem, group: AccountGroup) {
        val kontoId = formatAccount(konto)
        val groupId = formatGroup(group)
        val bezeichnung = konto.label.orEmpty()
        when {
            // A null label became "" through orEmpty, so clearing a label removes the row instead
            // of saving blank text.
            bezeichnung.isNotBlank() -> {
                dao.insert(
                    KontoBezeichnung(
                        kontoId = kontoId,
                        groupId = groupId,
                        bezeichnung = bezeichnung
                    )
                )
            }

            else -> {
                dao.deleteByKontoId(
                    kontoId = kontoId
                )
            }
        }
    }
}
