/*
 * Binds layout_secureapp_hilfe_page2 to an image and a text view, keeping the root as a plain
 * View. inflate creates the page, attaches it when asked and passes it to bind, which returns a
 * binding only when both children exist and otherwise throws naming the missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SecureAppHelpPage2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private SecureAppHelpPage2Binding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SecureAppHelpPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes false and attaches afterwards so the value handed to bind is the inflated
    // page root, not parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(de.prirovik.ihb.mobile.app.R.layout.layout_secureapp_hilfe_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecureAppHelpPage2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Image is looked up first; if absent, the thrown message names image and text is never
      // searched.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = androidx.loader.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, androidx.loader.R.id.text);
      if (text == null) {
        break missingId;
      }

      // The root is stored uncast, so getRoot returns it as View and any root type is accepted.
      return new SecureAppHelpPage2Binding(rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
