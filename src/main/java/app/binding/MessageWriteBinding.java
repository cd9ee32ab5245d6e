/*
 * Binds the fragment_nachrichtschreiben layout, rooted at a LinearLayout, to sixteen typed child
 * views. These include email and sms benachrichtigung groups, each with a switch, a container, a
 * label view and an edit text, plus betreff, nachricht, a counter text, a send button with its
 * frame, and a list with its frame. inflate creates the tree, and bind resolves all sixteen ids in
 * a fixed order. The binding is built only when every id is found; the first missing id ends the
 * lookup and is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.prirovik.ihb.bankingapp.core.view.FloatingLabelTriggerView;
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView;
import de.prirovik.ihb.bankingapp.core.view.LinearListView;
import de.prirovik.ihb.mobile.app.R;

public final class MessageWriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * benachrichtigungEmail, benachrichtigungEmailContainer and benachrichtigungEmailText are three
   * separate lookups by their own ids. bind does not check that the label view or the edit text
   * lies inside the container, and the sms group works the same way.
   */
  @NonNull
  public final FloatingLabelView benachrichtigungEmail;

  @NonNull
  public final LinearLayout benachrichtigungEmailContainer;

  @NonNull
  public final TextInputEditText benachrichtigungEmailText;

  @NonNull
  public final FloatingLabelView benachrichtigungSms;

  @NonNull
  public final LinearLayout benachrichtigungSmsContainer;

  @NonNull
  public final TextInputEditText benachrichtigungSmsText;

  /**
   * The two SwitchCompat fields are resolved after both text groups. bind sets no listener or
   * state on them, so toggling either switch changes nothing inside this binding.
   */
  @NonNull
  public final SwitchCompat benachrichtigungSwitchEmail;

  @NonNull
  public final SwitchCompat benachrichtigungSwitchSms;

  @NonNull
  public final FloatingLabelTriggerView betreff;

  /**
   * buttonContent and buttonSend are found independently by id. A send button present without its
   * FrameLayout still fails the bind at button_content, which is looked up first.
   */
  @NonNull
  public final FrameLayout buttonContent;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final LinearLayout listFrame;

  /**
   * Looked up as R.id.list_view with an underscore, unlike the camel-case ids textCount and
   * textInputEditText used later. Renaming either spelling in the layout needs the matching change
   * in bind.
   */
  @NonNull
  public final LinearListView listView;

  @NonNull
  public final FloatingLabelView nachricht;

  @NonNull
  public final TextView textCount;

  /**
   * Its id, R.id.textInputEditText, is a lookup of its own, separate from the two benachrichtigung
   * edit texts. bind does not tie it to nachricht or textCount.
   */
  @NonNull
  public final TextInputEditText textInputEditText;

  private MessageWriteBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingLabelView benachrichtigungEmail,
      @NonNull LinearLayout benachrichtigungEmailContainer,
      @NonNull TextInputEditText benachrichtigungEmailText,
      @NonNull FloatingLabelView benachrichtigungSms,
      @NonNull LinearLayout benachrichtigungSmsContainer,
      @NonNull TextInputEditText benachrichtigungSmsText,
      @NonNull SwitchCompat benachrichtigungSwitchEmail,
      @NonNull SwitchCompat benachrichtigungSwitchSms,
      @NonNull FloatingLabelTriggerView betreff, @NonNull FrameLayout buttonContent,
      @NonNull Button buttonSend, @NonNull LinearLayout listFrame,
      @NonNull LinearListView listView, @NonNull FloatingLabelView nachricht,
      @NonNull TextView textCount, @NonNull TextInputEditText textInputEditText) {
    this.rootView = rootView;
    this.benachrichtigungEmail = benachrichtigungEmail;
    this.benachrichtigungEmailContainer = benachrichtigungEmailContainer;
    this.benachrichtigungEmailText = benachrichtigungEmailText;
    this.benachrichtigungSms = benachrichtigungSms;
    this.benachrichtigungSmsContainer = benachrichtigungSmsContainer;
    this.benachrichtigungSmsText = benachrichtigungSmsText;
    this.benachrichtigungSwitchEmail = benachrichtigungSwitchEmail;
    this.benachrichtigungSwitchSms = benachrichtigungSwitchSms;
    this.betreff = betreff;
    this.buttonContent = buttonContent;
    this.buttonSend = buttonSend;
    this.listFrame = listFrame;
    this.listView = listView;
    this.nachricht = nachricht;
    this.textCount = textCount;
    this.textInputEditText = textInputEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root that bind expects rather
    // than parent. addView then attaches it only on request, and a null parent with a true flag
    // throws there.
    View root = inflater.inflate(R.layout.fragment_nachrichtschreiben, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageWriteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each step overwrites id before calling findChildViewById, so after a break id holds exactly
    // the lookup that came back null. Example: with benachrichtigung_sms_text missing, the five
    // earlier lookups succeed, id is set to R.id.benachrichtigung_sms_text, and the message names
    // that resource.
    missingId: {
      id = R.id.benachrichtigung_email;
      FloatingLabelView benachrichtigungEmail = ViewBindings.findChildViewById(rootView, id);
      if (benachrichtigungEmail == null) {
        break missingId;
      }

      id = R.id.benachrichtigung_email_container;
      LinearLayout benachrichtigungEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (benachrichtigungEmailContainer == null) {
        break missingId;
      }

      id = R.id.benachrichtigung_email_text;
      TextInputEditText benachrichtigungEmailText = ViewBindings.findChildViewById(rootView, id);
      if (benachrichtigungEmailText == null) {
        break missingId;
      }

      id = R.id.benachrichtigung_sms;
      FloatingLabelView benachrichtigungSms = ViewBindings.findChildViewById(rootView, id);
      if (benachrichtigungSms == null) {
        break missingId;
      }

      id = R.id.benachrichtigung_sms_container;
      LinearLayout benachrichtigungSmsContainer = ViewBindings.findChildViewById(rootView, id);
      if (benachrichtigungSmsContainer == null) {
        break missingId;
      }

      id = R.id.benachrichtigung_sms_text;
      TextInputEditText benachrichtigungSmsText = ViewBindings.findChildViewById(rootView, id);
      if (benachrichtigungSmsText == null) {
        break missingId;
      }

      id = R.id.benachrichtigung_switch_email;
      SwitchCompat benachrichtigungSwitchEmail = ViewBindings.findChildViewById(rootView, id);
      if (benachrichtigungSwitchEmail == null) {
        break missingId;
      }

      id = R.id.benachrichtigung_switch_sms;
      SwitchCompat benachrichtigungSwitchSms = ViewBindings.findChildViewById(rootView, id);
      if (benachrichtigungSwitchSms == null) {
        break missingId;
      }

      id = R.id.betreff;
      FloatingLabelTriggerView betreff = ViewBindings.findChildViewById(rootView, id);
      if (betreff == null) {
        break missingId;
      }

      id = R.id.button_content;
      // findChildViewById is generic, so each result is cast to the declared type on assignment. A
      // view with the right id but the wrong class fails with ClassCastException rather than the
      // missing-view message.
      FrameLayout buttonContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonContent == null) {
        break missingId;
      }

      id = R.id.button_send;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.list_frame;
      LinearLayout listFrame = ViewBindings.findChildViewById(rootView, id);
      if (listFrame == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nachricht;
      FloatingLabelView nachricht = ViewBindings.findChildViewById(rootView, id);
      if (nachricht == null) {
        break missingId;
      }

      id = R.id.textCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all sixteen lookups pass. The constructor
      // then stores each view as given, with no further checks.
      return new MessageWriteBinding((LinearLayout) rootView, benachrichtigungEmail,
          benachrichtigungEmailContainer, benachrichtigungEmailText, benachrichtigungSms,
          benachrichtigungSmsContainer, benachrichtigungSmsText, benachrichtigungSwitchEmail,
          benachrichtigungSwitchSms, betreff, buttonContent, buttonSend, listFrame, listView,
          nachricht, textCount, textInputEditText);
    }
    // getResourceName gives the full package:type/entry name of the failing id, so for
    // R.id.betreff the message ends in id/betreff.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
