/*
 * Binds fragment_peldatix_betrag, a LinearLayout root with eight required children: the betrag
 * input pair and its info icon, a button, an intro header, the konto trigger, the schnellauswahl
 * grid and a KeyboardClosingScrollView. Callers either call inflate, which creates the tree and
 * delegates to bind, or call bind on a root they already hold. Both paths end in the same lookup
 * sequence, which either succeeds completely or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.prirovik.ihb.bankingapp.core.view.BetragsAuswahlGrid;
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelTriggerView;
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView;
import de.prirovik.ihb.bankingapp.core.view.IntroHeaderView;
import de.prirovik.ihb.bankingapp.core.view.KeyboardClosingScrollView;
import de.prirovik.ihb.mobile.app.R;

/**
 * Holds the views of fragment_peldatix_betrag; every field is looked up once in bind and is never
 * null afterwards.
 */
public final class PeldatixBetragBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the ViewBinding entry point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingLabelView betrag;

  @NonNull
  public final TextInputEditText betragEdit;

  @NonNull
  public final ImageView betragInfo;

  @NonNull
  public final Button button;

  @NonNull
  public final IntroHeaderView intro;

  @NonNull
  public final FloatingLabelTriggerView konto;

  @NonNull
  public final BetragsAuswahlGrid schnellauswahl;

  @NonNull
  public final KeyboardClosingScrollView scrollview;

  private PeldatixBetragBinding(@NonNull LinearLayout rootView, @NonNull FloatingLabelView betrag,
      @NonNull TextInputEditText betragEdit, @NonNull ImageView betragInfo,
      @NonNull Button button, @NonNull IntroHeaderView intro,
      @NonNull FloatingLabelTriggerView konto, @NonNull BetragsAuswahlGrid schnellauswahl,
      @NonNull KeyboardClosingScrollView scrollview) {
    this.rootView = rootView;
    this.betrag = betrag;
    this.betragEdit = betragEdit;
    this.betragInfo = betragInfo;
    this.button = button;
    this.intro = intro;
    this.konto = konto;
    this.schnellauswahl = schnellauswahl;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeldatixBetragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while still returning the inflated root, which bind expects to be a LinearLayout.
    final View root = inflater.inflate(R.layout.fragment_peldatix_betrag, parent, false);
    // When attachToParent is true, parent must be non-null; addView then appends the root as
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeldatixBetragBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Lookups run in the order betrag, betrag_edit, betrag_info, button, intro, konto,
    // schnellauswahl, scrollview. A layout missing both button and konto is reported as missing
    // only button, because the block exits at the first null.
    missingId: {
      id = R.id.betrag;
      FloatingLabelView betrag = ViewBindings.findChildViewById(rootView, id);
      if (betrag == null) {
        break missingId;
      }

      id = R.id.betrag_edit;
      TextInputEditText betragEdit = ViewBindings.findChildViewById(rootView, id);
      if (betragEdit == null) {
        break missingId;
      }

      id = R.id.betrag_info;
      ImageView betragInfo = ViewBindings.findChildViewById(rootView, id);
      if (betragInfo == null) {
        break missingId;
      }

      // If more than one descendant carries this id, findChildViewById returns the first one found
      // in child order.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.intro;
      IntroHeaderView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.konto;
      FloatingLabelTriggerView konto = ViewBindings.findChildViewById(rootView, id);
      if (konto == null) {
        break missingId;
      }

      id = R.id.schnellauswahl;
      BetragsAuswahlGrid schnellauswahl = ViewBindings.findChildViewById(rootView, id);
      if (schnellauswahl == null) {
        break missingId;
      }

      id = R.id.scrollview;
      KeyboardClosingScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The root cast comes last, so a wrongly typed root shows up as ClassCastException only when
      // every child exists.
      return new PeldatixBetragBinding((LinearLayout) rootView, betrag, betragEdit, betragInfo,
          button, intro, konto, schnellauswahl, scrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
