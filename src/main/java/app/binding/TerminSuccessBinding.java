/*
 * Binds fragment_termin_success, a LinearLayout holding a back button, a FrameLayout, a
 * CalendarButton, a description, an icon and a documents list with its container. bind checks
 * seven ids in declaration order and passes the found views to the private constructor, and the
 * first absent id is named in a NullPointerException. inflate produces the tree and calls bind, so
 * callers get either fully resolved fields or an exception, never a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.feature.termin.vereinbarung.success.CalendarButton;
import de.prirovik.ihb.mobile.app.R;

public final class TerminSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonContent;

  @NonNull
  public final Button buttonZurueck;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  /**
   * A view with this id but of another class fails with ClassCastException at the lookup's
   * assignment.
   */
  @NonNull
  public final CalendarButton terminButton;

  @NonNull
  public final LinearLayout unterlagen;

  @NonNull
  public final TextView unterlagenList;

  private TerminSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonContent, @NonNull Button buttonZurueck,
      @NonNull TextView description, @NonNull ImageView icon,
      @NonNull CalendarButton terminButton, @NonNull LinearLayout unterlagen,
      @NonNull TextView unterlagenList) {
    this.rootView = rootView;
    this.buttonContent = buttonContent;
    this.buttonZurueck = buttonZurueck;
    this.description = description;
    this.icon = icon;
    this.terminButton = terminButton;
    this.unterlagen = unterlagen;
    this.unterlagenList = unterlagenList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerminSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate returns the layout root for bind; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_termin_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerminSuccessBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.button_content;
      FrameLayout buttonContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonContent == null) {
        break missingId;
      }

      id = R.id.buttonZurueck;
      Button buttonZurueck = ViewBindings.findChildViewById(rootView, id);
      if (buttonZurueck == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The icon id is taken from androidx.loader's R class, unlike the other ids here, which come
      // from the app's R import.
      id = androidx.loader.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.terminButton;
      CalendarButton terminButton = ViewBindings.findChildViewById(rootView, id);
      if (terminButton == null) {
        break missingId;
      }

      id = R.id.unterlagen;
      LinearLayout unterlagen = ViewBindings.findChildViewById(rootView, id);
      if (unterlagen == null) {
        break missingId;
      }

      id = R.id.unterlagen_list;
      TextView unterlagenList = ViewBindings.findChildViewById(rootView, id);
      if (unterlagenList == null) {
        break missingId;
      }

      // The root cast runs only after all seven children are found.
      return new TerminSuccessBinding((LinearLayout) rootView, buttonContent, buttonZurueck,
          description, icon, terminButton, unterlagen, unterlagenList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
