/*
 * Holds at most one in-memory session that pairs a master key with the stored user list. Every
 * getter and setter goes through the nullable session, so before startSession or after clear the
 * getters return null and the setters do nothing.
 */
package app.session

import app.user.storage.StoredUserData
import de.prirovik.ihb.bankingapp.core.data.user.User
import javax.crypto.SecretKey

class ActiveSessionHolder {

    private var session: Session? = null

    fun clear() {
        session = null
    }

    fun getMasterKey(): SecretKey? {
        return session?.secretMasterKey
    }

    fun getActiveUser(): User? {
        return session?.userList?.getActiveUser()
    }

    fun getUserList(): StoredUserData? {
        return session?.userList
    }

    fun hasSession() = session != null

    fun setActiveUser(activeUser: User) {
        session?.userList?.setActiveUser(activeUser)
    }

    fun setUserList(userDataList: List<User>) {
        session?.userList?.setUserList(userDataList)
    }

    /**
     * Replaces any earlier session outright rather than merging with it.
     */
    fun startSession(secretMasterKey: SecretKey, userList: StoredUserData) {
        session = Session(secretMasterKey, userList)
    }

    private data class Session(val secretMasterKey: SecretKey, val userList: StoredUserData)
}
