/*
 * Room access to the kontohidden table, keyed by kontoId: read all hidden accounts, unhide one,
 * insert.
 */
package app.konto.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface KontoHiddenDao {
    @Query("SELECT * FROM kontohidden")
    fun getAll(): List<KontoHidden>

    @Query("DELETE FROM kontohidden WHERE kontoId = :kontoId")
    fun deleteByKontoId(kontoId: String)

    /**
     * Hiding an already hidden kontoId keeps its stored groupId.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg konto: KontoHidden)
}
