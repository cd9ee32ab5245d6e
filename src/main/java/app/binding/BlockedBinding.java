/*
 * Wraps the fragment_sperren layout, exposing only its LinearLayout root because no child views
 * are looked up. inflate creates the layout, optionally attaches it to parent, and bind wraps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.prirovik.ihb.mobile.app.R;

public final class BlockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BlockedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sperren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockedBinding bind(@NonNull View rootView) {
    // An explicit null check throws a NullPointerException naming rootView up front; any non-null
    // view is accepted as long as the cast below succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BlockedBinding((LinearLayout) rootView);
  }
}
