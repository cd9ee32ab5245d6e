/*
 * Helpers that diff group keys against stored ones and sort groups by their stored order index.
 */
package app.accountgroups

import app.konto.db.KontoGroupErstellung
import app.konto.display.AccountGroup
import app.konto.display.formatGroup

fun List<AccountGroup>.findMissingGroups(
    groupIdsInDatabase: List<String>
): Array<KontoGroupErstellung> =
    this
        .map(::formatGroup)
        .minus(groupIdsInDatabase
    ).map {
        KontoGroupErstellung(groupId = it)
    }.toTypedArray()

fun List<AccountGroup>.sortGroupsByOrder(
    groupIdToOrderIndex: Map<String, Long>
) {
    // With stored ids {a: 3, b: 7}, unknown groups get 8; sortBy is stable, so the unknown groups
    // keep their relative order.
    val maxOrderIndex = groupIdToOrderIndex.values.maxOrNull() ?: 0L

    // Groups without a stored order index go to the end
    (this as? MutableList<AccountGroup>)?.sortBy { group ->
        groupIdToOrderIndex[formatGroup(group)] ?: maxOrderIndex + 1L
    }
}
