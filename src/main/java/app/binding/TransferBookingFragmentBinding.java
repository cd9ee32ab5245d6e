/*
 * Gives typed access to a form whose root is a KeyboardClosingScrollView holding six included
 * sections. Each section is exposed through its own binding class: BetragEingabeBinding,
 * ButtonFrameBinding, BankDetailsBinding, KennwortBinding, FloatingLabelTriggerBinding2 and
 * VerwendungszweckBinding. bind finds each section view by id and immediately passes it to that
 * class's bind. It stops at the first missing id with a NullPointerException naming it. The root
 * also serves as scrollView. inflate creates the tree unattached, adds it to the parent when
 * asked, then binds it.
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

public final class TransferBookingFragmentBinding implements ViewBinding {
  @NonNull
  private final KeyboardClosingScrollView rootView;

  /**
   * Nested binding over the included view found under betrag_auftrag; the section's own widgets
   * are reached through it.
   */
  @NonNull
  public final BetragEingabeBinding betragAuftrag;

  @NonNull
  public final ButtonFrameBinding buttonAuftrag;

  @NonNull
  public final BankDetailsBinding empfaengerAuftrag;

  @NonNull
  public final KennwortBinding kennwortAuftrag;

  /**
   * Found under the id konto_auftrag, so the field name and the layout id differ.
   */
  @NonNull
  public final FloatingLabelTriggerBinding2 account;

  /**
   * Same object as rootView, exposed again under this name.
   */
  @NonNull
  public final KeyboardClosingScrollView scrollView;

  @NonNull
  public final VerwendungszweckBinding verwendungszweckAuftrag;

  private TransferBookingFragmentBinding(@NonNull KeyboardClosingScrollView rootView,
      @NonNull BetragEingabeBinding betragAuftrag, @NonNull ButtonFrameBinding buttonAuftrag,
      @NonNull BankDetailsBinding empfaengerAuftrag, @NonNull KennwortBinding kennwortAuftrag,
      @NonNull FloatingLabelTriggerBinding2 account, @NonNull KeyboardClosingScrollView scrollView,
      @NonNull VerwendungszweckBinding verwendungszweckAuftrag) {
    this.rootView = rootView;
    this.betragAuftrag = betragAuftrag;
    this.buttonAuftrag = buttonAuftrag;
    this.empfaengerAuftrag = empfaengerAuftrag;
    this.kennwortAuftrag = kennwortAuftrag;
    this.account = account;
    this.scrollView = scrollView;
    this.verwendungszweckAuftrag = verwendungszweckAuftrag;
  }

  @Override
  @NonNull
  public KeyboardClosingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferBookingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout parameters; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_umbuchung, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferBookingFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.betrag_auftrag;
      // Each nested bind runs right after its lookup, so an exception thrown inside a section's
      // bind surfaces before any later id is checked.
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

      id = R.id.kennwort_auftrag;
      View kennwortAuftrag = ViewBindings.findChildViewById(rootView, id);
      if (kennwortAuftrag == null) {
        break missingId;
      }
      KennwortBinding binding_kennwortAuftrag = KennwortBinding.bind(kennwortAuftrag);

      // The lookup uses konto_auftrag even though the resulting binding is stored as account;
      // renaming either one means updating this line.
      id = R.id.konto_auftrag;
      View account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }
      FloatingLabelTriggerBinding2 binding_account = FloatingLabelTriggerBinding2.bind(account);

      // This cast sits between lookups. A root that is not a KeyboardClosingScrollView throws
      // ClassCastException here, after five sections are bound but before verwendungszweck_auftrag
      // is checked.
      KeyboardClosingScrollView scrollView = (KeyboardClosingScrollView) rootView;

      id = R.id.verwendungszweck_auftrag;
      View verwendungszweckAuftrag = ViewBindings.findChildViewById(rootView, id);
      if (verwendungszweckAuftrag == null) {
        break missingId;
      }
      VerwendungszweckBinding binding_verwendungszweckAuftrag = VerwendungszweckBinding.bind(verwendungszweckAuftrag);

      // The root is cast again for rootView, so rootView and scrollView always hold the same
      // object.
      return new TransferBookingFragmentBinding((KeyboardClosingScrollView) rootView,
          binding_betragAuftrag, binding_buttonAuftrag, binding_empfaengerAuftrag, binding_kennwortAuftrag,
          binding_account, scrollView, binding_verwendungszweckAuftrag);
    }
    // Worked case: with kennwort_auftrag missing, the first three sections are bound and then
    // discarded, id is kennwort_auftrag, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
