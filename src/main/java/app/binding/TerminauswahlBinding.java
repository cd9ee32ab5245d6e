/*
 * Binds the fragment_terminvereinbarung_terminauswahl layout, whose root is a LinearLayout. The
 * root holds an IntroHeaderView, a ViewPager and a WrapContentHeightViewPager. inflate creates the
 * tree and passes its root to bind. bind finds the three children in order and throws a
 * NullPointerException naming the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import de.prirovik.ihb.bankingapp.core.view.IntroHeaderView;
import de.prirovik.ihb.bankingapp.core.view.WrapContentHeightViewPager;
import de.prirovik.ihb.mobile.app.R;

public final class TerminauswahlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IntroHeaderView intro;

  @NonNull
  public final ViewPager timeslotPickerPager;

  @NonNull
  public final WrapContentHeightViewPager weekdayPickerPager;

  private TerminauswahlBinding(@NonNull LinearLayout rootView, @NonNull IntroHeaderView intro,
      @NonNull ViewPager timeslotPickerPager,
      @NonNull WrapContentHeightViewPager weekdayPickerPager) {
    this.rootView = rootView;
    this.intro = intro;
    this.timeslotPickerPager = timeslotPickerPager;
    this.weekdayPickerPager = weekdayPickerPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerminauswahlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters without attaching; the root is
    // added by hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_terminvereinbarung_terminauswahl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerminauswahlBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing
    int id;
    // A null from any lookup breaks to the throw with id set to that view. For example, a missing
    // timeslotpicker_pager is reported even if weekdaypicker_pager is also missing, because that
    // later lookup is never reached.
    missingId: {
      id = R.id.intro;
      IntroHeaderView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.timeslotpicker_pager;
      ViewPager timeslotPickerPager = ViewBindings.findChildViewById(rootView, id);
      if (timeslotPickerPager == null) {
        break missingId;
      }

      id = R.id.weekdaypicker_pager;
      // This lookup requires a WrapContentHeightViewPager, and a plain ViewPager at this id throws
      // ClassCastException. The timeslot lookup above accepts any ViewPager.
      WrapContentHeightViewPager weekdayPickerPager = ViewBindings.findChildViewById(rootView, id);
      if (weekdayPickerPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all three children have been found.
      return new TerminauswahlBinding((LinearLayout) rootView, intro, timeslotPickerPager,
          weekdayPickerPager);
    }
    // The id left from the failed step is turned into its resource name for the message; an
    // unknown id makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
