/*
 * inflate and bind both end in bind, which looks up the single required child by ID and pairs it
 * with the root. A missing child ends in a NullPointerException that names the ID; a root that is
 * not a LinearLayout ends in a ClassCastException.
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

import de.prirovik.ihb.bankingapp.core.view.FloatingLabelTriggerView;
import de.prirovik.ihb.mobile.app.R;

/**
 * Binds the execution-date row of the order forms: a LinearLayout holding the date trigger.
 */
public final class AusfuehrungsdatumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingLabelTriggerView ausfuehrungsdatum;

  private AusfuehrungsdatumBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingLabelTriggerView ausfuehrungsdatum) {
    this.rootView = rootView;
    this.ausfuehrungsdatum = ausfuehrungsdatum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AusfuehrungsdatumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs;
    // attaching it to parent afterwards keeps that root. parent must then be non-null.
    View root = inflater.inflate(R.layout.ausfuehrungsdatum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AusfuehrungsdatumBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break past the return straight to the throw below,
    // with id still naming the missing view.
    missingId: {
      id = R.id.ausfuehrungsdatum;
      FloatingLabelTriggerView ausfuehrungsdatum = ViewBindings.findChildViewById(rootView, id);
      if (ausfuehrungsdatum == null) {
        break missingId;
      }

      return new AusfuehrungsdatumBinding((LinearLayout) rootView, ausfuehrungsdatum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
