/*
 * Room access to the kontosortierung table, one ordered kontoId list per groupId: read all and
 * insert.
 */
package app.konto.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface KontoSortierungDao {
    @Query("SELECT * FROM kontosortierung")
    fun getAll(): List<KontoSortierung>

    /**
     * Saving a group again replaces its whole list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg sortierung: KontoSortierung)
}
