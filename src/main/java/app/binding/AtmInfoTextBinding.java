/*
 * Gives typed access to a layout whose root is a LinearLayout holding one required TextView.
 * inflate builds the view tree without attaching it, adds it to the parent only when asked, then
 * hands it to bind. bind looks the text view up by id and either builds the binding or throws a
 * NullPointerException naming the id it could not find.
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

public final class AtmInfoTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind casts the root once and stores the same LinearLayout here and in
   * rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView infoText;

  private AtmInfoTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView infoText) {
    this.rootView = rootView;
    this.container = container;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtmInfoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout parameters from it without
    // attaching; attaching is done by addView below so bind always receives the inflated root
    // itself.
    View root = inflater.inflate(R.layout.layout_geldautomaten_info_text, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtmInfoTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      return new AtmInfoTextBinding((LinearLayout) rootView, container, infoText);
    }
    // Reached only through the break, with id still holding info_text; getResourceName turns it
    // into the full resource name shown in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
