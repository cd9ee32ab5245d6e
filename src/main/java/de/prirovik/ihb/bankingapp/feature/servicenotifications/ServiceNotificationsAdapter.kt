/*
 * RecyclerView adapter that lists service notifications. Each row shows the title and description
 * after HtmlFormatter.stripLineBreaks. Each row also has a delete button that hands the bound
 * notification to onDelete when allowDelete is set. Otherwise the button is hidden. setItems
 * replaces the whole list and asks the view to redraw every row, with no diffing. allowDelete is
 * fixed for the adapter's lifetime, so every row gets the same delete behaviour.
 */
package de.prirovik.ihb.bankingapp.feature.servicenotifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HintListItemBinding
import app.notification.ServiceNotification
import de.prirovik.ihb.bankingapp.core.util.HtmlFormatter
import de.prirovik.ihb.mobile.app.R

class ServiceNotificationsAdapter(private val onDelete: (ServiceNotification) -> Unit, private val allowDelete: Boolean) : RecyclerView.Adapter<ServiceNotificationsAdapter.NotificationViewHolder>() {

    /**
     * Holds a row inflated from hint_list_item; the binding is recreated from itemView on every
     * bind.
     */
    class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            setIsRecyclable(true)
        }

        /**
         * A new click listener is set on each bind, so a recycled row deletes the notification it
         * currently shows, not an earlier one.
         */
        fun bind2(hint: ServiceNotification, onDelete: (ServiceNotification) -> Unit, allowDelete: Boolean) {
            val binding = HintListItemBinding.bind(itemView)
            binding.hintTitle.text = HtmlFormatter.stripLineBreaks(hint.titel)
            binding.hintMessage.text = HtmlFormatter.stripLineBreaks(hint.beschreibung)

            if (allowDelete) {
                binding.deleteButton.setOnClickListener { onDelete(hint) }
            } else {
                // Visibility is never set back to visible. That is consistent only because
                // allowDelete is the same for all rows of one adapter.
                binding.deleteButton.visibility = View.GONE
            }
        }
    }

    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private var items: List<ServiceNotification> = listOf<ServiceNotification>()

    init {
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind2(items[position], onDelete, allowDelete)
    }

    /**
     * Keeps the caller's list reference and does not copy it.
     */
    fun setItems(value: List<ServiceNotification>) {
        items = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflated with attachToRoot false, because RecyclerView attaches row views itself.
        val inflate = layoutInflater.inflate(R.layout.hint_list_item, parent, false)
        return NotificationViewHolder(inflate)
    }

    override fun getItemCount() = items.size
}
