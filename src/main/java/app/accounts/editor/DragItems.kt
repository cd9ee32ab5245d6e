package app.accounts.editor

import app.konto.display.AccountGroup
import app.konto.display.AccountItem
import app.konto.display.BankAccount
import app.util.findLastIndex

/**
 * Only bank accounts can be dragged, and only onto another bank account row.
 */
fun isDragAllowed(dragItem: ListItem, dropItem: ListItem): Boolean =
    (dragItem is ListItem.Child && dropItem is ListItem.Child
            && dragItem.value is BankAccount && dropItem.value is BankAccount)

/**
 * Returns the changed group. Returns null when no header is found, when the target row or the moved
 * account belongs to another group, or when the group's account list can't be changed in place.
 */
fun List<ListItem>.moveChild(fromPosition: Int, toPosition: Int): AccountGroup? {
    val (parentPos, parent) = findLastIndex(fromPosition) { it is ListItem.Group }
        ?.let { it to (get(it) as? ListItem.Group)?.value } ?: return null
    parent ?: return null
    if (findLastIndex(toPosition) { it is ListItem.Group } != parentPos) return null
    if ((getOrNull(toPosition) as? ListItem.Child)?.parent !== parent) return null
    // For example, with the header at 3 and a move from 5 to 7, the indices are 1 and 3.
    val oldIndex = fromPosition - (parentPos + 1) // Adjust for group header
    val newIndex = toPosition - (parentPos + 1)
    val accounts = parent.accounts as? MutableList<AccountItem> ?: return null
    accounts.add(newIndex, accounts.removeAt(oldIndex))
    return parent
}

fun List<AccountGroup>.flattenGroups(): List<ListItem> {
    val list = mutableListOf<ListItem>()
    forEach { group ->
        list.addAll(listOf(ListItem.Group(group)) + group.accounts.map { account -> ListItem.Child(account, group) })
    }
    return list
}
