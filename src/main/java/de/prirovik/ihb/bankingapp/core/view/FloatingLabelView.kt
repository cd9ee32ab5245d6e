/*
 * Wraps a Material TextInputLayout so that its inner edit text reports text and focus events back
 * to this layout. The layout uses those events to clear errors while the user types and to switch
 * the hint text appearance between an error style and a default style. Listeners are hooked onto
 * the edit text in onAttachedToWindow and removed in onDetachedFromWindow. Because of that,
 * external watchers and focus listeners are stored here and relayed from the layout's own
 * callbacks. Enabled and focusable state are pushed down to the edit text, and an optional
 * listener is told about enable changes.
 */
package de.prirovik.ihb.bankingapp.core.view

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.ui.dialog.EnableChangeListener
import app.ui.dialog.Enableable
import com.google.android.material.textfield.TextInputLayout
import de.prirovik.ihb.mobile.app.R
import kotlin.jvm.JvmOverloads

class FloatingLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr), TextWatcher, View.OnFocusChangeListener, Enableable {

    /**
     * Style resource ids read from attributes, with 0 meaning unset; the hint appearance is only
     * switched when the matching id is above 0.
     */
    private var defaultHintAppearance = 0
    private var errorHintAppearance = 0
    private var externalFocusListener: OnFocusChangeListener? = null
    private var externalTextWatcher: TextWatcher? = null
    /**
     * The focus listener the edit text had when listeners were attached; onFocusChange calls it so
     * that replacing the edit text's listener with this view does not silence it.
     */
    private var originalFocusListener: OnFocusChangeListener? = null
    /**
     * When true, typing leaves the current error in place instead of clearing it.
     */
    private var persistentError = false
    private var enableChangeListener: EnableChangeListener? = null

    init {
        initFromAttributes(context, attrs)
    }

    private fun attachListeners() {
        val textView = editText ?: return

        // Read before the edit text's listener is replaced on the next lines, so the earlier
        // listener can still be called from onFocusChange.
        originalFocusListener = textView.onFocusChangeListener
        textView.addTextChangedListener(this)
        textView.onFocusChangeListener = this
        textView.tag = this
    }

    private fun initFromAttributes(context: Context, attrs: AttributeSet?) {
        readStyleAttributes(context, attrs)
    }

    private fun readStyleAttributes(context: Context, attrs: AttributeSet?) {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.FloatingLabelView)
        // Indices into the FloatingLabelView styleable
        defaultHintAppearance = styledAttributes.getResourceId(1, 0)
        errorHintAppearance = styledAttributes.getResourceId(0, 0)
        persistentError = styledAttributes.getBoolean(2, false)
        // The typed array must not be read after it is recycled.
        styledAttributes.recycle()
    }

    private fun detachListeners() {
        val textView = editText ?: return

        textView.removeTextChangedListener(this)
        textView.onFocusChangeListener = null
    }

    override fun afterTextChanged(editable: Editable) {
        // With persistentError false, any edit clears the error before the external watcher sees
        // the change.
        if (!persistentError) {
            error = null
        }

        externalTextWatcher?.afterTextChanged(editable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detachListeners()
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // The edit text's earlier listener runs first, then the one given to
        // setOnFocusChangeListener.
        originalFocusListener?.onFocusChange(view, hasFocus)
        externalFocusListener?.onFocusChange(view, hasFocus)

        // The hint style changes only while an error is set: a focused field uses the error
        // appearance if one is configured, and otherwise the default appearance is used if
        // configured.
        if (error != null) {
            if (hasFocus && errorHintAppearance > 0) {
                setHintTextAppearance(errorHintAppearance)
            } else if (defaultHintAppearance > 0) {
                setHintTextAppearance(defaultHintAppearance)
            }
        }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // Each added child resets the layout's typeface to the default.
        setTypeface(Typeface.DEFAULT)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText?.isEnabled = enabled
        editText?.isFocusable = enabled
        editText?.isFocusableInTouchMode = enabled

        // A disabled field drops its error.
        if (!enabled) {
            error = null
        }

        enableChangeListener?.onEnabledChanged(this, enabled)
    }

    override fun setError(errorText: CharSequence?) {
        // Setting the same non-null error text again returns early, so the hint appearance is not
        // reapplied.
        if (errorText != null && error != null && error == errorText) {
            return
        }

        super.setError(errorText)

        // Null or empty text selects the default appearance; for example, setError("") reaches the
        // default branch even though super received the empty text.
        if (errorText != null && errorText.isNotEmpty() && errorHintAppearance > 0) {
            setHintTextAppearance(errorHintAppearance)
        } else if (defaultHintAppearance > 0) {
            setHintTextAppearance(defaultHintAppearance)
        }
    }

    override fun setFocusable(focusable: Boolean) {
        super.setFocusable(focusable)
        editText?.isFocusable = focusable
    }

    override fun setFocusableInTouchMode(focusableInTouchMode: Boolean) {
        super.setFocusableInTouchMode(focusableInTouchMode)
        editText?.isFocusableInTouchMode = focusableInTouchMode
    }

    override fun setOnFocusChangeListener(focusChangeListener: OnFocusChangeListener?) {
        // Also kept here so that onFocusChange, which receives the edit text's focus changes, can
        // relay them to this listener.
        super.setOnFocusChangeListener(focusChangeListener)
        externalFocusListener = focusChangeListener
    }

    fun setText(text: CharSequence?) {
        // Null is ignored, and the text is only written when the current text is not equal to the
        // given one.
        if (text != null && editText?.text != text) {
            editText?.setText(text)
        }
    }

    fun isPersistentError(): Boolean = persistentError

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        externalTextWatcher?.beforeTextChanged(charSequence, start, before, count)
    }

    fun getString() = getText()?.toString()

    fun getText() = editText?.text

    fun getTitle() = hint?.toString()

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        externalTextWatcher?.onTextChanged(charSequence, start, before, count)
    }

    override fun setOnEnabledChangeListener(listener: EnableChangeListener?) {
        enableChangeListener = listener
    }

    fun setPersistentError(persistentError: Boolean) {
        // Only affects later edits; an error that is already shown is not cleared here.
        this.persistentError = persistentError
    }

    fun setSelection(index: Int) {
        editText?.setSelection(index)
    }

    fun setTextColor(@ColorRes colorResId: Int) {
        editText?.setTextColor(ContextCompat.getColor(context, colorResId))
    }

    /**
     * Only one external watcher is held, so a new call replaces the previous one.
     */
    fun setTextWatcher(textWatcher: TextWatcher?) {
        this.externalTextWatcher = textWatcher
    }

}
