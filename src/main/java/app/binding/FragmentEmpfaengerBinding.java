/*
 * Binds the fragment_empfaenger layout, whose root is a KeyboardClosingScrollView, into typed
 * references. inflate creates the root and passes it to bind, which finds each required child in a
 * fixed order. Most children are included layouts, so each found view goes to the matching binding
 * class's bind and the nested binding is stored. One TextView is kept as a plain view. The root is
 * exposed both through getRoot and the scrollView field, and any failed lookup makes bind throw
 * naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.KeyboardClosingScrollView;
import de.prirovik.ihb.mobile.app.R;

public final class FragmentEmpfaengerBinding implements ViewBinding {
  @NonNull
  private final KeyboardClosingScrollView rootView;

  @NonNull
  public final BetragEingabeBinding betragAuftrag;

  @NonNull
  public final ButtonFrameBinding buttonAuftrag;

  @NonNull
  public final BankDetailsBinding empfaengerAuftrag;

  @NonNull
  public final FloatingLabelTriggerBinding2 kontoAuftrag;

  /**
   * Same object as rootView, cast to its concrete type; it is not looked up among the children.
   */
  @NonNull
  public final KeyboardClosingScrollView scrollView;

  @NonNull
  public final SwitchCompatBinding vertrauenswuerdigAuftrag;

  /**
   * The only plain view field here; every other child field is a nested binding.
   */
  @NonNull
  public final TextView vertrauenswuerdigHint;

  @NonNull
  public final VerwendungszweckBinding verwendungszweckAuftrag;

  private FragmentEmpfaengerBinding(@NonNull KeyboardClosingScrollView rootView,
      @NonNull BetragEingabeBinding betragAuftrag, @NonNull ButtonFrameBinding buttonAuftrag,
      @NonNull BankDetailsBinding empfaengerAuftrag,
      @NonNull FloatingLabelTriggerBinding2 kontoAuftrag,
      @NonNull KeyboardClosingScrollView scrollView,
      @NonNull SwitchCompatBinding vertrauenswuerdigAuftrag,
      @NonNull TextView vertrauenswuerdigHint,
      @NonNull VerwendungszweckBinding verwendungszweckAuftrag) {
    this.rootView = rootView;
    this.betragAuftrag = betragAuftrag;
    this.buttonAuftrag = buttonAuftrag;
    this.empfaengerAuftrag = empfaengerAuftrag;
    this.kontoAuftrag = kontoAuftrag;
    this.scrollView = scrollView;
    this.vertrauenswuerdigAuftrag = vertrauenswuerdigAuftrag;
    this.vertrauenswuerdigHint = vertrauenswuerdigHint;
    this.verwendungszweckAuftrag = verwendungszweckAuftrag;
  }

  @Override
  @NonNull
  public KeyboardClosingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmpfaengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's own root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_empfaenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentEmpfaengerBinding.bind(root);
  }

  @NonNull
  public static FragmentEmpfaengerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run betrag, button, empfaenger, konto, vertrauenswuerdig, hint, then
    // verwendungszweck; each nested bind runs before later children are searched.
    missingId: {
      id = R.id.betrag_auftrag;
      View betragAuftrag = ViewBindings.findChildViewById(rootView, id);
      if (betragAuftrag == null) {
        break missingId;
      }
      BetragEingabeBinding binding_betragAuftrag = BetragEingabeBinding.bind(betragAuftrag);

      id = R.id.button_auftrag;
      View buttonAuftrag = ViewBindings.findChildViewById(rootView, id);
      if (buttonAuftrag == null) {
        break missingId;
      }
      ButtonFrameBinding binding_buttonAuftrag = ButtonFrameBinding.bind(buttonAuftrag);

      id = R.id.empfaenger_auftrag;
      View empfaengerAuftrag = ViewBindings.findChildViewById(rootView, id);
      if (empfaengerAuftrag == null) {
        break missingId;
      }
      BankDetailsBinding binding_empfaengerAuftrag = BankDetailsBinding.bind(empfaengerAuftrag);

      id = R.id.konto_auftrag;
      View kontoAuftrag = ViewBindings.findChildViewById(rootView, id);
      if (kontoAuftrag == null) {
        break missingId;
      }
      FloatingLabelTriggerBinding2 binding_kontoAuftrag = FloatingLabelTriggerBinding2.bind(kontoAuftrag);

      // The root is cast here, between lookups, so a root that is not a KeyboardClosingScrollView
      // throws ClassCastException before the remaining ids are checked.
      KeyboardClosingScrollView scrollView = (KeyboardClosingScrollView) rootView;

      id = R.id.vertrauenswuerdig_auftrag;
      View vertrauenswuerdigAuftrag = ViewBindings.findChildViewById(rootView, id);
      if (vertrauenswuerdigAuftrag == null) {
        break missingId;
      }
      SwitchCompatBinding binding_vertrauenswuerdigAuftrag = SwitchCompatBinding.bind(vertrauenswuerdigAuftrag);

      id = R.id.vertrauenswuerdig_hint;
      TextView vertrauenswuerdigHint = ViewBindings.findChildViewById(rootView, id);
      if (vertrauenswuerdigHint == null) {
        break missingId;
      }

      id = R.id.verwendungszweck_auftrag;
      View verwendungszweckAuftrag = ViewBindings.findChildViewById(rootView, id);
      if (verwendungszweckAuftrag == null) {
        break missingId;
      }
      // VerwendungszweckBinding.bind throws its own NullPointerException naming any of its four
      // inner views that is missing, so such an error comes from inside this call rather than from
      // this method's check.
      VerwendungszweckBinding binding_verwendungszweckAuftrag = VerwendungszweckBinding.bind(verwendungszweckAuftrag);

      return new FragmentEmpfaengerBinding((KeyboardClosingScrollView) rootView,
          binding_betragAuftrag, binding_buttonAuftrag, binding_empfaengerAuftrag,
          binding_kontoAuftrag, scrollView, binding_vertrauenswuerdigAuftrag, vertrauenswuerdigHint,
          binding_verwendungszweckAuftrag);
    }
    // getResourceName gives the package:type/entry name of the id left by the break; for example,
    // a missing vertrauenswuerdig_hint is reported under that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
