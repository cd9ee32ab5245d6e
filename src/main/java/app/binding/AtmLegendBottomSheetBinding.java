/*
 * Binds the dialog_bottomsheet_geldautomaten_legende layout, whose LinearLayout root holds five
 * legend TextViews. inflate creates the root, optionally attaches it, and hands it to bind. bind
 * checks each required id in turn and throws on the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class AtmLegendBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView peldatix;

  @NonNull
  public final TextView cashpool;

  /**
   * This is not a separate child. bind assigns the root itself here, so legendContainer and
   * getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout legendContainer;

  @NonNull
  public final TextView other;

  @NonNull
  public final TextView searched;

  @NonNull
  public final TextView houseBank;

  private AtmLegendBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView peldatix,
      @NonNull TextView cashpool, @NonNull LinearLayout legendContainer, @NonNull TextView other,
      @NonNull TextView searched, @NonNull TextView houseBank) {
    this.rootView = rootView;
    this.peldatix = peldatix;
    this.cashpool = cashpool;
    this.legendContainer = legendContainer;
    this.other = other;
    this.searched = searched;
    this.houseBank = houseBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtmLegendBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument inflate with no parent, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtmLegendBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_geldautomaten_legende, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtmLegendBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.peldatix;
      TextView peldatix = ViewBindings.findChildViewById(rootView, id);
      if (peldatix == null) {
        break missingId;
      }

      // The root cast sits between lookups, so when peldatix is present a wrong root type throws
      // here before the later ids are checked.
      LinearLayout legendContainer = (LinearLayout) rootView;

      id = R.id.cashpool;
      TextView cashpool = ViewBindings.findChildViewById(rootView, id);
      if (cashpool == null) {
        break missingId;
      }

      id = R.id.other;
      TextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.searched;
      TextView searched = ViewBindings.findChildViewById(rootView, id);
      if (searched == null) {
        break missingId;
      }

      // houseBank is filled from an id whose name differs from the field's. Renaming either one
      // must keep this lookup in step with the layout.
      id = R.id.sparda_bank;
      TextView houseBank = ViewBindings.findChildViewById(rootView, id);
      if (houseBank == null) {
        break missingId;
      }

      // Reached only once all five TextViews are found. The root is cast again here, and it is the
      // same object already held as legendContainer.
      return new AtmLegendBottomSheetBinding((LinearLayout) rootView, peldatix, cashpool,
          legendContainer, other, searched, houseBank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
