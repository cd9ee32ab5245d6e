/*
 * Caches one Room KontoDatabase per user, keyed by the UUID string and created lazily as the file
 * "<id>.room" from the application context. closeAll closes and forgets every instance, and
 * deleteDatabase closes one instance and deletes its file.
 */
package app.session

import android.content.Context
import androidx.room.Room
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.database.KontoDatabase
import java.util.UUID

class UserDatabasePool {

    private val databases = LinkedHashMap<String, KontoDatabase>()

    fun closeAll() {
        databases.forEach {
            it.value.close()
        }
        databases.clear()
    }

    fun deleteDatabase(userId: UUID) {
        val userIdString = userId.toString()
        val database = databases.remove(userIdString)
        // Only a database currently held in the map is closed and deleted. For a user whose
        // database was never opened, nothing is removed from disk.
        database?.run {
            this.close()
            val context = getContext()
            context.getDatabasePath(openHelper.databaseName).delete()
        }
    }

    fun getDatabase(userId: UUID): KontoDatabase {
        val userIdString = userId.toString()
        return databases.getOrPut(userIdString) {
            val context = getContext()

            Room.databaseBuilder(context, KontoDatabase::class.java, "$userId.room")
                .allowMainThreadQueries()
                .build()
        }
    }

    private fun getContext(): Context = App.CONTEXT

}
