/*
 * Inflates fragment_bankverbindungen, or binds an existing instance of it, and exposes its
 * FrameLayout root and one ListView as final fields. inflate creates the view tree and delegates
 * to bind, which checks that the list exists; frame and getRoot return the same FrameLayout
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class BankverbindungenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ListView connectionList;

  private BankverbindungenBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull ListView connectionList) {
    this.rootView = rootView;
    this.frame = frame;
    this.connectionList = connectionList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so that a non-null parent only supplies layout parameters,
   * then adds the root itself when asked. attachToParent true therefore needs a non-null parent,
   * since addView is called on it directly.
   */
  @NonNull
  public static BankverbindungenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_bankverbindungen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankverbindungenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // frame is the root cast, so it cannot be missing. A root of another class throws
      // ClassCastException before the list is looked up.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.verbindungen;
      ListView connectionList = ViewBindings.findChildViewById(rootView, id);
      if (connectionList == null) {
        break missingId;
      }

      return new BankverbindungenBinding((FrameLayout) rootView, frame, connectionList);
    }
    // Only R.id.verbindungen is ever assigned to id, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
