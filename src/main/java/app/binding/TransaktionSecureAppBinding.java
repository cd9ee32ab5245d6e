/*
 * Binds the fragment_transaktion_secureapp layout: a ScrollView root with a button, two TextViews,
 * a ProgressBar and a LinearLayout container. inflate builds the tree unattached, may add it to
 * parent, and delegates to bind. bind finds the five children in a fixed order and fails on the
 * first absent one with a NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class TransaktionSecureAppBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView description;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timer;

  /**
   * Found by ID below the root, so it is a separate object from the ScrollView root.
   */
  @NonNull
  public final LinearLayout transaktionSecureapp;

  private TransaktionSecureAppBinding(@NonNull ScrollView rootView, @NonNull Button button,
      @NonNull TextView description, @NonNull ProgressBar progressBar, @NonNull TextView timer,
      @NonNull LinearLayout transaktionSecureapp) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.progressBar = progressBar;
    this.timer = timer;
    this.transaktionSecureapp = transaktionSecureapp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransaktionSecureAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_transaktion_secureapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransaktionSecureAppBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      // description and timer are both TextViews; swapping their IDs would compile and quietly
      // bind each field to the other view.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.transaktion_secureapp;
      LinearLayout transaktionSecureapp = ViewBindings.findChildViewById(rootView, id);
      if (transaktionSecureapp == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeeded; a root that is not a ScrollView
      // fails here with a ClassCastException.
      return new TransaktionSecureAppBinding((ScrollView) rootView, button, description,
          progressBar, timer, transaktionSecureapp);
    }
    // Example: if button is found but description is absent, the block is left with id equal to
    // R.id.description, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
