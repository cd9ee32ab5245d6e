/*
 * Adds an edit action to order detail screens: an OptionsMenuInvalidator is tied to the model's
 * result holder, the edit item shows only when the subclass allows editing, is enabled once a
 * result exists, and hands that result to edit.
 */
package orderdetail

import android.view.Menu
import android.view.MenuItem
import app.binding2.OptionsMenuInvalidator
import de.prirovik.ihb.mobile.app.R

abstract class EditableOrderDetailFragment<T> : OrderDetailFragment<T>() {

	override fun initPresenters() {
		super.initPresenters()
		addFragmentCallback(OptionsMenuInvalidator(requireActivity(), model.observable))
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.action_edit -> {
				// Without a result no edit starts, yet the click still counts as handled.
				model.observable.get()?.let {
					edit(it)
				}

				return true
			}
		}

		return super.onOptionsItemSelected(item)
	}

	protected abstract fun edit(auftragDetails: T)

	override fun onPrepareOptionsMenu(menu: Menu) {
		super.onPrepareOptionsMenu(menu)

		val isEditable = isEditable()
		val enable = model.observable.hasResult()

		menu.findItem(R.id.action_edit).apply {
			isVisible = isEditable
			isEnabled = enable

			// A disabled icon is drawn at half alpha.
			icon?.alpha = if (enable) 0xff else 0x80
		}
	}

	protected abstract fun isEditable(): Boolean
}
