/*
 * Shows the stored bank connections in a list whose adapter keeps the items and the current
 * selection. The options menu is rebuilt after every selection change: edit shows for exactly one
 * selected entry and delete for one or more. Add and edit start other screens for a result.
 * Whatever comes back is written into the adapter, and the whole list then goes to the owner store
 * and is persisted with the master key; a delete follows the same save path.
 */
package app.dravivan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import app.binding.BankverbindungenBinding
import app.di.FeatureServices
import datetime.GermanTime
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.data.user.User
import de.prirovik.ihb.bankingapp.core.databinding.fragment.CallbackFragment
import de.prirovik.ihb.bankingapp.feature.bankverbindung.BankverbindungBaseActivity
import de.prirovik.ihb.bankingapp.feature.bankverbindung.BankverbindungUpdateActivity
import de.prirovik.ihb.bankingapp.feature.registrierung.institute.RegistrierungInstituteActivity
import de.prirovik.ihb.mobile.app.R
import institute.InstituteRepository

/**
 * Lists the bank connections of the app: a new one is added by picking the institute and then
 * entering its data, the selected one can be renamed and the selected ones deleted. The active
 * connection is marked and cannot be selected.
 */
class BankverbindungenFragment : CallbackFragment() {

    /**
     * Set in onCreateView, so it is valid only while the view exists.
     */
    private lateinit var binding: BankverbindungenBinding
    /**
     * Created in onViewCreated. The menu and onActivityResult read it, so neither may run before
     * the view exists.
     */
    private lateinit var listAdapter: DraviVanAdapter

    override fun getDisplayTitle(): String {
        return getString(R.string.toolbar_bankverbindungen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BankverbindungenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activeUser = App.ownerStore.getActiveUser()
        listAdapter = DraviVanAdapter(requireContext(), InstituteRepository(), activeUser)
        // The store must already hold a user list, or the assertion throws. The mutable copy lets
        // the adapter change entries without touching the stored list until saveUsers runs.
        listAdapter.setItems(App.ownerStore.getUserList()!!.getUserList().toMutableList())
        binding.connectionList.adapter = listAdapter
        binding.connectionList.setOnItemClickListener { _, _, position, _ ->
            if (listAdapter.getItem(position) != activeUser) {
                // The active connection is never selected, so it can be neither edited nor deleted
                // from here.
                listAdapter.toggleSelection(position)
                // Forces onPrepareMenu to run again with the new selection count.
                requireActivity().invalidateOptionsMenu()
            }
        }

        // Bound to the view's lifecycle, so the items show only while it is resumed and the
        // provider is removed when the view is destroyed.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_bankverbindungen, menu)
                }

                override fun onPrepareMenu(menu: Menu) {
                    super.onPrepareMenu(menu)
                    menu.findItem(R.id.action_bankverbindung_edit).isVisible = listAdapter.selectionCount == 1
                    menu.findItem(R.id.action_bankverbindung_delete).isVisible = listAdapter.selectionCount > 0
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    when (menuItem.itemId) {
                        R.id.action_bankverbindung_add -> addBankverbindung()
                        // With no single selection nothing opens, but the item still counts as
                        // handled.
                        R.id.action_bankverbindung_edit -> listAdapter.singleSelectedUser?.let { editBankverbindung(it) }
                        R.id.action_bankverbindung_delete -> deleteSelected()
                        else -> return false
                    }
                    return true
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    /**
     * The names already in use, lower case, as the add and edit screens compare them.
     */
    private fun bezeichnungen(except: User?): ArrayList<String> {
        // Example: an existing "Girokonto" is passed as "girokonto". The edited user is left out,
        // so keeping its own name is not a clash.
        return ArrayList(listAdapter.items
            .filter { it != except }
            .map { it.bezeichnung.lowercase(GermanTime.germanLocale()) })
    }

    /**
     * The institute list forwards the choice to the add screen, whose result comes back here.
     */
    private fun addBankverbindung() {
        val intent = Intent(requireContext(), RegistrierungInstituteActivity::class.java)
            .putStringArrayListExtra(BankverbindungBaseActivity.EXTRA_BEZEICHNUNGEN, bezeichnungen(null))
        startActivityForResult(intent, REQUEST_BANKVERBINDUNG)
    }

    private fun editBankverbindung(user: User) {
        // The edit screen gets the institute id, the names of all other connections and the user
        // itself.
        val intent = Intent(requireContext(), BankverbindungUpdateActivity::class.java)
            .putExtra(BankverbindungBaseActivity.EXTRA_INSTITUT_ID, user.institutId)
            .putStringArrayListExtra(BankverbindungBaseActivity.EXTRA_BEZEICHNUNGEN, bezeichnungen(user))
            .putExtra("extra::user_data", user)
        startActivityForResult(intent, REQUEST_BANKVERBINDUNG)
    }

    private fun deleteSelected() {
        // Reading the selected users removes them from the list.
        listAdapter.selectedUsers
        // The selection is cleared before saving, so the refreshed menu hides edit and delete.
        listAdapter.clearSelection()
        saveUsers()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Add and edit use the same request code, so both results are handled here. A cancelled
        // screen or missing data changes nothing.
        if (requestCode == REQUEST_BANKVERBINDUNG && resultCode == Activity.RESULT_OK && data != null) {
            // The result must hold a User under RESULT_USER_DATA, or the cast throws.
            val user = data.getSerializableExtra(BankverbindungBaseActivity.RESULT_USER_DATA) as User
            listAdapter.updateUser(user)
            listAdapter.clearSelection()
            saveUsers()
        }
    }

    private fun saveUsers() {
        // A snapshot of the adapter's items is both stored in memory and persisted, which keeps
        // the two in step.
        val users = listAdapter.items.toList()
        App.ownerStore.setUserList(users)
        // Throws if no master key is loaded, and the list is saved under that key.
        FeatureServices.userService().saveUserList(App.ownerStore.getMasterKey()!!, users)
        requireActivity().invalidateOptionsMenu()
    }

    companion object {
        private const val REQUEST_BANKVERBINDUNG = 1
    }
}
