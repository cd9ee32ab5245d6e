/*
 * Binds a menu layout whose LinearLayout root holds five entries, each a row turned into an
 * IconTextItemBinding. bind resolves them in a fixed order: bankverbindungen, bargeld,
 * einstellungen, kontakt, torsafen. Each row's icon and text are checked by
 * IconTextItemBinding.bind right after that row is found. inflate builds the tree from
 * R.layout.layout_toolbar and then binds it.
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

public final class MainMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each entry field wraps its row's icon and text views; the row's own LinearLayout is reachable
   * through getRoot() on that binding.
   */
  @NonNull
  public final IconTextItemBinding bankverbindungen;

  @NonNull
  public final IconTextItemBinding bargeld;

  @NonNull
  public final IconTextItemBinding einstellungen;

  @NonNull
  public final IconTextItemBinding kontakt;

  @NonNull
  public final IconTextItemBinding torsafen;

  private MainMenuBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextItemBinding bankverbindungen, @NonNull IconTextItemBinding bargeld,
      @NonNull IconTextItemBinding einstellungen, @NonNull IconTextItemBinding kontakt,
      @NonNull IconTextItemBinding torsafen) {
    this.rootView = rootView;
    this.bankverbindungen = bankverbindungen;
    this.bargeld = bargeld;
    this.einstellungen = einstellungen;
    this.kontakt = kontakt;
    this.torsafen = torsafen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand so the returned view is the menu itself; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.bankverbindungen;
      View bankverbindungen = ViewBindings.findChildViewById(rootView, id);
      if (bankverbindungen == null) {
        break missingId;
      }
      // Errors surface in row order: if bankverbindungen lacks its text child, that id is reported
      // and bargeld is never searched.
      IconTextItemBinding bankverbindungenBinding = IconTextItemBinding.bind(bankverbindungen);

      id = R.id.bargeld;
      View bargeld = ViewBindings.findChildViewById(rootView, id);
      if (bargeld == null) {
        break missingId;
      }
      IconTextItemBinding bargeldBinding = IconTextItemBinding.bind(bargeld);

      id = R.id.einstellungen;
      View einstellungen = ViewBindings.findChildViewById(rootView, id);
      if (einstellungen == null) {
        break missingId;
      }
      IconTextItemBinding einstellungenBinding = IconTextItemBinding.bind(einstellungen);

      id = R.id.kontakt;
      View kontakt = ViewBindings.findChildViewById(rootView, id);
      if (kontakt == null) {
        break missingId;
      }
      IconTextItemBinding kontaktBinding = IconTextItemBinding.bind(kontakt);

      id = R.id.torsafen;
      View torsafen = ViewBindings.findChildViewById(rootView, id);
      if (torsafen == null) {
        break missingId;
      }
      IconTextItemBinding torsafenBinding = IconTextItemBinding.bind(torsafen);

      // The cast runs last, after all five rows bind, so a non-LinearLayout root throws
      // ClassCastException instead of the missing-view message.
      return new MainMenuBinding((LinearLayout) rootView, bankverbindungenBinding, bargeldBinding,
          einstellungenBinding, kontaktBinding, torsafenBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
