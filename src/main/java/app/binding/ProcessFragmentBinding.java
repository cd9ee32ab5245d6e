/*
 * Gives typed access to a step screen: a LinearLayout root holding a page content frame, a button
 * frame, a next button and an AppUiBarProgressIndicator. inflate creates the tree unattached, adds
 * it to the parent only when asked, then calls bind. bind looks up four ids in a fixed order. It
 * builds the binding only when all four are found, and otherwise throws a NullPointerException
 * naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;
import de.prirovik.ihb.mobile.appui.components.AppUiBarProgressIndicator;

public final class ProcessFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonContent;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final FrameLayout pageContent;

  @NonNull
  public final AppUiBarProgressIndicator progressIndicator;

  private ProcessFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonContent, @NonNull Button buttonNext,
      @NonNull FrameLayout pageContent, @NonNull AppUiBarProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.buttonContent = buttonContent;
    this.buttonNext = buttonNext;
    this.pageContent = pageContent;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only lends layout parameters; attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_prozess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is button_content, button_next, page_content, progress_indicator. For
      // example, with both button_next and progress_indicator absent, the lookups stop at
      // button_next and only that id is named.
      id = R.id.button_content;
      FrameLayout buttonContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonContent == null) {
        break missingId;
      }

      id = R.id.button_next;
      // Each lookup casts its result to the field's type, so a view with the right id but another
      // class fails with ClassCastException, not the missing-view message.
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.page_content;
      FrameLayout pageContent = ViewBindings.findChildViewById(rootView, id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      AppUiBarProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root that is not a LinearLayout
      // then throws ClassCastException.
      return new ProcessFragmentBinding((LinearLayout) rootView, buttonContent, buttonNext,
          pageContent, progressIndicator);
    }
    // id is the lookup that broke out; getResourceName gives its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
