/*
 * Models editor rows as group headers or account children, each carrying the view type the adapter
 * switches on.
 */
package app.accounts.editor

import app.konto.display.AccountGroup
import app.konto.display.AccountItem

sealed class ListItem private constructor(val viewType: Int) {
    companion object

    data class Group(val value: AccountGroup) : ListItem(0)
    data class Child(val value: AccountItem, val parent: AccountGroup) : ListItem(1)
}
