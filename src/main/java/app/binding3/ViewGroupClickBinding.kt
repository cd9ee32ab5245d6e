/*
 * Attaches a click listener, built by a subclass, to each direct child of a group, passing the
 * child's position so one subclass can tell children apart by index.
 */
package app.binding3

import android.view.View
import android.view.ViewGroup
import app.presenters.BindingBase

/**
 * A generic [ViewGroup] binding that creates a [View.OnClickListener] for every direct child.
 *
 */
abstract class ViewGroupClickBinding(private val groupLayout: ViewGroup) : BindingBase() {

    override fun bind() {
        var i = 0
        // The count is read at each call, so children added after bind get no listener until bind
        // runs again; e.g. three children get listeners for indices 0, 1 and 2.
        val childCount = groupLayout.childCount
        while (i < childCount) {
            groupLayout.getChildAt(i).setOnClickListener(createClickListener(i))
            i++
        }
    }

    override fun unbind() {
        var i = 0
        val childCount = groupLayout.childCount
        while (i < childCount) {
            groupLayout.getChildAt(i).setOnClickListener(null)
            i++
        }
    }

    protected abstract fun createClickListener(index: Int): View.OnClickListener
}
