/*
 * The layout root is the divider itself, so bind has no child to look up and only wraps the view
 * it receives.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.prirovik.ihb.mobile.app.R;

/**
 * Binds the divider below a card; the layout is the divider view alone.
 */
public final class CardDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CardDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the divider view itself is returned; addView then attaches it when
    // requested.
    View root = inflater.inflate(R.layout.card_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDividerBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root fails here with a NullPointerException
    // whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CardDividerBinding(rootView);
  }
}
