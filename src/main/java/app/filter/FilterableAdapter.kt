/*
 * Contract through which match filters read an adapter's items and notify it.
 */
package app.filter

import android.widget.Filterable

interface FilterableAdapter<T> : Filterable
{
    fun getItems(): List<T>
    fun notifyDataSetChanged()
    fun notifyDataSetInvalidated()
}
