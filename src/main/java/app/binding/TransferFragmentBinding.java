/*
 * Gives typed access to a larger form whose root is a KeyboardClosingScrollView holding eight
 * included sections. Several of these section binding classes are also used by
 * TransferBookingFragmentBinding. bind checks the ids in declaration order and binds each section
 * as soon as its view is found. It throws a NullPointerException for the first id that is absent.
 * inflate creates the tree unattached, adds it to the parent only when asked, then binds it.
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

/**
 * Holds the fragment_torsafen layout; most fields are nested bindings of included layouts,
 * each bound from the view found under its id.
 */
public final class TransferFragmentBinding implements ViewBinding {
  @NonNull
  private final KeyboardClosingScrollView rootView;

  @NonNull
  public final AusfuehrungsdatumBinding ausfuehrungsdatumAuftrag;

  @NonNull
  public final BetragEingabeBinding betragAuftrag;

  @NonNull
  public final ButtonFrameBinding buttonAuftrag;

  /**
   * A HintListItemBinding over the view with id card.
   */
  @NonNull
  public final HintListItemBinding card;

  /**
   * Looked up under the camel-case id cardDivider, unlike the snake-case ids used for the other
   * sections.
   */
  @NonNull
  public final CardDividerBinding cardDivider;

  @NonNull
  public final BankDetailsBinding empfaengerAuftrag;

  /**
   * Found under konto_auftrag, the same id TransferBookingFragmentBinding uses for its account
   * field.
   */
  @NonNull
  public final FloatingLabelTriggerBinding2 account;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final KeyboardClosingScrollView scrollView;

  @NonNull
  public final VerwendungszweckBinding verwendungszweckAuftrag;

  private TransferFragmentBinding(@NonNull KeyboardClosingScrollView rootView,
      @NonNull AusfuehrungsdatumBinding ausfuehrungsdatumAuftrag,
      @NonNull BetragEingabeBinding betragAuftrag, @NonNull ButtonFrameBinding buttonAuftrag,
      @NonNull HintListItemBinding card, @NonNull CardDividerBinding cardDivider,
      @NonNull BankDetailsBinding empfaengerAuftrag,
      @NonNull FloatingLabelTriggerBinding2 account,
      @NonNull KeyboardClosingScrollView scrollView,
      @NonNull VerwendungszweckBinding verwendungszweckAuftrag) {
    this.rootView = rootView;
    this.ausfuehrungsdatumAuftrag = ausfuehrungsdatumAuftrag;
    this.betragAuftrag = betragAuftrag;
    this.buttonAuftrag = buttonAuftrag;
    this.card = card;
    this.cardDivider = cardDivider;
    this.empfaengerAuftrag = empfaengerAuftrag;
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
  public static TransferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout parameters; the actual attach is done
    // below.
    View root = inflater.inflate(R.layout.fragment_torsafen, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is ausfuehrungsdatum_auftrag, betrag_auftrag, button_auftrag, card, cardDivider,
      // empfaenger_auftrag, konto_auftrag, then verwendungszweck_auftrag. For example, with both
      // card and cardDivider absent, the first three sections are bound and then dropped, and only
      // card is named in the message.
      id = R.id.ausfuehrungsdatum_auftrag;
      View ausfuehrungsdatumAuftrag = ViewBindings.findChildViewById(rootView, id);
      if (ausfuehrungsdatumAuftrag == null) {
        break missingId;
      }
      AusfuehrungsdatumBinding binding_ausfuehrungsdatumAuftrag = AusfuehrungsdatumBinding.bind(ausfuehrungsdatumAuftrag);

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

      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      // Runs before cardDivider is looked up, so a failure inside HintListItemBinding.bind is
      // raised ahead of any later missing id.
      HintListItemBinding binding_card = HintListItemBinding.bind(card);

      id = R.id.cardDivider;
      View cardDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardDivider == null) {
        break missingId;
      }
      CardDividerBinding binding_cardDivider = CardDividerBinding.bind(cardDivider);

      id = R.id.empfaenger_auftrag;
      View empfaengerAuftrag = ViewBindings.findChildViewById(rootView, id);
      if (empfaengerAuftrag == null) {
        break missingId;
      }
      BankDetailsBinding binding_empfaengerAuftrag = BankDetailsBinding.bind(empfaengerAuftrag);

      id = R.id.konto_auftrag;
      View account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }
      FloatingLabelTriggerBinding2 binding_account = FloatingLabelTriggerBinding2.bind(account);

      // A root that is not a KeyboardClosingScrollView throws ClassCastException here, after seven
      // sections are bound and before the last lookup.
      KeyboardClosingScrollView scrollView = (KeyboardClosingScrollView) rootView;

      id = R.id.verwendungszweck_auftrag;
      View verwendungszweckAuftrag = ViewBindings.findChildViewById(rootView, id);
      if (verwendungszweckAuftrag == null) {
        break missingId;
      }
      VerwendungszweckBinding binding_verwendungszweckAuftrag = VerwendungszweckBinding.bind(verwendungszweckAuftrag);

      // rootView and scrollView receive the same root object; the eight nested bindings are passed
      // in lookup order.
      return new TransferFragmentBinding((KeyboardClosingScrollView) rootView,
          binding_ausfuehrungsdatumAuftrag, binding_betragAuftrag, binding_buttonAuftrag, binding_card,
          binding_cardDivider, binding_empfaengerAuftrag, binding_account, scrollView,
          binding_verwendungszweckAuftrag);
    }
    // id is the lookup that broke out; getResourceName turns it into the full resource name
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
