/*
 * Binds the fragment_peldatix_hilfe_page3 layout, whose root is a ScrollView, to one text view,
 * one image view and one title view. inflate builds the tree and hands its root to bind. bind
 * finds the three children in order and throws a NullPointerException naming the first missing id.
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

public final class PeldatixHelpPage3Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private PeldatixHelpPage3Binding(@NonNull ScrollView rootView,
      @NonNull TextView firstText, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PeldatixHelpPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters only; the root is added to parent by hand
    // below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_peldatix_hilfe_page3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeldatixHelpPage3Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing
    int id;
    // A failed lookup breaks to the throw with id left at the missing view. For example, an absent
    // image stops the search before title is looked up.
    missingId: {
      id = R.id.peldatix_hilfe_page3_text1;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // The image and title ids are taken from the R classes of the androidx.biometric and
      // androidx.loader libraries, not from the app's R, so the layout's views must carry those
      // ids.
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

      // The cast to ScrollView runs only after all three children are found; it is the reason
      // getRoot can return ScrollView.
      return new PeldatixHelpPage3Binding((ScrollView) rootView, firstText, image, title);
    }
    // Resolves the int id to its resource name for the message; an id unknown to these resources
    // makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
