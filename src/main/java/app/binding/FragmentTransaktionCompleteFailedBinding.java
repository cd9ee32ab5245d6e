/*
 * Binds the fragment_transaktion_complete_failed layout, a ScrollView with three buttons and a
 * description text. inflate creates the root and hands it to bind. bind looks up the four children
 * in order and throws, naming the first absent id, before any instance is built. Otherwise the
 * constructor just stores the references it found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class FragmentTransaktionCompleteFailedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonAuftrag;

  @NonNull
  public final Button buttonStartseite;

  @NonNull
  public final Button buttonUmsaetze;

  @NonNull
  public final TextView description;

  private FragmentTransaktionCompleteFailedBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonAuftrag, @NonNull Button buttonStartseite, @NonNull Button buttonUmsaetze,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.buttonAuftrag = buttonAuftrag;
    this.buttonStartseite = buttonStartseite;
    this.buttonUmsaetze = buttonUmsaetze;
    this.description = description;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransaktionCompleteFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the ScrollView root itself; parent still supplies layout
    // parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_transaktion_complete_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentTransaktionCompleteFailedBinding.bind(root);
  }

  @NonNull
  public static FragmentTransaktionCompleteFailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The check order is button_auftrag, button_startseite, button_umsaetze, description; with
    // both button_startseite and description missing, only button_startseite is reported.
    missingId: {
      id = R.id.button_auftrag;
      Button buttonAuftrag = ViewBindings.findChildViewById(rootView, id);
      if (buttonAuftrag == null) {
        break missingId;
      }

      id = R.id.button_startseite;
      Button buttonStartseite = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartseite == null) {
        break missingId;
      }

      id = R.id.button_umsaetze;
      Button buttonUmsaetze = ViewBindings.findChildViewById(rootView, id);
      if (buttonUmsaetze == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The ScrollView cast runs after all four lookups succeed, so a root of another type fails
      // with ClassCastException.
      return new FragmentTransaktionCompleteFailedBinding((ScrollView) rootView, buttonAuftrag,
          buttonStartseite, buttonUmsaetze, description);
    }
    // Converts the id recorded at the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
