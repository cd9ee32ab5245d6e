/*
 * Binds fragment_selbenor_rueckgabe, whose root is a ScrollView containing a LinearLayout, a
 * confirm Button, an included card and a second ScrollView. bind resolves these in order. For the
 * card it passes the found view to HintListItemBinding.bind, so the card is bound before
 * transaktion_verfahren is checked. A binding is returned only when both levels succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

/**
 * Holds the views of fragment_selbenor_rueckgabe, with the card include wrapped in its own
 * binding.
 */
public final class SelbenorRueckgabeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout auftragtextContainer;

  @NonNull
  public final Button buttonConfirm;

  /**
   * Nested binding for the card include rather than the raw view; the card's root view is reached
   * through card.getRoot().
   */
  @NonNull
  public final HintListItemBinding card;

  @NonNull
  public final ScrollView transaktionVerfahren;

  private SelbenorRueckgabeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout auftragtextContainer, @NonNull Button buttonConfirm,
      @NonNull HintListItemBinding card, @NonNull ScrollView transaktionVerfahren) {
    this.rootView = rootView;
    this.auftragtextContainer = auftragtextContainer;
    this.buttonConfirm = buttonConfirm;
    this.card = card;
    this.transaktionVerfahren = transaktionVerfahren;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelbenorRueckgabeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_selbenor_rueckgabe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelbenorRueckgabeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.auftragtext_container;
      LinearLayout auftragtextContainer = ViewBindings.findChildViewById(rootView, id);
      if (auftragtextContainer == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.card;
      // Looked up as a plain View; any typing of it is left to HintListItemBinding.bind.
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      // Any exception from HintListItemBinding.bind leaves this method directly, skipping the
      // missing-view message built below.
      HintListItemBinding binding_card = HintListItemBinding.bind(card);

      id = R.id.transaktion_verfahren;
      // findChildViewById never matches rootView itself, so this is a second ScrollView below the
      // root, distinct from getRoot.
      ScrollView transaktionVerfahren = ViewBindings.findChildViewById(rootView, id);
      if (transaktionVerfahren == null) {
        break missingId;
      }

      return new SelbenorRueckgabeBinding((ScrollView) rootView, auftragtextContainer,
          buttonConfirm, binding_card, transaktionVerfahren);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
