/*
 * Base PagerAdapter whose pages are plain Views. Subclasses build and release each page, while
 * this class adds and removes pages in the container. It also keeps a position-to-view map, so
 * getViewAt can reach pages that are currently instantiated.
 */
package ui.pager2

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

abstract class ViewPagerAdapter(val context: Context) : PagerAdapter() {

    /**
     * Holds only live pages: each is put in instantiateItem and removed in destroyItem.
     */
    private val views = SparseArray<View?>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = createItem(position, container)
        views.put(position, view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        // releaseItem runs while the view is still attached to the container.
        releaseItem(view, position, container)
        container.removeView(view)
        views.remove(position)
    }

    protected abstract fun createItem(position: Int, parent: ViewGroup): View

    protected abstract fun releaseItem(view: View, position: Int, parent: ViewGroup)

    fun getViewAt(position: Int): View? {
        // Null for any position that is not instantiated at the moment.
        return views[position]
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself as its key, so a page matches its key only
        // by identity.
        return view === obj
    }
}
