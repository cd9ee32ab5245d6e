/*
 * Binds the fragment_onboarding layout, rooted at a LinearLayout, to a ViewPager, a
 * DottedProgressIndicator, header and intro TextViews, and a next button with its LinearLayout
 * frame. inflate creates and optionally attaches the tree. bind resolves the six ids in
 * declaration order and builds the binding only when all of them are found. The binding holds
 * references only and wires no pager to the indicator.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import de.prirovik.ihb.bankingapp.feature.hilfe.DottedProgressIndicator;
import de.prirovik.ihb.mobile.app.R;

public final class OnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here button_content is a LinearLayout, while MessageWriteBinding declares a FrameLayout for
   * the same R.id.button_content constant. Each bind casts to its own type, so each layout must
   * use the matching class.
   */
  @NonNull
  public final LinearLayout buttonContent;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView introText;

  @NonNull
  public final DottedProgressIndicator progressIndicator;

  @NonNull
  public final ViewPager viewpager;

  private OnboardingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonContent,
      @NonNull Button buttonNext, @NonNull TextView headerText, @NonNull TextView introText,
      @NonNull DottedProgressIndicator progressIndicator, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.buttonContent = buttonContent;
    this.buttonNext = buttonNext;
    this.headerText = headerText;
    this.introText = introText;
    this.progressIndicator = progressIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root that bind needs; the root is added to parent
    // only when requested.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_content;
      LinearLayout buttonContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonContent == null) {
        break missingId;
      }

      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.intro_text;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      // The lookup is typed as the app's DottedProgressIndicator. A plain view at
      // progress_indicator would pass the null check but fail the cast.
      id = R.id.progress_indicator;
      DottedProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null. With viewpager absent, the first five
      // succeed and the exception names viewpager.
      return new OnboardingBinding((LinearLayout) rootView, buttonContent, buttonNext, headerText,
          introText, progressIndicator, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
