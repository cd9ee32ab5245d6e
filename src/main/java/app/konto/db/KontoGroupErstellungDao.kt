/*
 * Room access to kontogrouperstellung rows: read all and insert, with no delete.
 */
package app.konto.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface KontoGroupErstellungDao {
    @Query("SELECT * FROM kontogrouperstellung")
    fun getAll(): List<KontoGroupErstellung>

    /**
     * An id of 0 lets Room assign a new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg gruppe: KontoGroupErstellung)
}
