/*
 * Binds the fragment_zendetix layout, a KeyboardClosingScrollView whose bound children are all
 * included layouts. inflate creates the root and passes it to bind, which finds each child id in a
 * fixed order, hands each found view to the matching binding class's bind and stores the nested
 * bindings. The root is exposed both through getRoot and the scrollView field. The field set
 * matches FragmentEmpfaengerBinding's, minus vertrauenswuerdigAuftrag and vertrauenswuerdigHint
 * and plus ausfuehrungAuftrag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.KeyboardClosingScrollView;
import de.prirovik.ihb.mobile.app.R;

public final class FragmentZendetixBinding implements ViewBinding {
  @NonNull
  private final KeyboardClosingScrollView rootView;

  /**
   * The only field with no counterpart in FragmentEmpfaengerBinding; it is bound first in bind.
   */
  @NonNull
  public final AusfuehrungBinding ausfuehrungAuftrag;

  @NonNull
  public final BetragEingabeBinding betragAuftrag;

  @NonNull
  public final ButtonFrameBinding buttonAuftrag;

  @NonNull
  public final BankDetailsBinding empfaengerAuftrag;

  @NonNull
  public final FloatingLabelTriggerBinding2 kontoAuftrag;

  /**
   * Same object as rootView, cast rather than looked up.
   */
  @NonNull
  public final KeyboardClosingScrollView scrollView;

  @NonNull
  public final VerwendungszweckBinding verwendungszweckAuftrag;

  private FragmentZendetixBinding(@NonNull KeyboardClosingScrollView rootView,
      @NonNull AusfuehrungBinding ausfuehrungAuftrag, @NonNull BetragEingabeBinding betragAuftrag,
      @NonNull ButtonFrameBinding buttonAuftrag, @NonNull BankDetailsBinding empfaengerAuftrag,
      @NonNull FloatingLabelTriggerBinding2 kontoAuftrag,
      @NonNull KeyboardClosingScrollView scrollView,
      @NonNull VerwendungszweckBinding verwendungszweckAuftrag) {
    this.rootView = rootView;
    this.ausfuehrungAuftrag = ausfuehrungAuftrag;
    this.betragAuftrag = betragAuftrag;
    this.buttonAuftrag = buttonAuftrag;
    this.empfaengerAuftrag = empfaengerAuftrag;
    this.kontoAuftrag = kontoAuftrag;
    this.scrollView = scrollView;
    this.verwendungszweckAuftrag = verwendungszweckAuftrag;
  }

  @Override
  @NonNull
  public KeyboardClosingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZendetixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root from the inflater; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_zendetix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentZendetixBinding.bind(root);
  }

  @NonNull
  public static FragmentZendetixBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run ausfuehrung, betrag, button, empfaenger, konto, then verwendungszweck; a nested
    // bind for an earlier child runs before later children are even searched.
    missingId: {
      id = R.id.ausfuehrung_auftrag;
      View ausfuehrungAuftrag = ViewBindings.findChildViewById(rootView, id);
      if (ausfuehrungAuftrag == null) {
        break missingId;
      }
      AusfuehrungBinding binding_ausfuehrungAuftrag = AusfuehrungBinding.bind(ausfuehrungAuftrag);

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

      // The cast sits between the konto and verwendungszweck lookups, so a wrong root type throws
      // ClassCastException before verwendungszweck_auftrag is checked.
      KeyboardClosingScrollView scrollView = (KeyboardClosingScrollView) rootView;

      id = R.id.verwendungszweck_auftrag;
      View verwendungszweckAuftrag = ViewBindings.findChildViewById(rootView, id);
      if (verwendungszweckAuftrag == null) {
        break missingId;
      }
      // VerwendungszweckBinding.bind throws its own NullPointerException if any of its four inner
      // views is missing, naming that inner id instead of verwendungszweck_auftrag.
      VerwendungszweckBinding binding_verwendungszweckAuftrag = VerwendungszweckBinding.bind(verwendungszweckAuftrag);

      return new FragmentZendetixBinding((KeyboardClosingScrollView) rootView,
          binding_ausfuehrungAuftrag, binding_betragAuftrag, binding_buttonAuftrag,
          binding_empfaengerAuftrag, binding_kontoAuftrag, scrollView,
          binding_verwendungszweckAuftrag);
    }
    // Builds the message from the package:type/entry name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
