/*
 * Room access to the kontogroupbezeichnung table, keyed by groupId: read all names, delete one
 * group's name, insert.
 */
package app.konto.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface KontoGroupBezeichnungDao {
    @Query("SELECT * FROM kontogroupbezeichnung")
    fun getAll(): List<KontoGroupBezeichnung>

    @Query("DELETE FROM kontogroupbezeichnung WHERE groupId = :groupId")
    fun deleteByGroupId(groupId: String)

    /**
     * Inserting an existing groupId overwrites its name.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg gruppe: KontoGroupBezeichnung)
}
