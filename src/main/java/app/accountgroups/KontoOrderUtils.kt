/*
 * Sorts each group's accounts in place by a stored key order and leaves groups with no stored
 * order unchanged.
 */
package app.accountgroups

import app.konto.display.AccountGroup
import app.konto.display.AccountItem
import app.konto.display.formatAccount
import app.konto.display.formatGroup

fun List<AccountGroup>.sortKontosByOrder(
    groupIdToKontoIdList: Map<String, List<String>>
) {
    forEach { group ->
        groupIdToKontoIdList[formatGroup(group)]?.let { kontoIdList ->
            // Stored order first, then accounts not yet in the stored list
            val kontoIdListFull = (kontoIdList +
                    (group.accounts.map { account ->
                        formatAccount(account)
                    } - kontoIdList))
            // Stored [b, a] with accounts a, b, c gives the full list [b, a, c] and the indices
            // b=0, a=1, c=2, so new accounts land after the stored ones.
            val kontoIdToOrderIndex =
                kontoIdListFull.withIndex().associate { it.value to it.index }
            (group.accounts as? MutableList<AccountItem>)?.sortBy { konto ->
                kontoIdToOrderIndex[formatAccount(konto)]
            }
        }
    }
}
