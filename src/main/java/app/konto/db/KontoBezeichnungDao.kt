/*
 * Room access to the kontobezeichnung table: read all rows, delete by kontoId, insert.
 */
package app.konto.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface KontoBezeichnungDao {
    @Query("SELECT * FROM kontobezeichnung")
    fun getAll(): List<KontoBezeichnung>

    @Query("DELETE FROM kontobezeichnung WHERE kontoId = :kontoId")
    fun deleteByKontoId(kontoId: String)

    /**
     * A conflicting row replaces the stored one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bezeichnung: KontoBezeichnung)
}
