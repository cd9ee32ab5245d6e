/*
 * Shows a list of users as bank connection rows and tracks which rows the user has marked. getView
 * fills each row from the user, the institute looked up by its bank code, and the active user, and
 * highlights marked positions. The selection is keyed by list position, so toggleSelection and
 * clearSelection change the highlight, and selectedUsers, singleSelectedUser and selectionCount
 * read it. selectedUsers also removes the marked users from the list.
 */
package app.dravivan

import android.content.Context
import android.graphics.Color
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.adapter.SortableListAdapter
import de.prirovik.ihb.bankingapp.core.data.user.User
import de.prirovik.ihb.mobile.app.R
import institute.InstituteRepository

class DraviVanAdapter(
    context: Context,
    private val instituteService: InstituteRepository,
    private val activeUser: User?
) : SortableListAdapter<User>(context, ArrayList()) {

    /**
     * Holds only marked positions, because unmarking deletes the key. This lets size() serve as
     * the count of marked rows.
     */
    private var selection = SparseBooleanArray()

    private fun setSelected(position: Int, selected: Boolean) {
        when {
            selected -> selection.put(position, true)
            else -> selection.delete(position)
        }
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Throws if the position has no item.
        val userData = getItem(position)!!

        val institute = instituteService.findByBankCode(userData.institutId)

        val view = inflateCached(convertView, R.layout.item_bankverbindung, parent)
        val bezeichnung = view.findViewById<View>(R.id.bezeichnung) as TextView
        val kundennummer = view.findViewById<View>(R.id.kundennummer) as TextView
        val name = view.findViewById<View>(R.id.name) as TextView
        val aktiv = view.findViewById<View>(R.id.aktiv)

        bezeichnung.text = userData.bezeichnung
        kundennummer.text = userData.kundennummer
        // Shows an empty name when no institute matches the user's code.
        name.text = institute?.name ?: ""
        // The row's marker shows only for the user equal to activeUser, so a null activeUser marks
        // no row.
        aktiv.visibility = if (userData == activeUser) View.VISIBLE else View.GONE

        view.setBackgroundColor(when {
            selection.get(position) -> ContextCompat.getColor(getContext(), R.color.list_selected)
            else -> Color.TRANSPARENT
        })

        return view
    }

    // Removes the selected users from the list and returns them keyed by their position
    val selectedUsers: SparseArray<User>
        get() {
            val clone = selection
            val result: SparseArray<User> = SparseArray(clone.size())
            // Keys are stored in ascending order, so walking from the last index removes the
            // highest positions first. Lower positions still point at the same users while this
            // runs. For marked positions 1 and 3, position 3 goes first, then position 1.
            var i = clone.size() - 1
            while (i >= 0) {
                if (clone.valueAt(i)) {
                    val position = clone.keyAt(i)
                    val user = getItem(position)!!
                    remove(user)
                    result.put(position, user)
                }
                --i
            }
            return result
        }

    val singleSelectedUser: User?
        get() {
            val selected = selection
            return when {
                // Gives a user only when exactly one position is marked; none or several give
                // null.
                selected.size() == 1 -> getItem(selected.keyAt(0))
                else -> null
            }
        }

    fun clearSelection() {
        // Replaces the set rather than clearing it, then redraws so no row stays highlighted.
        selection = SparseBooleanArray()
        notifyDataSetChanged()
    }

    // Replaces the user with the same id in place; an unknown user is inserted at the top
    fun updateUser(userData: User) {
        // Stays 0 when no id matches, which is what sends a new user to the top. For ids a, b, c,
        // updating b removes it at 1 and inserts it again at 1.
        var index = 0
        var position = 0
        val imax = items.size
        while (position < imax) {
            if (items[position].id == userData.id) {
                remove(items[position])
                index = position
                break
            }
            ++position
        }
        insert(index, userData)
    }

    val selectionCount: Int
        get() = selection.size()

    fun toggleSelection(position: Int) {
        // An unmarked position reads as false, so the first toggle marks it.
        setSelected(position, !selection.get(position))
    }
}
