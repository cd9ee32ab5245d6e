/*
 * Binds the fragment_transaktion_complete_successful layout, rooted at a ScrollView, to an action
 * container, a button and a description text. inflate builds the tree, and bind resolves the three
 * ids in order, throwing with the name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TransactionSuccessBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView description;

  private TransactionSuccessBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout actionContainer, @NonNull Button button,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.button = button;
    this.description = description;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the ScrollView root rather than parent. The optional
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(
        de.prirovik.ihb.mobile.app.R.layout.fragment_transaktion_complete_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // action_container comes from the androidx.loader R class imported at the top, while button,
      // description and the layout use de.prirovik.ihb.mobile.app.R written out in full. The
      // import therefore decides which constant is searched for.
      id = R.id.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = de.prirovik.ihb.mobile.app.R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = de.prirovik.ihb.mobile.app.R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The ScrollView cast runs last, after every child is found. The button and description are
      // only stored, with no text or listener set here.
      return new TransactionSuccessBinding((ScrollView) rootView, actionContainer, button,
          description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
