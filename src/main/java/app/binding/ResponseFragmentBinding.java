/*
 * Binds the fragment_response layout, a ScrollView holding a button, a description text and an
 * image, to typed fields. inflate creates the tree unattached, optionally adds it to the parent,
 * and calls bind. bind looks up the three children in order and throws a NullPointerException
 * naming the first missing id. Otherwise it wraps them in a holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class ResponseFragmentBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so getRoot returns that type and the three bound views sit somewhere
   * beneath it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView;

  private ResponseFragmentBinding(@NonNull ScrollView rootView, @NonNull Button button,
      @NonNull TextView description, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResponseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens below, and only when
    // attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.fragment_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResponseFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups go button, description, imageView. If both button and imageView are missing,
      // only button is reported.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all three lookups succeed. A root of another
      // type then throws ClassCastException instead.
      return new ResponseFragmentBinding((ScrollView) rootView, button, description, imageView);
    }
    // getResourceName converts the failing int id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
