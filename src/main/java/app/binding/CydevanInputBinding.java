/*
 * Inflates or wraps a layout whose root is a KeyboardClosingScrollView and exposes six of its
 * children as public fields. inflate creates the root view and hands it to bind. bind looks up
 * each child by id in a fixed order, then either builds the binding from all six or throws, naming
 * the first id it did not find.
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

import de.prirovik.ihb.bankingapp.core.view.DoubleSwitchView;
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView;
import de.prirovik.ihb.bankingapp.core.view.KeyboardClosingScrollView;
import de.prirovik.ihb.mobile.app.R;

/**
 * Binds the views of fragment_transaktion_cydevan_eingabe; every field is required, and bind fails
 * on the first one absent.
 */
public final class CydevanInputBinding implements ViewBinding {
  @NonNull
  private final KeyboardClosingScrollView rootView;

  @NonNull
  public final LinearLayout auftragtextContainer;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView description;

  @NonNull
  public final DoubleSwitchView generatorTyp;

  @NonNull
  public final FloatingLabelView tan;

  @NonNull
  public final LinearLayout transaktionCydevan;

  private CydevanInputBinding(@NonNull KeyboardClosingScrollView rootView,
                              @NonNull LinearLayout auftragtextContainer, @NonNull Button button,
                              @NonNull TextView description,
                              @NonNull DoubleSwitchView generatorTyp, @NonNull FloatingLabelView tan,
                              @NonNull LinearLayout transaktionCydevan) {
    this.rootView = rootView;
    this.auftragtextContainer = auftragtextContainer;
    this.button = button;
    this.description = description;
    this.generatorTyp = generatorTyp;
    this.tan = tan;
    this.transaktionCydevan = transaktionCydevan;
  }

  @Override
  @NonNull
  public KeyboardClosingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CydevanInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root rather than the parent, and
    // that root is what bind needs; parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.fragment_transaktion_cydevan_eingabe, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CydevanInputBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error
    int id;
    // Lookups run in field order, so if both button and tan are absent, id still holds R.id.button
    // when the block is left, and the error names button.
    missingId: {
      id = R.id.auftragtext_container;
      LinearLayout auftragtextContainer = ViewBindings.findChildViewById(rootView, id);
      if (auftragtextContainer == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.generator_typ;
      DoubleSwitchView generatorTyp = ViewBindings.findChildViewById(rootView, id);
      if (generatorTyp == null) {
        break missingId;
      }

      id = R.id.tan;
      FloatingLabelView tan = ViewBindings.findChildViewById(rootView, id);
      if (tan == null) {
        break missingId;
      }

      id = R.id.transaktion_cydevan;
      LinearLayout transaktionCydevan = ViewBindings.findChildViewById(rootView, id);
      if (transaktionCydevan == null) {
        break missingId;
      }

      // The cast requires the root to be a KeyboardClosingScrollView; any other root type raises
      // ClassCastException here, but only after every lookup has succeeded.
      return new CydevanInputBinding((KeyboardClosingScrollView) rootView, auftragtextContainer,
          button, description, generatorTyp, tan, transaktionCydevan);
    }
    // getResourceName gives the package:type/entry form, so for a missing tan the message ends in
    // id/tan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
