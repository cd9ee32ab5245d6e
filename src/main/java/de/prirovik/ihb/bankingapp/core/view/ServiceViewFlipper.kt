/*
 * A three-state flipper whose child 0 is the content, child 1 a loading view and child 2 an error
 * view with a text and a retry button. When the child count reaches childCountForSetup,
 * onViewAdded runs initViews. That binds the error text and retry button by id and switches to
 * loading. showLoading, showError and showContent only change displayedChild, so the inherited
 * auto-height logic resizes the children on every switch. showError stores the error that the
 * error text's click and long-click handlers later show in a dialog.
 */
package de.prirovik.ihb.bankingapp.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import app.errors2.AppError
import app.errors3.ErrorMapper
import app.errors3.ErrorMapperFactory
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.mobile.app.R

open class ServiceViewFlipper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AutoHeightViewFlipper(context, attrs) {
    private val errorMapper: ErrorMapper
    private var errorText: TextView? = null
    private var retryButton: View? = null
    private var appError: AppError? = null

    /**
     * initViews runs whenever the child count equals this value exactly. Adding children beyond it
     * does not trigger it again.
     */
    protected var childCountForSetup = 3

    init {
        errorMapper = ErrorMapperFactory.create(context)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (childCount == childCountForSetup) {
            initViews()
        }
    }

    protected open fun initViews() {
        bindViews(R.id.error_text, R.id.retry_button)
    }

    fun bindViews(@IdRes errorTextId: Int, @IdRes retryButtonId: Int) {
        // Switching to loading first makes the loading child the one shown as soon as the views
        // are bound.
        showLoading()
        // findViewById searches all descendants, so these ids may sit anywhere inside the
        // children.
        retryButton = findViewById(retryButtonId)
        val errorText = findViewById<TextView>(errorTextId)
        errorText.setOnClickListener { view: View -> reportErrorOnClick(view) }
        errorText.setOnLongClickListener { view: View -> copyErrorOnLongClick(view) }
        this.errorText = errorText
    }

    fun showLoading() {
        displayedChild = 1
    }

    fun showError(appError: AppError?) {
        // The error is kept even when null, so a later click on the error text shows nothing.
        this.appError = appError
        if (appError != null) {
            errorText?.text = errorMapper.resolve(appError).formatMessage()
            errorText?.setTextColor(ContextCompat.getColor(context, R.color.font_primary))
        } else {
            // A null error still switches to the error child, with empty text in the disabled
            // color.
            errorText?.text = ""
            errorText?.setTextColor(ContextCompat.getColor(context, R.color.label_text_disabled))
        }
        displayedChild = 2
    }

    fun showContent() {
        displayedChild = 0
    }

    fun setOnRetryClickListener(retryListener: OnClickListener?) {
        // retryButton is null until bindViews has run, so a listener set earlier is dropped.
        retryButton?.also {
            it.setOnClickListener(retryListener)
        }
    }

    private fun reportErrorOnClick(view: View) {
        appError?.let {
            MessageHelper.showErrorDialog(context, it)
        }
    }

    /**
     * Returns false when no error is stored, so the long press is not consumed. Otherwise it shows
     * the same dialog as a plain click and consumes it.
     */
    private fun copyErrorOnLongClick(view: View): Boolean {
        appError?.let {
            MessageHelper.showErrorDialog(context, it)
        } ?: return false
        return true
    }
}
