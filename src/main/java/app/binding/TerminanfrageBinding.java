/*
 * Binds fragment_terminanfrage, a LinearLayout form with three FloatingLabelTriggerView fields
 * (datum, von, bis), four FloatingLabelView fields (thema, nachricht, email, telefonnummer) and a
 * send Button. inflate builds the tree and returns the result of bind. bind resolves the eight
 * children in alphabetical order of their ids and creates a binding only when all are present;
 * otherwise it throws, naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.FloatingLabelTriggerView;
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView;
import de.prirovik.ihb.mobile.app.R;

public final class TerminanfrageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingLabelTriggerView bis;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final FloatingLabelTriggerView datum;

  @NonNull
  public final FloatingLabelView email;

  @NonNull
  public final FloatingLabelView nachricht;

  @NonNull
  public final FloatingLabelView telefonnummer;

  @NonNull
  public final FloatingLabelView thema;

  @NonNull
  public final FloatingLabelTriggerView von;

  /**
   * Only bind calls this constructor, and only after every lookup returned non-null, so each final
   * public field holds a view for the binding's whole life.
   */
  private TerminanfrageBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingLabelTriggerView bis, @NonNull Button buttonSend,
      @NonNull FloatingLabelTriggerView datum, @NonNull FloatingLabelView email,
      @NonNull FloatingLabelView nachricht, @NonNull FloatingLabelView telefonnummer,
      @NonNull FloatingLabelView thema, @NonNull FloatingLabelTriggerView von) {
    this.rootView = rootView;
    this.bis = bis;
    this.buttonSend = buttonSend;
    this.datum = datum;
    this.email = email;
    this.nachricht = nachricht;
    this.telefonnummer = telefonnummer;
    this.thema = thema;
    this.von = von;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerminanfrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, which bind
    // casts to LinearLayout; with true the inflater would hand back parent.
    final View root = inflater.inflate(R.layout.fragment_terminanfrage, parent, false);
    // A null parent is allowed only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerminanfrageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // The lookup order decides which id is reported: a layout lacking both datum and von is
    // reported as missing datum, because datum is checked third and von last.
    missingId: {
      id = R.id.bis;
      FloatingLabelTriggerView bis = ViewBindings.findChildViewById(rootView, id);
      if (bis == null) {
        break missingId;
      }

      id = R.id.button_send;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.datum;
      FloatingLabelTriggerView datum = ViewBindings.findChildViewById(rootView, id);
      if (datum == null) {
        break missingId;
      }

      id = R.id.email;
      FloatingLabelView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.nachricht;
      FloatingLabelView nachricht = ViewBindings.findChildViewById(rootView, id);
      if (nachricht == null) {
        break missingId;
      }

      id = R.id.telefonnummer;
      FloatingLabelView telefonnummer = ViewBindings.findChildViewById(rootView, id);
      if (telefonnummer == null) {
        break missingId;
      }

      id = R.id.thema;
      FloatingLabelView thema = ViewBindings.findChildViewById(rootView, id);
      if (thema == null) {
        break missingId;
      }

      id = R.id.von;
      FloatingLabelTriggerView von = ViewBindings.findChildViewById(rootView, id);
      if (von == null) {
        break missingId;
      }

      return new TerminanfrageBinding((LinearLayout) rootView, bis, buttonSend, datum, email,
          nachricht, telefonnummer, thema, von);
    }
    // id here is always the lookup that failed; getResourceName turns it into its full resource
    // name before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
