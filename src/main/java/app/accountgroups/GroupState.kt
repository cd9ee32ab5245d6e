/*
 * The two display states an account group can have.
 */
package app.accountgroups

enum class GroupState {
    Expanded,
    Collapsed
}
