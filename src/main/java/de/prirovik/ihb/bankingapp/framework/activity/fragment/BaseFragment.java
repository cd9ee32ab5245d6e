/*
 * A support-library Fragment base that works with a FragmentNavigator: it resolves its navigator,
 * activity, context and toolbar either from a navigator set on it or from the hosting
 * NavigatorActivity. onActivityCreated sets the action bar title for top-level fragments, then
 * calls onFirstStart on the first call for this instance and onFollowingStart on every later call.
 * Those two hooks log an event named after the navigator's current fragment class, but only when a
 * navigator was set. Subclasses override hooks such as getDisplayTitle, isDisplayHomeAsClose and
 * onSaveCustomState/onLoadCustomState, and the four transition animation ids are kept here with
 * getters and setters.
 */
package de.prirovik.ihb.bankingapp.framework.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import de.prirovik.ihb.bankingapp.App;
import de.prirovik.ihb.bankingapp.logging.AppCenterLogger;
import de.prirovik.ihb.bankingapp.framework.activity.AppActivity;
import de.prirovik.ihb.bankingapp.framework.activity.NavigatorActivity;
import de.prirovik.ihb.bankingapp.framework.activity.navigator.FragmentNavigator;
import de.prirovik.ihb.bankingapp.util.StringResources;
import de.prirovik.ihb.mobile.app.R;

public class BaseFragment extends Fragment {

	/**
	 * Default transition resource ids, read through the getters; each instance may replace them
	 * with the setters.
	 */
	private int enterForwardAnimation = R.anim.slide_in_to_front;
	private int exitForwardAnimation = R.anim.scale_out_to_back;
	private int enterBackwardAnimation = R.anim.scale_in_from_back;
	private int exitBackwardAnimation = R.anim.slide_out_from_front;
	/**
	 * Optional navigator set through setFragmentNavigator; while it is null, navigator and
	 * activity lookups fall back to the hosting activity.
	 */
	private FragmentNavigator fragmentNavigator;

	/**
	 * Plain instance field, so a newly created instance of this fragment starts at true again and
	 * gets onFirstStart once more.
	 */
	private boolean firstStart = true;


	/**
	 * Logs nothing when no navigator was set; the event name is the class of the navigator's
	 * current fragment, which need not be this fragment.
	 */
	private void activateAppCenterLog(String eventPrefix) {
		if (fragmentNavigator != null) {
			AppCenterLogger.logEvent(eventPrefix, fragmentNavigator.getCurrentFragment().getClass().getName());
		}
	}

	/**
	 * A null title from getDisplayTitle leaves the action bar title unchanged.
	 */
	private void updateTitle() {
		String displayTitle = getDisplayTitle();
		if (displayTitle != null) {
			setDisplayTitle(displayTitle);
		}
	}

	public void beforeFirstStart() {
		activateAppCenterLog("Before first Start");
	}

	public void beforeFollowingStart() {
		activateAppCenterLog("Before following Start");
	}

	public void finishFragment() {
		// A false result from popFragment is treated as nothing to pop, so the whole activity is
		// closed instead.
		if (!getFragmentNavigator().popFragment()) {
			getActivity().finish();
		}
	}

	public ActionBar getActionBar() {
		// Throws ClassCastException if the host activity is not an AppActivity.
		return ((AppActivity) getActivity()).getSupportActionBar();
	}

	public FragmentNavigator getActivityFragmentNavigator() {
		return getNavigatorActivity().getFragmentNavigator();
	}

	/**
	 * Unlike the framework method, this falls back when the fragment is detached: first to the
	 * navigator's activity, then to App.instance.
	 */
	@Override
	public Context getContext() {
		Context context = super.getContext();
		if (context != null) {
			return context;
		}

		// Fall back to the navigator's activity, then to the application
		NavigatorActivity navigatorActivity = getNavigatorActivity();
		if (navigatorActivity != null) {
			return navigatorActivity;
		}

		return App.instance;
	}

	public String getDisplayTitle() {
		return null;
	}

	public int getEnterBackwardAnimation() {
		return enterBackwardAnimation;
	}

	public int getEnterForwardAnimation() {
		return enterForwardAnimation;
	}

	public int getExitBackwardAnimation() {
		return exitBackwardAnimation;
	}

	public int getExitForwardAnimation() {
		return exitForwardAnimation;
	}

	/**
	 * A navigator set on this fragment takes precedence over the activity's, so finishFragment
	 * pops within that navigator.
	 */
	public FragmentNavigator getFragmentNavigator() {
		if (fragmentNavigator != null) {
			return fragmentNavigator;
		} else {
			return getActivityFragmentNavigator();
		}
	}

	/**
	 * Without a set navigator this casts the attached activity, which is null while the fragment
	 * is detached and throws if the host is not a NavigatorActivity.
	 */
	public NavigatorActivity getNavigatorActivity() {
		if (fragmentNavigator != null) {
			return fragmentNavigator.getNavigatorActivity();
		} else {
			return (NavigatorActivity) super.getActivity();
		}
	}

	public final CharSequence getSpannedBoldParameter(int parameterizedStringId, String boldParameter) {
		return StringResources.getSpannedBoldParameter(parameterizedStringId, boldParameter);
	}

	public final String getStringBoldParameter(int parameterizedStringId, String boldParameter) {
		return StringResources.getStringBoldParameter(parameterizedStringId, boldParameter);
	}

	public Toolbar getToolBar() {
		return getNavigatorActivity().getToolBar();
	}

	/**
	 * When true, onBackPressed finishes the activity instead of reporting the back press as
	 * unhandled.
	 */
	public boolean isDisplayHomeAsClose() {
		return false;
	}

	public boolean isDisplayHomeAsUpEnabled() {
		return true;
	}

	/**
	 * Public entry for restoring state; subclasses put their logic in onLoadCustomState, the
	 * counterpart of saveCustomState.
	 */
	public void loadCustomState(Bundle bundle) {
		onLoadCustomState(bundle);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Only a fragment without a parent sets the title, so child fragments do not overwrite
		// their parent's title.
		if (getParentFragment() == null) {
			updateTitle();
		}

		// The flag is cleared on the first call, so the second and every later onActivityCreated
		// on this instance go to onFollowingStart.
		if (firstStart) {
			firstStart = false;
			onFirstStart();
		} else {
			onFollowingStart();
		}
	}

	/**
	 * Returns true when the event was consumed; false leaves the default back handling to the
	 * caller.
	 */
	public boolean onBackPressed() {
		if (isDisplayHomeAsClose()) {
			getActivity().finish();
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every subclass takes part in the options menu, and instance retention is off, so the
		// fragment is recreated along with its activity.
		setHasOptionsMenu(true);
		setRetainInstance(false);
	}

	public void onDelete() {

	}

	public void onFirstStart() {
		activateAppCenterLog("First Start");
	}

	public void onFollowingStart() {
		activateAppCenterLog("Following Start");
	}

	public void onInstantiate() {

	}

	protected void onLoadCustomState(Bundle bundle) {

	}

	protected void onSaveCustomState(Bundle bundle) {

	}

	/**
	 * Builds a new Bundle and lets the subclass fill it; if the hook adds nothing, the returned
	 * bundle is empty.
	 */
	public Bundle saveCustomState() {
		Bundle bundle = new Bundle();
		onSaveCustomState(bundle);
		return bundle;
	}

	public void setDisplayTitle(String title) {
		// Throws NullPointerException if the activity has no support action bar.
		getActionBar().setTitle(title);
	}

	public void setEnterBackwardAnimation(int enterBackwardAnimation) {
		this.enterBackwardAnimation = enterBackwardAnimation;
	}

	public void setEnterForwardAnimation(int enterForwardAnimation) {
		this.enterForwardAnimation = enterForwardAnimation;
	}

	public void setExitBackwardAnimation(int exitBackwardAnimation) {
		this.exitBackwardAnimation = exitBackwardAnimation;
	}

	public void setExitForwardAnimation(int exitForwardAnimation) {
		this.exitForwardAnimation = exitForwardAnimation;
	}

	public void setFragmentNavigator(FragmentNavigator fragmentNavigator) {
		this.fragmentNavigator = fragmentNavigator;
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// Started from the activity, so the result goes to the activity's onActivityResult with
		// the request code unchanged rather than to this fragment.
		getNavigatorActivity().startActivityForResult(intent, requestCode);
	}

	/**
	 * Same routing as above for the variant with options.
	 */
	@SuppressLint("RestrictedApi")
	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		getNavigatorActivity().startActivityForResult(intent, requestCode, options);
	}

}
