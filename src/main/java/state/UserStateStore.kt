package state

/**
 * Storage side of the session's user state, next to [UserStateHolder]; it keeps nothing yet.
 */
class UserStateStore
