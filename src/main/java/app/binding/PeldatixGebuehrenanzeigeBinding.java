/*
 * Binds fragment_peldatix_gebuehrenanzeige, a LinearLayout with two BetragTextView displays, a
 * TextView and a Button. inflate and bind form one path: inflate builds the tree without attaching
 * it, optionally adds it to parent, and then bind resolves the four ids. A binding is returned
 * only if all four views are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.BetragTextView;
import de.prirovik.ihb.mobile.app.R;

/**
 * Holds the views of fragment_peldatix_gebuehrenanzeige: amount text, fee text, transaction type
 * and one button.
 */
public final class PeldatixGebuehrenanzeigeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BetragTextView betragAnzeigeText;

  @NonNull
  public final Button button;

  @NonNull
  public final BetragTextView gebuehrAnzeigeText;

  @NonNull
  public final TextView transaktionsTypAnzeige;

  private PeldatixGebuehrenanzeigeBinding(@NonNull LinearLayout rootView,
      @NonNull BetragTextView betragAnzeigeText, @NonNull Button button,
      @NonNull BetragTextView gebuehrAnzeigeText, @NonNull TextView transaktionsTypAnzeige) {
    this.rootView = rootView;
    this.betragAnzeigeText = betragAnzeigeText;
    this.button = button;
    this.gebuehrAnzeigeText = gebuehrAnzeigeText;
    this.transaktionsTypAnzeige = transaktionsTypAnzeige;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeldatixGebuehrenanzeigeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return parent instead of the new root, so
    // inflation always uses false and any attaching is done separately below.
    final View root = inflater.inflate(R.layout.fragment_peldatix_gebuehrenanzeige, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeldatixGebuehrenanzeigeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // The checks follow the constructor arguments: betragAnzeigeText, button, gebuehrAnzeigeText,
    // transaktionsTypAnzeige. For example, if only gebuehrAnzeigeText is absent, the first two
    // lookups succeed and id ends as R.id.gebuehrAnzeigeText.
    missingId: {
      id = R.id.betragAnzeigeText;
      BetragTextView betragAnzeigeText = ViewBindings.findChildViewById(rootView, id);
      if (betragAnzeigeText == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.gebuehrAnzeigeText;
      BetragTextView gebuehrAnzeigeText = ViewBindings.findChildViewById(rootView, id);
      if (gebuehrAnzeigeText == null) {
        break missingId;
      }

      id = R.id.transaktionsTypAnzeige;
      TextView transaktionsTypAnzeige = ViewBindings.findChildViewById(rootView, id);
      if (transaktionsTypAnzeige == null) {
        break missingId;
      }

      return new PeldatixGebuehrenanzeigeBinding((LinearLayout) rootView, betragAnzeigeText, button,
          gebuehrAnzeigeText, transaktionsTypAnzeige);
    }
    // Reached only through a break, so id always names a view that was not found; getResourceName
    // supplies its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
