package de.prirovik.ihb.bankingapp.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import de.prirovik.banking.bankingapp.binding.ViewDoubleswitchBinding;
import de.prirovik.ihb.mobile.app.R;

public class DoubleSwitchView extends LinearLayout {
	private ViewDoubleswitchBinding binding;
	private boolean leftSelected;

	public DoubleSwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void selectDefault() {
		selectLeft();
	}

	private void applySelection(boolean selectLeft) {
		leftSelected = selectLeft;
		binding.doubleSwitch.setChecked(!selectLeft);
		binding.buttonLeft.setChecked(selectLeft);
		binding.buttonRight.setChecked(!selectLeft);
		binding.indicatorLeft.setVisibility(selectLeft ? VISIBLE : INVISIBLE);
		binding.indicatorRight.setVisibility(selectLeft ? INVISIBLE : VISIBLE);
	}

	private void initViews() {

		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_doubleswitch, this, true);


		binding.doubleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean selectRight) {
				applySelection(!selectRight);
			}
		});

		binding.buttonLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				selectLeft();
			}
		});

		binding.buttonRight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				selectRight();
			}
		});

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

	public void setClickListenerLeft(OnClickListener clickListener) {
		binding.buttonLeft.setOnClickListener(clickListener);
	}

	public void setClickListenerRight(OnClickListener clickListener) {
		binding.buttonRight.setOnClickListener(clickListener);
	}

	public void setTextLeft(int id) {
		setTextLeft(getContext().getString(id));
	}

	public void setTextLeft(CharSequence text) {
		binding.buttonLeft.setText(text);
	}

	public void setTextRight(int id) {
		setTextRight(getContext().getString(id));
	}

	public void setTextRight(CharSequence text) {
		binding.buttonRight.setText(text);
	}
}
