/*
 * Test host activity that inflates activity_test through data binding. Instead of using the
 * FragmentNavigator it is handed, it starts the navigation returned by
 * StartFragment2.createNavigation through the static Navigator, with this activity as the context.
 */
package de.prirovik.ihb.bankingapp.test;

import android.databinding.DataBindingUtil;

import de.prirovik.banking.bankingapp.binding.ActivityTestBinding;
import de.prirovik.ihb.bankingapp.framework.Navigator;
import de.prirovik.ihb.bankingapp.framework.activity.NavigatorActivity;
import de.prirovik.ihb.bankingapp.framework.activity.navigator.FragmentNavigator;
import de.prirovik.ihb.bankingapp.start.StartFragment2;
import de.prirovik.ihb.bankingapp.view.ActivityCallbacks;
import de.prirovik.ihb.mobile.app.R;

public class UiTestActivity extends NavigatorActivity implements ActivityCallbacks {

	private ActivityTestBinding binding;

	@Override
	protected void onCreateView() {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_test);
	}

	@Override
	protected void onStartFragment(FragmentNavigator navigator) {
		Navigator.startNavigation(this, StartFragment2.createNavigation());
	}

}
