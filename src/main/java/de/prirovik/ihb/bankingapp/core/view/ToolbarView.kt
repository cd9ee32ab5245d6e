/*
 * Inflates the main menu layout into this LinearLayout and fills its five item bindings, each with
 * an icon and a label. A long press on any item shows that item's label as a long toast. The item
 * root views are exposed so callers can attach their own click listeners. After the items are
 * bound, the kontakt icon is passed to PopoverBadgeHelper together with two communication
 * drawables.
 */
package de.prirovik.ihb.bankingapp.core.view

import badges.PopoverBadge
import badges.PopoverBadgeHelper
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.binding.IconTextItemBinding
import app.binding.MainMenuBinding
import de.prirovik.ihb.mobile.app.R

class ToolbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * attachToParent is true, so the inflated menu becomes a child of this view and needs no
     * further addView.
     */
    private val binding: MainMenuBinding = MainMenuBinding.inflate(LayoutInflater.from(context), this, true)

    private fun bindButton(
        buttonBinding: IconTextItemBinding,
        @DrawableRes iconRes:Int,
        @StringRes textRes:Int,
    ) {
        buttonBinding.icon.setImageResource(iconRes)
        buttonBinding.text.setText(textRes)
        // textRes is captured per item, so each item's long press shows its own label.
        buttonBinding.root.setOnLongClickListener{showToastOnLongClick(this, textRes, it)}
    }

    private fun showToastOnLongClick(
        toolbar: ToolbarView,
        textRes: Int,
        view: View
    )
    :
    Boolean {
        Toast.makeText(toolbar.context, textRes, Toast.LENGTH_LONG).show()
        // Returning true consumes the long press, so it is not also handled as a click.
        return true
    }

    /**
     * These getters return the item roots that hold the long-click listeners, for callers to add
     * click handling.
     */
    val bankverbindungenView: View
        get() = binding.bankverbindungen.root

    val bargeldView: View
        get() = binding.bargeld.root

    val einstellungenView: View
        get() = binding.einstellungen.root

    val kontaktView: View
        get() = binding.kontakt.root

    val torsafenView: View
        get() = binding.torsafen.root

    init {
        bindButton(binding.bankverbindungen, R.drawable.ic_toolbar_bank, R.string.toolbar_bankverbindungen)
        bindButton(binding.kontakt, R.drawable.ic_toolbar_communication, R.string.toolbar_kontakt)
        bindButton(binding.torsafen, R.drawable.ic_toolbar_send_money, R.string.toolbar_torsafen)
        bindButton(binding.bargeld, R.drawable.ic_toolbar_cash, R.string.toolbar_bargeld)
        bindButton(binding.einstellungen, R.drawable.ic_toolbar_settings, R.string.toolbar_einstellungen)
        // This runs after bindButton has set the kontakt icon, and it receives that same
        // ImageView.
        PopoverBadgeHelper.attach(
            binding.kontakt.icon,
            PopoverBadge(
                R.drawable.ic_toolbar_communication,
                R.drawable.ic_toolbar_communication_avail
            )
        )
    }
}
