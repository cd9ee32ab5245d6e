/*
 * Binds layout_secureapp_hilfe_page1, an image and a text view, to typed fields. The root is kept
 * as a plain View, so bind casts nothing and accepts whatever view the layout's top element is.
 * inflate creates the layout, attaches it only if asked, and hands it to bind.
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

public final class SecureAppHelpPage1Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private SecureAppHelpPage1Binding(@NonNull View rootView, @NonNull ImageView image,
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
  public static SecureAppHelpPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(de.prirovik.ihb.mobile.app.R.layout.layout_secureapp_hilfe_page1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecureAppHelpPage1Binding bind(@NonNull View rootView) {
    // id tracks the current lookup so the thrown message names the missing view, for example the
    // text entry when image was found but text was not.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      // The text ID is taken from androidx.loader's R class, while image uses the imported one;
      // the reported name still comes from whichever ID failed.
      id = androidx.loader.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, androidx.loader.R.id.text);
      if (text == null) {
        break missingId;
      }

      return new SecureAppHelpPage1Binding(rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
