/*
 * Extends ServiceViewFlipper with a fourth child for the empty state, which holds a text view for
 * an empty-result message. initViews binds the error text, retry button and empty text by fixed
 * ids, and showEmpty switches to child index 3.
 */
package de.prirovik.ihb.bankingapp.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import de.prirovik.ihb.mobile.app.R
import kotlin.jvm.JvmOverloads

class ServiceEmptyViewFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ServiceViewFlipper(context, attrs) {

    private var emptyTextView: TextView? = null

    init {
        childCountForSetup = 4
    }

    fun bindViews(@IdRes errorTextId: Int, @IdRes retryButtonId: Int, @IdRes emptyTextId: Int) {
        super.bindViews(errorTextId, retryButtonId)

        // The non-null cast throws if no view has this id or if the view found is not a TextView.
        emptyTextView = findViewById<View>(emptyTextId) as TextView
    }

    fun setEmptyText(@StringRes text: Int) {
        // Both setters do nothing until bindViews has found the empty text view.
        emptyTextView?.setText(text)
    }

    fun setEmptyText(text: String?) {
        emptyTextView?.text = text
    }

    override fun initViews() {
        bindViews(R.id.error_text, R.id.retry_button, R.id.empty_text)
    }

    fun showEmpty() {
        displayedChild = SERVICE_EMPTY_STATE
    }

    companion object {

        private const val SERVICE_EMPTY_STATE = 3

    }

}
