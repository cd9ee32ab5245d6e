package de.prirovik.ihb.mobile.appui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.prirovik.ihb.mobile.app.R;

import java.util.List;

/** kombiniert einen {@link AppUiViewPagerControls AppUiViewPagerControls-Block} mit einem {@link ViewPager ViewPager}
 * zur Navigation zwischen {@link Fragment Fragment-Bildschirmen}, jeweils mit "Weiter", "Zurück",
 * "Überspringen" und "Fertig".
 */
public class AppUiViewPager extends LinearLayout {

	private AppUiViewPagerControls controls;
	private ViewPagerWithConfigurableSwipe pager;

	/** siehe {@link View#View(Context, AttributeSet)} */
	public AppUiViewPager(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	/** siehe {@link View#View(Context, AttributeSet, int)} */
	public AppUiViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		init(attrs);
	}

	/**
	 * Inflating the layout must come first, because the pager and controls are looked up from it.
	 */
	private void init(@Nullable AttributeSet attrs) {

		LinearLayout.inflate(getContext(), R.layout.appui_view_pager, this);

		pager = findViewById(R.id.pager);
		controls = findViewById(R.id.controls);

		// indeterminate Attribut lesen und an die Controls weitergeben
		TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AppUiViewPager, 0, 0);
		try {
			boolean indeterminate = a.getBoolean(R.styleable.AppUiViewPager_android_indeterminate, false);
			// The controls read the same attribute themselves when inflated, so this applies the
			// value a second time and replaces the indicator again.
			controls.setIndeterminate(indeterminate);
		} finally { a.recycle(); }

		// "Zurück" und "Weiter" führen zum vorherigen/nächsten Element
		setOnClickBackListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				goToPrevious();
			}
		});
		setOnClickNextListener(new OnClickListener() {
			// Clicks use the bounded goToNext/goToPrevious. Page changes then reach the controls
			// through the page listener, not through the click.
			public void onClick(View v) {
				goToNext();
			}
		});

		// Seitenwechsel im ViewPager an die Controls weitergeben
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// This is the only path that keeps the controls' step index in step with the
				// pager, including for swipes and direct setCurrentItem calls.
				controls.setCurrentStepIndex(position);
			}
		});
	}

	/** reagiert auf {@link android.view.View.OnClickListener#onClick(View) OnClick-Event} auf {@link R.id#nextControl nextControl}
	 * mit einem {@link ViewPager#setCurrentItem(int) Wechsel zum nächsten Fragment}, sofern vorhanden.
	 * @see #setOnClickNextListener(OnClickListener)
	 */
	public void goToNext() {

		// This throws a NullPointerException if setFragments has not been called, because
		// getAdapter() is then null.
		int lastFragmentIndex = pager.getAdapter().getCount() - 1;
		int nextFragmentIndex = pager.getCurrentItem() + 1;
		// On the last page nothing happens, so "Weiter" cannot go past the end.
		if (nextFragmentIndex <= lastFragmentIndex) {
			pager.setCurrentItem(nextFragmentIndex);
		}
	}

	/** reagiert auf {@link android.view.View.OnClickListener#onClick(View) OnClick-Event} auf {@link R.id#backControl backControl}
	 * mit einem {@link ViewPager#setCurrentItem(int) Wechsel zum vorherigen Fragment}, sofern vorhanden.
	 * @see #setOnClickBackListener(OnClickListener)
	 */
	public void goToPrevious() {
		int previousFragmentIndex = pager.getCurrentItem() - 1;
		// On the first page nothing happens.
		if (previousFragmentIndex >= 0) {
			pager.setCurrentItem(previousFragmentIndex);
		}
	}

	/** setzt die anzuzeigenden Fragmente über einen {@link FragmentListAdapter} und passt die Schritt-Anzahl
	 * der Controls an.
	 * @throws IllegalArgumentException wenn die Liste leer ist
	 */
	public void setFragments(@NonNull FragmentManager fragmentManager, @NonNull List<? extends Fragment> fragments) {

		// An empty list is rejected because the controls need at least one step.
		if (fragments.isEmpty()) {
			throw new IllegalArgumentException("es muss mindestens ein Fragment vorhanden sein");
		}
		// The step total is set before the adapter. The page listener then reports indices that
		// are within the new range.
		this.controls.setStepsTotal(fragments.size());
		this.pager.setAdapter(new FragmentListAdapter(fragmentManager, fragments));
	}

	/** ermöglicht den Zugriff auf das aktuell angezeigte {@link Fragment Fragment-Element} des {@link ViewPager}.
	 * @throws IllegalStateException wenn kein Adapter gesetzt ist, er keine Elemente enthält oder nicht vom Typ
	 * {@link FragmentStatePagerAdapter} ist
	 */
	@NonNull
	public Fragment getCurrentFragment() {

		try {
			// The cast comes before the null check. A null adapter casts without error and is
			// caught by the next check.
			FragmentStatePagerAdapter pagerAdapter = (FragmentStatePagerAdapter) pager.getAdapter();
			if (pagerAdapter == null || pagerAdapter.getCount() == 0) {
				throw new IllegalStateException("ViewPager Adapter ist nicht gesetzt oder enthaelt keine Elemente");
			}
			// This returns the list entry, not necessarily the instance the adapter shows after a
			// state restore. FragmentStatePagerAdapter may have recreated the fragment.
			return pagerAdapter.getItem(pager.getCurrentItem());
		} catch (ClassCastException exception) {
			throw new IllegalStateException("ViewPager Adapter muss vom Typ FragmentStatePagerAdapter sein", exception);
		}
	}

	/**
	 * @see ViewPager#getCurrentItem()
	 */
	@IntRange(from = 0L)
	public int getCurrentFragmentIndex() {
		return pager.getCurrentItem();
	}

	/**
	 * @see ViewPager#getAdapter()
	 * @see PagerAdapter#getCount()
	 */
	@IntRange(from = 0L)
	public int getFragmentCount() {
		PagerAdapter pagerAdapter = pager.getAdapter();
		// This returns 0 before setFragments, where the other methods would fail.
		if (pagerAdapter == null) {
			return 0;
		}
		return pagerAdapter.getCount();
	}

	/**
	 * @see AppUiViewPagerControls#getIndeterminate()
	 */
	public boolean getIndeterminate() {
		return controls.getIndeterminate();
	}

	/** gibt das innere {@link ViewPager} heraus.
	 */
	public ViewPager getViewPager() { return pager; }

	/** gibt die inneren {@link AppUiViewPagerControls} heraus.
	 */
	public AppUiViewPagerControls getViewPagerControls() {
		return controls;
	}

	/**
	 * @see AppUiViewPagerControls#setBackAvailable(boolean)
	 */
	public void setBackAvailable(boolean backAvailable) {
		controls.setBackAvailable(backAvailable);
	}

	/**
	 * @see AppUiViewPagerControls#getBackControl()
	 * @see TextView#setEnabled(boolean)
	 */
	public void setBackEnabled(boolean backEnabled) {
		controls.getBackControl().setEnabled(backEnabled);
	}

	/**
	 * @see AppUiViewPagerControls#getDoneControl()
	 * @see TextView#setEnabled(boolean)
	 */
	public void setDoneEnabled(boolean doneEnabled) {
		controls.getDoneControl().setEnabled(doneEnabled);
	}

	/**
	 * @see AppUiViewPagerControls#setIndeterminate(boolean)
	 */
	public void setIndeterminate(boolean indeterminate) {
		controls.setIndeterminate(indeterminate);
	}

	/**
	 * @see AppUiViewPagerControls#getNextControl()
	 * @see TextView#setEnabled(boolean)
	 */
	public void setNextEnabled(boolean nextEnabled) {
		controls.getNextControl().setEnabled(nextEnabled);
	}

	/**
	 * @see AppUiViewPagerControls#getBackControl()
	 * @see TextView#setOnClickListener(OnClickListener)
	 */
	public void setOnClickBackListener(OnClickListener listener) {
		controls.getBackControl().setOnClickListener(listener);
	}

	/**
	 * @see AppUiViewPagerControls#getDoneControl()
	 * @see TextView#setOnClickListener(OnClickListener)
	 */
	public void setOnClickDoneListener(OnClickListener listener) {
		controls.getDoneControl().setOnClickListener(listener);
	}

	/**
	 * @see AppUiViewPagerControls#getNextControl()
	 * @see TextView#setOnClickListener(OnClickListener)
	 */
	public void setOnClickNextListener(OnClickListener listener) {
		controls.getNextControl().setOnClickListener(listener);
	}

	/**
	 * @see AppUiViewPagerControls#getSkipControl()
	 * @see TextView#setOnClickListener(OnClickListener)
	 */
	public void setOnClickSkipListener(OnClickListener listener) {
		controls.getSkipControl().setOnClickListener(listener);
	}

	/**
	 * @see AppUiViewPagerControls#setSkipAvailable(boolean)
	 */
	public void setSkipAvailable(boolean skipAvailable) {
		controls.setSkipAvailable(skipAvailable);
	}

	/**
	 * @see AppUiViewPagerControls#getSkipControl()
	 * @see TextView#setEnabled(boolean)
	 */
	public void setSkipEnabled(boolean skipEnabled) {
		controls.getSkipControl().setEnabled(skipEnabled);
	}

	/**
	 * @see ViewPagerWithConfigurableSwipe#setSwipeAvailable(boolean)
	 */
	public void setSwipeAvailable(boolean swipeAvailable) {
		pager.setSwipeAvailable(swipeAvailable);
	}

	/** erlaubt eine einfache Initialisierung des internen
	 * {@link ViewPager#setAdapter(PagerAdapter) ViewPager-Adapters} per {@link List} mit beliebigen
	 * {@link Fragment Fragmenten}. Somit wird eine Liste von Fragmenten mit der Klasse {@link AppUiViewPager} einfach
	 * darstellbar, ohne eine vollständige Adapter-Implementierung benötigen zu müssen.
	 */
	private static class FragmentListAdapter extends FragmentStatePagerAdapter {

		private final List<? extends Fragment> fragments;

		/** siehe {@link FragmentStatePagerAdapter#FragmentStatePagerAdapter(FragmentManager)}.
		 * @param fragments {@link List} diejenigen Fragmente, die dieser Adapter darstellen soll
		 */
		private FragmentListAdapter(@NonNull FragmentManager fragmentManager, @NonNull List<? extends Fragment> fragments) {

			super(fragmentManager);
			// The list is kept by reference, so later changes to it change getCount() without
			// notifyDataSetChanged().
			this.fragments = fragments;
		}

		/** gibt die Anzahl Einträge in der {@link #fragments Fragment-Liste} heraus. */
		@Override
		public int getCount() { return fragments.size(); }

		/** holt das Fragment mit dem Index {@code position} aus der {@link #fragments Fragment-Liste}. */
		@NonNull
		@Override
		public Fragment getItem(int position) { return fragments.get(position); }
	}
}
