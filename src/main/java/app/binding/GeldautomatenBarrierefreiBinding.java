/*
 * Binds the layout_geldautomaten_barrierefrei layout to a LinearLayout root, which serves as both
 * the root and contentLayout, plus one TextView label. inflate creates the view tree unattached,
 * may add it to parent, and delegates to bind, which does the single ID lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding of the layout/layout_geldautomaten_barrierefrei.xml layout
 * file.
 */
public final class GeldautomatenBarrierefreiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView label;

  private GeldautomatenBarrierefreiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView label) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeldautomatenBarrierefreiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below does that and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(de.prirovik.ihb.mobile.app.R.layout.layout_geldautomaten_barrierefrei,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeldautomatenBarrierefreiBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with a
    // ClassCastException rather than the missing-view error.
    LinearLayout contentLayout = (LinearLayout) rootView;

    // Stops at the first missing required view and reports its ID.
    int id;
    missingId: {
      // The label field is found under R.id.text; a layout without that ID ends in the
      // NullPointerException below.
      id = R.id.text;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new GeldautomatenBarrierefreiBinding((LinearLayout) rootView, contentLayout, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
