/*
 * Binds the fragment_registrierung layout to typed fields for a form. The form has four
 * FloatingLabelView containers, each paired with a TextInputEditText, two SwitchCompat toggles, a
 * LanbevoProgressBar, a Button and an IntroHeaderView heading. inflate creates the tree without
 * attaching it, adds it to the parent only when asked, and passes the root to bind. bind performs
 * fifteen lookups in a fixed order and stops at the first one that returns null. It then throws a
 * NullPointerException that names that id. Only a complete set produces a holder with the root
 * cast to LinearLayout. Callers read and write the form through the public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView;
import de.prirovik.ihb.bankingapp.core.view.IntroHeaderView;
import de.prirovik.ihb.bankingapp.core.view.LanbevoProgressBar;
import de.prirovik.ihb.mobile.app.R;

public final class RegistrationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each FloatingLabelView field has a matching TextInputEditText field found under the same id
   * plus _text. The container and its input are separate fields, and both must exist for bind to
   * succeed.
   */
  @NonNull
  public final FloatingLabelView bezeichnung;

  @NonNull
  public final TextInputEditText bezeichnungText;

  /**
   * biometricSwitch and loginMerken are both SwitchCompat. They are told apart only by their ids,
   * biometric_switch and login_merken.
   */
  @NonNull
  public final SwitchCompat biometricSwitch;

  @NonNull
  public final Button button;

  @NonNull
  public final FloatingLabelView kundennummer;

  @NonNull
  public final TextInputEditText kundennummerText;

  @NonNull
  public final SwitchCompat loginMerken;

  @NonNull
  public final FloatingLabelView lanbevo;

  /**
   * The progress bar is found under lanbevo_progress and is bound independently of the lanbevo
   * input fields.
   */
  @NonNull
  public final LanbevoProgressBar lanbevoProgress;

  @NonNull
  public final FloatingLabelView lanbevoRepeat;

  @NonNull
  public final TextInputEditText lanbevoRepeatText;

  @NonNull
  public final TextInputEditText lanbevoText;

  @NonNull
  public final FloatingLabelView onlinePin;

  @NonNull
  public final TextInputEditText onlinePinText;

  @NonNull
  public final IntroHeaderView title;

  /**
   * The constructor is private, so instances come only from bind, which guarantees every field is
   * non-null.
   */
  private RegistrationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingLabelView bezeichnung, @NonNull TextInputEditText bezeichnungText,
      @NonNull SwitchCompat biometricSwitch, @NonNull Button button,
      @NonNull FloatingLabelView kundennummer, @NonNull TextInputEditText kundennummerText,
      @NonNull SwitchCompat loginMerken, @NonNull FloatingLabelView lanbevo,
      @NonNull LanbevoProgressBar lanbevoProgress,
      @NonNull FloatingLabelView lanbevoRepeat,
      @NonNull TextInputEditText lanbevoRepeatText,
      @NonNull TextInputEditText lanbevoText, @NonNull FloatingLabelView onlinePin,
      @NonNull TextInputEditText onlinePinText, @NonNull IntroHeaderView title) {
    this.rootView = rootView;
    this.bezeichnung = bezeichnung;
    this.bezeichnungText = bezeichnungText;
    this.biometricSwitch = biometricSwitch;
    this.button = button;
    this.kundennummer = kundennummer;
    this.kundennummerText = kundennummerText;
    this.loginMerken = loginMerken;
    this.lanbevo = lanbevo;
    this.lanbevoProgress = lanbevoProgress;
    this.lanbevoRepeat = lanbevoRepeat;
    this.lanbevoRepeatText = lanbevoRepeatText;
    this.lanbevoText = lanbevoText;
    this.onlinePin = onlinePin;
    this.onlinePinText = onlinePinText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control. With attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_registrierung, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these fifteen lookups decides which id is reported when more than one view is
      // missing. Reordering them changes the error message, not the result on success.
      id = R.id.bezeichnung;
      FloatingLabelView bezeichnung = ViewBindings.findChildViewById(rootView, id);
      if (bezeichnung == null) {
        break missingId;
      }

      id = R.id.bezeichnung_text;
      TextInputEditText bezeichnungText = ViewBindings.findChildViewById(rootView, id);
      if (bezeichnungText == null) {
        break missingId;
      }

      id = R.id.biometric_switch;
      SwitchCompat biometricSwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometricSwitch == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.kundennummer;
      FloatingLabelView kundennummer = ViewBindings.findChildViewById(rootView, id);
      if (kundennummer == null) {
        break missingId;
      }

      id = R.id.kundennummer_text;
      TextInputEditText kundennummerText = ViewBindings.findChildViewById(rootView, id);
      if (kundennummerText == null) {
        break missingId;
      }

      id = R.id.login_merken;
      SwitchCompat loginMerken = ViewBindings.findChildViewById(rootView, id);
      if (loginMerken == null) {
        break missingId;
      }

      id = R.id.lanbevo;
      FloatingLabelView lanbevo = ViewBindings.findChildViewById(rootView, id);
      if (lanbevo == null) {
        break missingId;
      }

      id = R.id.lanbevo_progress;
      LanbevoProgressBar lanbevoProgress = ViewBindings.findChildViewById(rootView, id);
      if (lanbevoProgress == null) {
        break missingId;
      }

      id = R.id.lanbevo_repeat;
      FloatingLabelView lanbevoRepeat = ViewBindings.findChildViewById(rootView, id);
      if (lanbevoRepeat == null) {
        break missingId;
      }

      id = R.id.lanbevo_repeat_text;
      TextInputEditText lanbevoRepeatText = ViewBindings.findChildViewById(rootView, id);
      if (lanbevoRepeatText == null) {
        break missingId;
      }

      id = R.id.lanbevo_text;
      TextInputEditText lanbevoText = ViewBindings.findChildViewById(rootView, id);
      if (lanbevoText == null) {
        break missingId;
      }

      id = R.id.online_pin;
      FloatingLabelView onlinePin = ViewBindings.findChildViewById(rootView, id);
      if (onlinePin == null) {
        break missingId;
      }

      id = R.id.online_pin_text;
      TextInputEditText onlinePinText = ViewBindings.findChildViewById(rootView, id);
      if (onlinePinText == null) {
        break missingId;
      }

      // The title id is taken from androidx.loader.R rather than the app's R class. A missing
      // title is reported under that class's resource name.
      id = androidx.loader.R.id.title;
      IntroHeaderView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed. A non-LinearLayout root that
      // holds every child therefore fails here with ClassCastException.
      return new RegistrationFragmentBinding((LinearLayout) rootView, bezeichnung, bezeichnungText,
          biometricSwitch, button, kundennummer, kundennummerText, loginMerken, lanbevo,
          lanbevoProgress, lanbevoRepeat, lanbevoRepeatText,
          lanbevoText, onlinePin, onlinePinText, title);
    }
    // id still holds the id of the lookup that broke out. For example, if only online_pin_text is
    // missing, the message names online_pin_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
