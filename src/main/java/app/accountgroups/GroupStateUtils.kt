/*
 * Tags each display group with its state and keeps the input order.
 */
package app.accountgroups

import app.konto.display.AccountGroupDisplay
import app.konto.display.formatGroupDisplay

fun pairGroupsWithState(
    groupList: List<AccountGroupDisplay>,
    collapsedGroupIdList: List<String>
): List<Pair<AccountGroupDisplay, GroupState>> {
    return groupList.map { group ->
        val groupId = formatGroupDisplay(group)
        // A null key never matches, so it yields Expanded; contains scans the whole list once for
        // each group.
        val isCollapsed = collapsedGroupIdList.contains(groupId)
        val groupState = if (isCollapsed) {
            GroupState.Collapsed
        } else {
            GroupState.Expanded
        }
        Pair(group, groupState)
    }
}
