/*
 * Persists the hash ids of read notifications as one comma-joined preference string. The string is
 * split on every read and fully rewritten on every mark.
 */
package app.notification

import android.content.Context
import app.preferences.PreferenceStore
import app.preferences.SharedPreferencesStore

class ReadNotificationStore(private val preferences: PreferenceStore) {
    // Comma-separated hash ids as persisted in the preferences
    private val storedHashIds: String
        get() = preferences.readString("hashIds", "")!!

    private fun writeHashIds(hashIds:String){
        preferences.writeString("hashIds", hashIds)
    }

    /**
     * An empty stored string splits into a single empty entry, so this list is never empty.
     */
    var hashIds:List<String>
        get() = storedHashIds.split(",")
        set(value) {
            writeHashIds(value.joinToString(","))
        }

    fun markRead(hashId:String){
        this.hashIds += hashId
    }

    fun clear(){
        preferences.clear()
    }

    constructor(context: Context) : this(SharedPreferencesStore(context, "serviceNotificationsRead"))

    companion object
}
