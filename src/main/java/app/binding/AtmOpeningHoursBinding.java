/*
 * Binds layout_geldautomaten_oeffnungszeiten, a LinearLayout root that holds a days container and
 * a title. inflate produces the root and passes it to bind. bind needs both children and throws,
 * naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class AtmOpeningHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout daysContent;

  /**
   * Refers to the root itself, not to a child; bind fills it from the cast root.
   */
  @NonNull
  public final LinearLayout outerLayout;

  @NonNull
  public final TextView oeffnungszeitenTitle;

  private AtmOpeningHoursBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout daysContent,
      @NonNull LinearLayout outerLayout, @NonNull TextView oeffnungszeitenTitle) {
    this.rootView = rootView;
    this.daysContent = daysContent;
    this.outerLayout = outerLayout;
    this.oeffnungszeitenTitle = oeffnungszeitenTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtmOpeningHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null if attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_geldautomaten_oeffnungszeiten, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtmOpeningHoursBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked.
      LinearLayout outerLayout = (LinearLayout) rootView;

      id = R.id.days_content;
      LinearLayout daysContent = ViewBindings.findChildViewById(rootView, id);
      if (daysContent == null) {
        break missingId;
      }

      id = R.id.oeffnungszeiten_title;
      TextView oeffnungszeitenTitle = ViewBindings.findChildViewById(rootView, id);
      if (oeffnungszeitenTitle == null) {
        break missingId;
      }

      return new AtmOpeningHoursBinding((LinearLayout) rootView, daysContent, outerLayout,
          oeffnungszeitenTitle);
    }
    // id still holds days_content or oeffnungszeiten_title, whichever lookup returned null, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
