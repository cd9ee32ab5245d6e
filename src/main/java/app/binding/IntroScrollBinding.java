/*
 * Binds an already inflated ScrollView root to its button and IntroHeaderView; bind requires both
 * children and throws naming the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.IntroHeaderView;
import de.prirovik.ihb.mobile.app.R;

public final class IntroScrollBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final IntroHeaderView header;

  private IntroScrollBinding(@NonNull ScrollView rootView, @NonNull Button button,
      @NonNull IntroHeaderView header) {
    this.rootView = rootView;
    this.button = button;
    this.header = header;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // This id comes from the androidx.loader library's R class rather than the app's. The header
      // must carry that id in the layout, or bind reports it missing.
      id = androidx.loader.R.id.text;
      IntroHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The ScrollView cast runs only after both children are found.
      return new IntroScrollBinding((ScrollView) rootView, button, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
