/*
 * Binds the memo title and text views of the layout_geldautomaten_memo_text layout. inflate
 * creates the tree unattached, optionally adds it to the parent, then calls bind. bind checks
 * memo_text and then memo_title and fails on the first one missing. On success the root doubles as
 * the memo container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class AtmMemoTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout memoContainer;

  @NonNull
  public final TextView memoText;

  @NonNull
  public final TextView memoTitle;

  private AtmMemoTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout memoContainer,
      @NonNull TextView memoText, @NonNull TextView memoTitle) {
    this.rootView = rootView;
    this.memoContainer = memoContainer;
    this.memoText = memoText;
    this.memoTitle = memoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtmMemoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_geldautomaten_memo_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtmMemoTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // memoContainer and rootView are the same object, so changing one changes the other.
      LinearLayout memoContainer = (LinearLayout) rootView;

      // id is reassigned before each lookup, so when a lookup breaks out it still holds the id
      // that was being searched.
      id = R.id.memo_text;
      TextView memoText = ViewBindings.findChildViewById(rootView, id);
      if (memoText == null) {
        break missingId;
      }

      id = R.id.memo_title;
      TextView memoTitle = ViewBindings.findChildViewById(rootView, id);
      if (memoTitle == null) {
        break missingId;
      }

      return new AtmMemoTextBinding((LinearLayout) rootView, memoContainer, memoText, memoTitle);
    }
    // For example, if memo_text is found but memo_title is not, id holds memo_title and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
