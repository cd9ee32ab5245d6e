/*
 * Binds the fragment_peldatix_hilfe_page4 layout, whose root is a ScrollView, to two text views,
 * an image view and a title view. inflate builds the tree and passes its root to bind. bind looks
 * the four children up in order and builds the binding only when all exist. Otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class PeldatixHelpPage4Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private PeldatixHelpPage4Binding(@NonNull ScrollView rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PeldatixHelpPage4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means parent only provides layout parameters; attaching happens below,
    // and attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_peldatix_hilfe_page4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeldatixHelpPage4Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing
    int id;
    // Each null lookup breaks out to the throw. For example, if peldatix_hilfe_page4_text2 is
    // absent, the first text has been found and the message names text2, and image and title are
    // never looked up.
    missingId: {
      id = R.id.peldatix_hilfe_page4_text1;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.peldatix_hilfe_page4_text2;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // These two ids come from the androidx.biometric and androidx.loader R classes rather than
      // the app's R, as on page 3; the layout must use those ids for the lookups to succeed.
      id = androidx.biometric.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = androidx.loader.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all four children exist; a root of another class
      // throws ClassCastException here.
      return new PeldatixHelpPage4Binding((ScrollView) rootView, firstText, secondText, image,
          title);
    }
    // The id still set from the failed step is resolved to its resource name so the error names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
