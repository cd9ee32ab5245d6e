/*
 * Two-sided selector whose state is mirrored in a switch, two checkable side texts and two slice
 * views. Switch toggles, text taps and the public select methods all end in applySelection. It
 * stores leftSelected, syncs every child view, then runs the optional selection listener. A
 * checked switch means the right side is selected.
 */
package de.prirovik.ihb.bankingapp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.binding.ViewDoubleswitchBinding;

public class DoubleSwitchView extends LinearLayout {
	private ViewDoubleswitchBinding binding;
	private boolean leftSelected;
	private Runnable selectionListener;

	public DoubleSwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void selectDefault() {
		selectLeft();
	}

	private void applySelection(boolean selectLeft) {
		leftSelected = selectLeft;
		// If this changes the switch state, its checked listener re-enters applySelection with the
		// same side. The views stay consistent, but the selection listener can run more than once
		// for one change.
		binding.switchButton.setChecked(!selectLeft);
		binding.textLeft.setChecked(selectLeft);
		binding.textRight.setChecked(!selectLeft);
		binding.sliceLeft.setVisibility(selectLeft ? VISIBLE : INVISIBLE);
		binding.sliceRight.setVisibility(selectLeft ? INVISIBLE : VISIBLE);
		if (selectionListener != null) {
			selectionListener.run();
		}
	}

	private void initViews() {

		binding = ViewDoubleswitchBinding.inflate(LayoutInflater.from(getContext()), this, true);


		binding.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean selectRight) {
				applySelection(!selectRight);
			}
		});

		binding.textLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				selectLeft();
			}
		});

		binding.textRight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				selectRight();
			}
		});

		// Runs before any selection listener can be set, so the initial left selection notifies
		// nobody.
		selectDefault();
	}

	public void selectLeft() {
		applySelection(true);
	}

	public void selectRight() {
		applySelection(false);
	}

	public boolean isLeftSelected() {
		return leftSelected;
	}

	/** Runs after each selection, whether the switch or a side's text was tapped. */
	public void setOnSelectionChangedListener(Runnable listener) {
		selectionListener = listener;
	}

	/**
	 * Replaces the built-in listener that selects this side, so tapping the text no longer changes
	 * the selection unless the new listener does; the same holds for the right side.
	 */
	public void setClickListenerLeft(OnClickListener clickListener) {
		binding.textLeft.setOnClickListener(clickListener);
	}

	public void setClickListenerRight(OnClickListener clickListener) {
		binding.textRight.setOnClickListener(clickListener);
	}

	public void setTextLeft(int id) {
		setTextLeft(getContext().getString(id));
	}

	public void setTextLeft(CharSequence text) {
		binding.textLeft.setText(text);
	}

	public void setTextRight(int id) {
		setTextRight(getContext().getString(id));
	}

	public void setTextRight(CharSequence text) {
		binding.textRight.setText(text);
	}
}
