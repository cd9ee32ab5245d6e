/*
 * Binds the fragment_institute layout, a LinearLayout holding a list view and an intro header.
 * inflate creates the view tree without attaching it, optionally adds it to parent, and passes it
 * to bind, which finds both children or throws with the missing view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.IntroHeaderView;
import de.prirovik.ihb.mobile.app.R;

public final class InstituteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView instituteList;

  @NonNull
  public final IntroHeaderView intro;

  private InstituteListBinding(@NonNull LinearLayout rootView, @NonNull ListView instituteList,
      @NonNull IntroHeaderView intro) {
    this.rootView = rootView;
    this.instituteList = instituteList;
    this.intro = intro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstituteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so the returned view is the layout root, never the
    // parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_institute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstituteListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is searched first; if it is missing, intro is never looked up and the error names
      // institute_list.
      id = R.id.institute_list;
      ListView instituteList = ViewBindings.findChildViewById(rootView, R.id.institute_list);
      if (instituteList == null) {
        break missingId;
      }

      id = R.id.intro;
      IntroHeaderView intro = ViewBindings.findChildViewById(rootView, R.id.intro);
      if (intro == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new InstituteListBinding((LinearLayout) rootView, instituteList, intro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
