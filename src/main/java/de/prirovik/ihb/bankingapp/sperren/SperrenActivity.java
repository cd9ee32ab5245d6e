/*
 * Activity for the Sperren flow that starts SperrenFragment as the root fragment when the
 * navigator asks for the first fragment.
 */
package de.prirovik.ihb.bankingapp.sperren;

import de.prirovik.ihb.bankingapp.framework.activity.NavigatorActivity;
import de.prirovik.ihb.bankingapp.framework.activity.navigator.FragmentNavigator;

public class SperrenActivity extends NavigatorActivity {
	@Override
	protected void onStartFragment(FragmentNavigator navigator) {
		navigator.startRootFragment(SperrenFragment.class);
	}
}
