/*
 * TextInputLayout that hooks into its EditText while attached to a window, registering itself as
 * text watcher and focus listener. It forwards every event to one user watcher and to both the
 * EditText's earlier focus listener and the user's. It clears the error on text change unless the
 * error is persistent, and also clears it on disable. It switches the hint text appearance between
 * an error style and an error-with-focus style read from XML. Enabled and focusable changes are
 * pushed down to the EditText.
 */
package de.prirovik.ihb.bankingapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class FloatingLabelView extends TextInputLayout implements TextWatcher, View.OnFocusChangeListener, FloatingLabel {
	/**
	 * Style resource ids; 0 means none and is skipped by the > 0 checks.
	 */
	private int errorTextAppearance;
	private int errorFocusTextAppearance;
	private TextWatcher userTextWatcher;

	private OnFocusChangeListener focusListener;
	private OnFocusChangeListener originalFocusListener;
	private EnabledChangeListener enabledChangeListener;
	private boolean persistentError = false;

	public FloatingLabelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FloatingLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void attachWatchers() {
		EditText e = getEditText();
		if (e == null) {
			return;
		}

		// Saved before being replaced, so onFocusChange can still call the listener that was on
		// the EditText.
		originalFocusListener = e.getOnFocusChangeListener();
		e.addTextChangedListener(this);
		e.setOnFocusChangeListener(this);
		// The tag lets code that holds only the EditText reach this label.
		e.setTag(this);
	}

	private void detachWatchers() {
		EditText e = getEditText();
		if (e == null) {
			return;
		}
		e.removeTextChangedListener(this);
		e.setOnFocusChangeListener(null);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, de.prirovik.banking.bankingapp.R.styleable.FloatingLabelView);

		if (a != null) {
			errorTextAppearance = a.getResourceId(1, 0);
			errorFocusTextAppearance = a.getResourceId(0, 0);
			persistentError = a.getBoolean(2, false);
			a.recycle();
		}
	}

	private void init(Context context, AttributeSet attrs) {
		readAttributes(context, attrs);
	}

	public boolean isPersistentError() {
		return persistentError;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Any edit clears the error unless persistentError is set, for example from the XML flag.
		if (!persistentError) {
			setError(null);
		}

		if (userTextWatcher != null) {
			userTextWatcher.afterTextChanged(s);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		if (userTextWatcher != null) {
			userTextWatcher.beforeTextChanged(s, start, count, after);
		}
	}

	public String getString() {
		if (getEditText() != null) {
			return getText().toString();
		}
		return null;
	}

	public Editable getText() {
		if (getEditText() != null) {
			return getEditText().getText();
		}
		return null;
	}

	public String getTitle() {
		CharSequence hint = getHint();
		if (hint != null) {
			return hint.toString();
		}
		return null;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		attachWatchers();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		detachWatchers();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (originalFocusListener != null) {
			originalFocusListener.onFocusChange(v, hasFocus);
		}

		if (focusListener != null) {
			focusListener.onFocusChange(v, hasFocus);
		}

		// The hint appearance is switched only while an error is shown. Focus with a focus style
		// set picks that style; otherwise the plain error style is used.
		if (getError() == null) {
			return;
		}

		int appearance = 0;
		if (hasFocus && errorFocusTextAppearance > 0) {
			appearance = errorFocusTextAppearance;
		} else if (errorTextAppearance > 0) {
			appearance = errorTextAppearance;
		}

		if (appearance > 0) {
			setHintTextAppearance(appearance);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (userTextWatcher != null) {
			userTextWatcher.onTextChanged(s, start, before, count);
		}
	}

	@Override
	public void onViewAdded(View child) {
		super.onViewAdded(child);

		// Resets the typeface every time a child is added.
		setTypeface(Typeface.DEFAULT);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);

		if (getEditText() != null) {
			getEditText().setEnabled(enabled);
			getEditText().setFocusable(enabled);
			getEditText().setFocusableInTouchMode(enabled);
		}

		// Disabling always clears the error, even a persistent one.
		if (!enabled) {
			setError(null);
		}

		if (enabledChangeListener != null) {
			enabledChangeListener.onEnabledChanged(this, enabled);
		}
	}

	@Override
	public void setError(CharSequence error) {

		// Setting the same non-null error again returns early, so the appearance is not reapplied;
		// null always passes through.
		if (error != null && getError() != null && getError().equals(error)) {
			return;
		}
		super.setError(error);

		int appearance = 0;
		// Example: a non-empty error with a focus style set picks that style; null or an empty
		// error picks the plain error style if one is set.
		if (error != null && error.length() > 0 && errorFocusTextAppearance > 0) {
			appearance = errorFocusTextAppearance;
		} else if (errorTextAppearance > 0) {
			appearance = errorTextAppearance;
		}

		if (appearance > 0) {
			setHintTextAppearance(appearance);
		}
	}

	@Override
	public void setFocusable(boolean focusable) {
		super.setFocusable(focusable);

		if (getEditText() != null) {
			getEditText().setFocusable(focusable);
		}
	}

	@Override
	public void setFocusableInTouchMode(boolean focusableInTouchMode) {
		super.setFocusableInTouchMode(focusableInTouchMode);

		if (getEditText() != null) {
			getEditText().setFocusableInTouchMode(focusableInTouchMode);
		}
	}

	@Override
	public void setOnEnabledChangeListener(EnabledChangeListener listener) {
		enabledChangeListener = listener;
	}

	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener l) {
		// Also kept so that focus changes of the EditText are forwarded to the same listener.
		super.setOnFocusChangeListener(l);

		focusListener = l;
	}

	public void setPersistentError(boolean persistentError) {
		this.persistentError = persistentError;
	}

	public void setSelection(int start) {
		if (getEditText() != null) {
			getEditText().setSelection(start);
		}
	}

	public void setText(CharSequence text) {
		if (getEditText() != null && text != null && !getEditText().equals(text)) {
			getEditText().setText(text);
		}
	}

	/**
	 * Takes a color resource id, resolved through ContextCompat.
	 */
	public void setTextColor(int color) {
		if (getEditText() != null) {
			getEditText().setTextColor(ContextCompat.getColor(getContext(), color));
		}
	}


	/**
	 * Only one user watcher is kept; a new one replaces the last.
	 */
	public void setTextWatcher(TextWatcher watcher) {
		userTextWatcher = watcher;
	}
}
