/*
 * Drives a single-item contextual action bar for a list of devices. A tap selects one row, and the
 * menu then offers lock or unlock, depending on the device's gesperrt flag, plus delete. Each
 * choice asks for confirmation in a dialog before the registered DeviceActionListener is told. The
 * mode must be started with startActionMode or toggleActionMode first; until then toggleSelection
 * does nothing and returns false, so the caller can handle the tap itself. The adapter selection,
 * selectedDevice and actionMode are reset together in onDestroyActionMode, whether the mode ends
 * by confirmation, by finishActionMode or by the system.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp

import app.ui.adapter.SelectableListAdapter
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import de.prirovik.ihb.bankingapp.core.framework.activity.AppActivity
import de.prirovik.ihb.bankingapp.json.SecureAppGeraet
import de.prirovik.ihb.mobile.app.R

class DeviceActionModeController(private val activity: AppActivity, private val adapter: SelectableListAdapter<SecureAppGeraet>) : ActionMode.Callback {
  /**
   * Optional; when null, confirming a dialog still ends the action mode but no action is reported.
   */
  private var listener: DeviceActionListener? = null
  private var actionMode: ActionMode? = null
  /**
   * The device behind the last tapped row; it stays null until toggleSelection runs, and while it
   * is null all three menu items are hidden.
   */
  private var selectedDevice: SecureAppGeraet? = null
  override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
    mode.menuInflater.inflate(R.menu.menu_secureapp_geraete_actionmode, menu)
    return true
  }

  /**
   * Returning false tells the framework the menu was not changed here; visibility is set instead
   * by updateMenuItems through refreshActionMode.
   */
  override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
    return false
  }

  override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.action_lock -> showLockDialog()
      R.id.action_unlock -> showUnlockDialog()
      R.id.action_delete -> showDeleteDialog()
    }
    return true
  }

  override fun onDestroyActionMode(mode: ActionMode) {
    adapter.clearSelection()
    selectedDevice = null
    actionMode = null
  }

  fun isActionModeActive(): Boolean = actionMode != null

  fun setListener(listener: DeviceActionListener?) {
    this.listener = listener
  }

  fun toggleSelection(position: Int): Boolean {
    return if (isActionModeActive()) {
      // Clearing first keeps one row selected at a time, so the dialogs act on the device stored
      // below.
      adapter.clearSelection()
      adapter.toggleSelection(position)
      selectedDevice = adapter.getItem(position)
      refreshActionMode()
      true
    } else {
      false
    }
  }

  fun finishActionMode() {
    if (isActionModeActive()) {
      actionMode?.finish()
    }
  }

  protected fun refreshActionMode() {
    updateMenuItems()
    updateTitle()
  }

  private fun updateTitle() {
    if (actionMode != null) {
      actionMode!!.title = activity.getString(R.string.generic_selected, adapter.selectedCount)
    }
  }

  private fun updateMenuItems() {
    // Visibility is set directly on the live menu. Example: a device with gesperrt true shows only
    // unlock and delete.
    val menu: Menu = actionMode!!.menu
    if (selectedDevice != null) {
      val isLocked: Boolean = selectedDevice!!.gesperrt

      // is unlocked, show lock
      menu.findItem(R.id.action_lock).isVisible = !isLocked

      // is locked, show unlock
      menu.findItem(R.id.action_unlock).isVisible = isLocked
      menu.findItem(R.id.action_delete).isVisible = true
    } else {
      menu.findItem(R.id.action_lock).isVisible = false
      menu.findItem(R.id.action_unlock).isVisible = false
      menu.findItem(R.id.action_delete).isVisible = false
    }
  }

  fun startActionMode() {
    if (!isActionModeActive()) {
      // onCreateActionMode runs inside this call, before actionMode is assigned, so the menu is
      // refreshed afterwards. At this point no device is chosen yet, so all items start hidden.
      actionMode = activity.startSupportActionMode(this)
      refreshActionMode()
    }
  }

  fun toggleActionMode() {
    if (isActionModeActive()) {
      finishActionMode()
    } else {
      startActionMode()
    }
  }

  private fun showDeleteDialog() {
    AlertDialog.Builder(activity)
      .setTitle(R.string.secureapp_geraet_loeschen_title)
      .setMessage(R.string.secureapp_geraet_loeschen_description)
      .setPositiveButton(R.string.secureapp_geraet_loeschen_button_positive) { dialog, which ->
        dialog.dismiss()
        // The listener is called before finishActionMode because ending the mode clears
        // selectedDevice through onDestroyActionMode. The cancel button only closes the dialog and
        // leaves the selection and the mode in place.
        if (listener != null) {
          listener!!.onDelete(selectedDevice!!)
        }
        finishActionMode()
      }
      .setNegativeButton(R.string.secureapp_geraet_loeschen_button_negative) { dialog, which -> dialog.dismiss() }
      .show()
  }

  private fun showUnlockDialog() {
    AlertDialog.Builder(activity)
      .setTitle(R.string.secureapp_geraet_entsperren_title)
      .setMessage(R.string.secureapp_geraet_entsperren_description)
      .setPositiveButton(R.string.secureapp_geraet_entsperren_button_positive) { dialog, which ->
        dialog.dismiss()
        if (listener != null) {
          // Same order as in showDeleteDialog: report the device, then end the mode.
          listener!!.onUnlock(selectedDevice!!)
        }
        finishActionMode()
      }
      .setNegativeButton(R.string.secureapp_geraet_entsperren_button_negative) { dialog, which -> dialog.dismiss() }
      .show()
  }

  private fun showLockDialog() {
    AlertDialog.Builder(activity)
      .setTitle(R.string.secureapp_geraet_sperren_title)
      .setMessage(R.string.secureapp_geraet_sperren_description)
      .setPositiveButton(R.string.secureapp_geraet_sperren_button_positive) { dialog, which ->
        dialog.dismiss()
        if (listener != null) {
          listener!!.onLock(selectedDevice!!)
        }
        finishActionMode()
      }
      .setNegativeButton(R.string.secureapp_geraet_sperren_button_negative) { dialog, which -> dialog.dismiss() }
      .show()
  }

  interface DeviceActionListener {
    fun onDelete(geraet: SecureAppGeraet)
    fun onUnlock(geraet: SecureAppGeraet)
    fun onLock(geraet: SecureAppGeraet)
  }

}
