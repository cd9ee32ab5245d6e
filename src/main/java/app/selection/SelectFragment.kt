package app.selection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import app.binding.ListSelectBinding
import app.ui.adapter.SortableListAdapter
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.util.HtmlFormatter
import de.prirovik.ihb.bankingapp.core.view.ServiceEmptyViewFlipper

/**
 * Dient der Darstellung einer Auswahlliste.
 *
 * @param T Nutzdatentyp der Auswahlelemente
 */

abstract class SelectFragment<T> protected constructor() : BindingFragment() {
    /**
     * Only set in onCreateView, so all methods using it must run after the view has been created.
     */
    protected lateinit var binding: ListSelectBinding

    protected var adapter: SortableListAdapter<Item<T>>? = null
        private set


    interface Item<T> {
        /**
         * Anzeigewert des Auswahlelements.
         */

        val value: T

        /**
         * Wird aufgerufen, wenn ein Listenelement ausgewählt wird.
         */
        fun select()
    }

    protected abstract fun createAdapter(context: Context, items: List<Item<T>>): SortableListAdapter<Item<T>>

    protected fun setItems(items: List<Item<T>>) {
        // Copies the list, so later changes to the caller's list do not reach the adapter. The
        // fragment must be attached, or the non-null assertion throws.
        adapter = createAdapter(context!!, ArrayList(items))
        binding.listView.setAdapter(adapter)

        // An empty list shows the empty state instead of an empty list view.
        if (items.isEmpty()) {
            viewFlipper.showEmpty()
        } else {
            viewFlipper.showContent()
        }
    }

    protected val viewFlipper: ServiceEmptyViewFlipper
        get() = binding.viewFlipper

    protected fun showMessage(text: String) {
        // The text is converted to HTML, so line breaks in it turn into visible line breaks.
        binding.intro.text = HtmlFormatter.toHtmlWithLineBreaks(text)
        binding.intro.visibility = View.VISIBLE
    }

    override fun initPresenters() {
        // Nicht verwendet
    }

    override fun initViews() {
        // Nicht verwendet
    }

    protected fun enableSingleChoice() {
        // Call after onCreateView, because binding must already be initialised.
        binding.listView.choiceMode = AbsListView.CHOICE_MODE_SINGLE
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ListSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initActions() {
        binding.listView.setOnItemClickListener { _, _, position, _ ->
            val item = adapter?.getItem(position)
            item?.select()
        }
    }
}
