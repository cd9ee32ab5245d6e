/*
 * Room access to the kontogroupcollapsed table: read all rows, delete rows of one groupId, insert.
 */
package app.konto.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface KontoGroupCollapsedDao {
    @Query("SELECT * FROM kontogroupcollapsed")
    fun getAll(): List<KontoGroupCollapsed>

    @Query("DELETE FROM kontogroupcollapsed WHERE groupId = :groupId")
    fun deleteByGroupId(groupId: String)

    /**
     * IGNORE keeps the stored row and drops a conflicting insert without error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg gruppe: KontoGroupCollapsed)
}
