/*
 * Wraps a FloatingLabelView whose edit text cannot be typed into; a separate trigger frame takes
 * clicks and forwards them to a listener. Text, hint, enabled state and values are all delegated
 * to the inner label. Construction reads the title and hint attributes, inflates the layout, then
 * writes the values into the label. This order matters because the label exists only after
 * inflation.
 */
package de.prirovik.ihb.bankingapp.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import de.prirovik.ihb.mobile.app.R;

public class FloatingLabelTriggerView extends FrameLayout {
	private FloatingLabelView floatingLabel;
	private EditText editText;
	private FrameLayout trigger;
	private View eraseIcon;
	private String title;
	private String hintText;

	public FloatingLabelTriggerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void applyTexts() {
		// The title attribute becomes the label's text; a null title is ignored by
		// FloatingLabelView.setText.
		setText(title);
		setHint(hintText);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.FloatingLabelTriggerView);

		if (a != null) {
			// Indices are positions in the FloatingLabelTriggerView styleable array; missing
			// attributes leave the fields null.
			title = a.getString(1);
			hintText = a.getString(0);
			a.recycle();
		}
	}

	private void init(Context context, AttributeSet attrs) {
		readAttributes(context, attrs);
		initViews();
		applyTexts();
	}

	private void initViews() {
		View root = inflate(getContext(), R.layout.view_floatinglabel_trigger, this);

		floatingLabel = (FloatingLabelView) root.findViewById(R.id.floatinglabel);
		editText = (EditText) root.findViewById(R.id.edittext);
		trigger = (FrameLayout) root.findViewById(R.id.trigger);
		eraseIcon = root.findViewById(R.id.erase);

		// Not focusable and with TYPE_NULL input, so no keyboard opens for this field.
		editText.setFocusable(false);
		editText.setInputType(InputType.TYPE_NULL);
	}

	public EditText getEditText() {
		return editText;
	}

	public View getEraseIcon() {
		return eraseIcon;
	}

	public FloatingLabelView getFloatingLabel() {
		return floatingLabel;
	}

	public CharSequence getHint() {
		return floatingLabel.getHint();
	}

	public String getString() {
		return floatingLabel.getString();
	}

	public Editable getText() {
		return floatingLabel.getText();
	}

	public String getTitle() {
		return floatingLabel.getTitle();
	}

	public FrameLayout getTrigger() {
		return trigger;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);

		floatingLabel.setEnabled(enabled);
		trigger.setEnabled(enabled);
	}

	public void setHint(CharSequence hint) {
		floatingLabel.setHint(hint);
	}

	@Override
	public void setOnClickListener(final OnClickListener listener) {
		trigger.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!floatingLabel.isEnabled()) {
					return;
				}

				listener.onClick(view);
				FloatingLabelTriggerView.this.requestFocus();
			}
		});
	}

	public void setText(CharSequence text) {
		floatingLabel.setText(text);
	}
}
