/*
 * Runs a multi-step process: a child FragmentNavigator shows one page at a time in the
 * page_content container, a step indicator shows the position, and a VisibilityAnimator shows or
 * hides the next-button bar. Subclasses call startProzess with the first page's navigation and the
 * step count, and onViewCreated then starts that root page. Each page registers the navigation for
 * the step after it with setNextProzessNavigation, which stores it at the current page index, and
 * startNextPage pushes that page. On every page change the navigator listener drops entries beyond
 * the page now shown and refreshes the button and the indicator.
 */
package de.prirovik.ihb.bankingapp.framework.activity.fragment.prozess;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.prirovik.banking.bankingapp.binding.FragmentProzessNeuBinding;
import de.prirovik.ihb.bankingapp.animation.VisibilityAnimator;
import de.prirovik.ihb.bankingapp.ui.fragment.DataBindingFragment;
import de.prirovik.ihb.bankingapp.framework.activity.NavigatorActivity;
import de.prirovik.ihb.bankingapp.framework.activity.fragment.BaseFragment;
import de.prirovik.ihb.bankingapp.framework.activity.navigator.FragmentNavigator;
import de.prirovik.ihb.bankingapp.framework.activity.navigator.SingleFragmentNavigator;
import de.prirovik.ihb.bankingapp.util.ArrayUtils;
import de.prirovik.ihb.mobile.app.R;

import java.util.List;

public abstract class ProzessFragment extends DataBindingFragment {

	/**
	 * Inflated in onCreateView; initProzess and updatePageControls dereference it, so they must
	 * not run before the view exists.
	 */
	protected FragmentProzessNeuBinding binding;
	protected FragmentNavigator fragmentPageNavigator;
	/**
	 * Navigation for step 0, set by startProzess; onViewCreated needs it to be non-null.
	 */
	private ProzessNavigation navigationFirst;
	/**
	 * Entry i holds the button and navigation leading from step i to step i + 1;
	 * setNextProzessNavigation trims the list to the current step index before appending, so the
	 * list reaches at most one entry past the page shown.
	 */
	private List<ButtonNavigation> navigationList;
	private int prozessStepsTotal;
	private VisibilityAnimator visibilityAnimator;


	private int getFragmentSize() {
		return fragmentPageNavigator.getFragmentSize();
	}

	/**
	 * Zero-based: with three pages on the navigator's stack the index is 2.
	 */
	private int getFragmentStepIndex() {
		return getFragmentSize() - 1;
	}

	private boolean hasNextNavigation() {
		// True when the current page has its own entry, e.g. two pages shown (index 1) and list
		// size 2 means entry 1 leads onward.
		return getFragmentSize() == navigationList.size();
	}

	private void initProzess() {
		binding.stepIndicator.setStepsTotal(prozessStepsTotal);

		visibilityAnimator = new VisibilityAnimator(binding.nextButtonLayout);
		visibilityAnimator.setVisible(false);

		// On each page change the list is cut to stepIndex + 1 entries; after going back from step
		// 2 to step 1, entry 1 stays so the next button reappears, while entries for later steps
		// are dropped.
		fragmentPageNavigator.addFragmentListener(fragment -> ProzessFragment.this.resetProzessNavigations(1));
	}

	/**
	 * Removes from the end until at most stepIndex + leftShift entries remain; a leftShift of 0
	 * also drops the current page's own next entry.
	 */
	private void resetProzessNavigations(int leftShift) {
		while (navigationList.size() > getFragmentStepIndex() + leftShift) {
			navigationList.remove(navigationList.size() - 1);
		}
		updatePageControls();
	}

	/**
	 * Returns the navigation that opened the page now shown.
	 */
	public ProzessNavigation getCurrentProzessNavigation() {
		int fragmentStepIndex = getFragmentStepIndex();
		if (fragmentStepIndex == 0) {
			return navigationFirst;
		} else {
			// The navigation for step n was registered while step n - 1 was shown
			return navigationList.get(fragmentStepIndex - 1).prozessNavigation;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are also forwarded to the page currently shown by the page navigator.
		fragmentPageNavigator.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onBackPressed() {
		// Back first pops a page within the process; only on the root page does BaseFragment's
		// handling apply.
		return fragmentPageNavigator.popFragment() || super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built for the activity and the page container; subclasses can supply another navigator
		// by overriding onCreateFragmentPageNavigator.
		fragmentPageNavigator = onCreateFragmentPageNavigator(getNavigatorActivity(), R.id.page_content);
		// Entries are later added and removed here, so this must be a mutable list.
		navigationList = ArrayUtils.emptyList();
	}

	protected FragmentNavigator onCreateFragmentPageNavigator(NavigatorActivity navigatorActivity, int containerViewId) {
		return new SingleFragmentNavigator(navigatorActivity, containerViewId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prozess_neu, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// initProzess runs first so that the indicator, button animator and page listener exist
		// before the root page starts.
		initProzess();
		super.onViewCreated(view, savedInstanceState);
		fragmentPageNavigator.startRootFragment(navigationFirst.getFragment());
	}

	public void resetNextProzessNavigations() {
		resetProzessNavigations(0);
	}

	public void setNextProzessNavigation(ProzessFragment.ButtonNavigation nextProzessNavigation) {
		// Replaces any next entry for the current page, then updates the button at once.
		resetNextProzessNavigations();
		navigationList.add(nextProzessNavigation);
		updatePageControls();
	}

	public void setNextProzessNavigation(ProzessNavigation nextProzessNavigation) {
		// Default button: the "next" text with a listener that starts the next page animated.
		setNextProzessNavigation(new WeiterButtonNavigation(nextProzessNavigation, true));
	}

	public void startNextPage(boolean animate) {
		int fragmentStepIndex = getFragmentStepIndex();
		// Does nothing when the current page has no next entry registered.
		if (fragmentStepIndex < navigationList.size()) {
			Class<? extends BaseFragment> nextFragment = navigationList.get(fragmentStepIndex).prozessNavigation.getFragment();
			int popEnterAnimationId;
			int popExitAnimationId;
			int enterAnimationId;
			int exitAnimationId;
			FragmentNavigator fragmentNavigator;
			// Slide transitions when animated; otherwise the instant show and hide animations, so
			// the swap shows no motion.
			if (animate) {
				fragmentNavigator = fragmentPageNavigator;
				enterAnimationId = R.anim.slide_in_from_right;
				exitAnimationId = R.anim.slide_out_to_left;
				popEnterAnimationId = R.anim.slide_in_from_left;
				popExitAnimationId = R.anim.slide_out_to_right;
			} else {
				fragmentNavigator = fragmentPageNavigator;
				enterAnimationId = R.anim.show_instant;
				exitAnimationId = R.anim.hide_instant;
				popEnterAnimationId = R.anim.show_instant;
				popExitAnimationId = R.anim.hide_instant;
			}
			fragmentNavigator.startFragment(nextFragment, null, enterAnimationId, exitAnimationId, popEnterAnimationId, popExitAnimationId);
		}
	}

	/**
	 * Must be called before onViewCreated, which starts navigationFirst; the step count feeds the
	 * indicator.
	 */
	protected void startProzess(ProzessNavigation navigationFirst, int prozessStepsTotal) {
		this.navigationFirst = navigationFirst;
		this.prozessStepsTotal = prozessStepsTotal;
	}

	/**
	 * Runs after every list change and page change; the click listener is replaced each time so it
	 * belongs to the current page's entry.
	 */
	protected void updatePageControls() {
		binding.stepIndicator.setCurrentStepIndex(getFragmentStepIndex());

		if (hasNextNavigation()) {
			ButtonNavigation nextStep = navigationList.get(getFragmentStepIndex());

			// Only animates on an actual state change, so repeated calls do not replay the show
			// animation.
			if (!visibilityAnimator.isVisible()) {
				visibilityAnimator.show();
			}

			binding.nextButton.setText(nextStep.textId);
			binding.nextButton.setOnClickListener(nextStep.clickListener);
		} else if (visibilityAnimator.isVisible()) {
			visibilityAnimator.hide();
		}
	}

	/**
	 * Pairs a button label resource and click action with the navigation of the page it leads to;
	 * the navigation may be null for a plain button, as enableNextButton passes.
	 */
	public static class ButtonNavigation {

		private final View.OnClickListener clickListener;
		private final ProzessNavigation prozessNavigation;
		private final int textId;


		public ButtonNavigation(int textId, View.OnClickListener clickListener, ProzessNavigation prozessNavigation) {
			this.textId = textId;
			this.clickListener = clickListener;
			this.prozessNavigation = prozessNavigation;
		}

	}

	/**
	 * Inner class so its listener can call startNextPage on the enclosing process fragment.
	 */
	private class WeiterButtonNavigation extends ButtonNavigation {

		WeiterButtonNavigation(ProzessNavigation prozessNavigation, boolean animate) {
			super(R.string.viewpager_next, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ProzessFragment.this.startNextPage(animate);
				}
			}, prozessNavigation);
		}

	}

}
