/*
 * Bare host activity for tests. It inflates activity_test through data binding and starts no
 * fragment, and callers insert their own views into the layout's container through addView.
 */
package de.prirovik.ihb.bankingapp.test;

import android.databinding.DataBindingUtil;
import android.view.View;

import de.prirovik.banking.bankingapp.binding.ActivityTestBinding;
import de.prirovik.ihb.bankingapp.framework.activity.NavigatorActivity;
import de.prirovik.ihb.bankingapp.framework.activity.navigator.FragmentNavigator;
import de.prirovik.ihb.bankingapp.view.ActivityCallbacks;
import de.prirovik.ihb.mobile.app.R;

public class UnitTestActivity extends NavigatorActivity implements ActivityCallbacks {

	private ActivityTestBinding binding;


	@Override
	protected void onCreateView() {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_test);
	}

	@Override
	protected void onStartFragment(FragmentNavigator navigator) {

	}

	/**
	 * Call this only after onCreateView has assigned binding; before that, binding is null and
	 * this line throws a NullPointerException.
	 */
	public void addView(View view) {
		binding.container.addView(view);
	}

}
