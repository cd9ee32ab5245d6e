/*
 * Each instance creates a fresh holder and store, and only the holder is reachable from outside.
 */
package app.session

import state.UserStateHolder
import state.UserStateStore

/**
 * Enthält [UserStateStore] und [UserStateHolder].
 */
class UserState {
    val userStateHolder = UserStateHolder()
    private val userStateStore = UserStateStore()
}
