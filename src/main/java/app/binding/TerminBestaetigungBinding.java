/*
 * Binds fragment_termin_bestaetigung, a LinearLayout whose single required child, termindetails,
 * is turned into a TerminItemBinding. inflate builds the tree from that layout and passes it to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class TerminBestaetigungBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TerminItemBinding termindetails;

  private TerminBestaetigungBinding(@NonNull LinearLayout rootView,
      @NonNull TerminItemBinding termindetails) {
    this.rootView = rootView;
    this.termindetails = termindetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerminBestaetigungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_termin_bestaetigung, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerminBestaetigungBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.termindetails;
      View termindetails = ViewBindings.findChildViewById(rootView, id);
      if (termindetails == null) {
        break missingId;
      }
      // Failures inside the termin item come from TerminItemBinding.bind and name that layout's
      // ids; only termindetails itself is reported here.
      TerminItemBinding termindetailsBinding = TerminItemBinding.bind(termindetails);

      return new TerminBestaetigungBinding((LinearLayout) rootView, termindetailsBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
