/*
 * Binds fragment_intro_with_button, a ScrollView holding an intro header and an included button
 * frame. bind finds the frame's view, wraps it in its own ButtonFrameBinding and stores that
 * nested binding rather than the raw view, so callers reach the button's contents through
 * auftragButton. A missing child ends bind with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.IntroHeaderView;
import de.prirovik.ihb.mobile.app.R;

public final class IntroWithButtonBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonFrameBinding auftragButton;

  @NonNull
  public final IntroHeaderView introText;

  private IntroWithButtonBinding(@NonNull ScrollView rootView,
      @NonNull ButtonFrameBinding auftragButton, @NonNull IntroHeaderView introText) {
    this.rootView = rootView;
    this.auftragButton = auftragButton;
    this.introText = introText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_intro_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroWithButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_auftrag;
      // Fetched as a plain View because only ButtonFrameBinding.bind inspects it further.
      View buttonAuftrag = ViewBindings.findChildViewById(rootView, R.id.button_auftrag);
      if (buttonAuftrag == null) {
        break missingId;
      }
      // This nested bind runs before intro_text is checked, so if it throws, that failure surfaces
      // ahead of a missing intro_text.
      ButtonFrameBinding binding_buttonAuftrag = ButtonFrameBinding.bind(buttonAuftrag);

      id = R.id.intro_text;
      IntroHeaderView introText = ViewBindings.findChildViewById(rootView, R.id.intro_text);
      if (introText == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new IntroWithButtonBinding((ScrollView) rootView, binding_buttonAuftrag, introText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
