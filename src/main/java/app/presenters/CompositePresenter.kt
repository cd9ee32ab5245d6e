/*
 * Groups several fragment callbacks so they connect together in list order and disconnect in
 * reverse, tearing down later presenters before earlier ones.
 */
package app.presenters

import de.prirovik.ihb.bankingapp.core.databinding.fragment.FragmentCallback
import java.util.LinkedList

open class CompositePresenter(presenters: List<FragmentCallback>) : BindingBase() {

    constructor(vararg presenters: FragmentCallback) : this(presenters.toList())


    /**
     * Copied into a LinkedList, whose descendingIterator provides the reverse walk in disconnect.
     */
    private val presenters = LinkedList(presenters)


    override fun connect() {
        for (presenter in presenters) {
            presenter.connect()
        }
    }

    // Disconnects in the reverse order of connecting
    override fun disconnect() {
        val it = presenters.descendingIterator()

        while (it.hasNext()) {
            val presenter = it.next()
            presenter.disconnect()
        }
    }
}
