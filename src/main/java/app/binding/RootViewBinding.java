/*
 * Wraps a view that already exists, with no inflation and no child lookup, so getRoot returns
 * exactly the view given to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * A view binding that returns its root view as is.
 */
public final class RootViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RootViewBinding(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is "rootView".
    this.rootView = Objects.requireNonNull(rootView, "rootView");
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RootViewBinding bind(@NonNull View rootView) {
    return new RootViewBinding(rootView);
  }
}
