/*
 * Serializable holder of a user list and the active user's id. getActiveUser falls back to the
 * first user when the id matches none, and throws on an empty list. The single-user constructor
 * makes that user active.
 */
package app.user.storage

import de.prirovik.ihb.bankingapp.core.data.user.User
import java.io.Serializable
import java.util.UUID

/**
 * Data that's stored encrypted by [UserDataStore].
 */
class StoredUserData(private var activeUserId: UUID, private var userList: List<User>) : Serializable {

    constructor(singleUser: User) : this(singleUser.id, listOf(singleUser))

    private fun findUser(userId: UUID): User? {
        return userList.find { user -> (user.id == userId) }
    }

    fun getActiveUser(): User = findUser(activeUserId) ?: userList[0]

    fun getUserList(): List<User> {
        return userList
    }

    fun setActiveUser(user: User) {
        activeUserId = user.id
    }

    fun setUserList(userList: List<User>) {
        this.userList = userList
    }
}
