/*
 * Binds a layout inflated from fragment_aktivierungscode_ohne_freigabeverfahren to typed fields
 * for a button container, a button, an intro header and a scroll view. inflate creates the layout
 * and hands its root to bind. bind searches for each child in a fixed order and builds the binding
 * only when all four are found; otherwise it throws and no binding exists.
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

import de.prirovik.ihb.bankingapp.core.view.IntroHeaderView;
import de.prirovik.ihb.mobile.app.R;

public final class ActivationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContent;

  @NonNull
  public final Button buttonJetztAnfordern;

  @NonNull
  public final IntroHeaderView introText;

  @NonNull
  public final ScrollView transaktionVerfahren;

  private ActivationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContent, @NonNull Button buttonJetztAnfordern,
      @NonNull IntroHeaderView introText, @NonNull ScrollView transaktionVerfahren) {
    this.rootView = rootView;
    this.buttonContent = buttonContent;
    this.buttonJetztAnfordern = buttonJetztAnfordern;
    this.introText = introText;
    this.transaktionVerfahren = transaktionVerfahren;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, which is what bind needs; a non-null parent still supplies layout parameters for
    // that root.
    View root = inflater.inflate(R.layout.fragment_aktivierungscode_ohne_freigabeverfahren, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivationCodeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single failure exit: any break skips the constructor and falls
    // through to the throw with id still holding the ID just searched. For example, if
    // button_content and button_jetztanfordern are found but intro_text is not, the message ends
    // with the resource name for intro_text.
    missingId: {
      id = R.id.button_content;
      LinearLayout buttonContent = ViewBindings.findChildViewById(rootView, R.id.button_content);
      if (buttonContent == null) {
        break missingId;
      }

      id = R.id.button_jetztanfordern;
      Button buttonJetztAnfordern = ViewBindings.findChildViewById(rootView, R.id.button_jetztanfordern);
      if (buttonJetztAnfordern == null) {
        break missingId;
      }

      id = R.id.intro_text;
      IntroHeaderView introText = ViewBindings.findChildViewById(rootView, R.id.intro_text);
      if (introText == null) {
        break missingId;
      }

      id = R.id.transaktion_verfahren;
      ScrollView transaktionVerfahren = ViewBindings.findChildViewById(rootView, R.id.transaktion_verfahren);
      if (transaktionVerfahren == null) {
        break missingId;
      }

      return new ActivationCodeBinding((LinearLayout) rootView, buttonContent, buttonJetztAnfordern,
          introText, transaktionVerfahren);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
