/*
 * Binds the inflated dialog_bottomsheet_geldautomaten_details layout to typed view references,
 * including a Google Maps MapView. Both inflate methods end in bind, and callers may also pass an
 * existing root to bind directly. bind looks up nine child views in a fixed order and builds the
 * binding only when every one is found; the first missing one stops the bind with an exception
 * that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import de.prirovik.ihb.mobile.app.R;

public final class AtmDetailsBottomSheetBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast once all lookups succeed, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addon;

  @NonNull
  public final TextView address;

  @NonNull
  public final View addressDivider;

  @NonNull
  public final FrameLayout buttonContent;

  @NonNull
  public final Button buttonRoute;

  @NonNull
  public final LinearLayout extraContainer;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout textContainer;

  private AtmDetailsBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView addon,
      @NonNull TextView address, @NonNull View addressDivider,
      @NonNull FrameLayout buttonContent, @NonNull Button buttonRoute,
      @NonNull LinearLayout extraContainer, @NonNull MapView mapview, @NonNull TextView name,
      @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.addon = addon;
    this.address = address;
    this.addressDivider = addressDivider;
    this.buttonContent = buttonContent;
    this.buttonRoute = buttonRoute;
    this.extraContainer = extraContainer;
    this.mapview = mapview;
    this.name = name;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtmDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtmDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with a real parent lets the parent supply layout params for
    // the root. parent must be non-null when attachToParent is true, since addView is then called
    // on it.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_geldautomaten_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtmDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it holds the id that was not found.
    // For example, if addon and address are present but address_divider is absent, the message
    // names address_divider.
    int id;
    missingId: {
      id = R.id.addon;
      // findChildViewById searches only below the root, so a root that is not a ViewGroup yields
      // null here and addon is reported.
      TextView addon = ViewBindings.findChildViewById(rootView, id);
      if (addon == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_divider;
      View addressDivider = ViewBindings.findChildViewById(rootView, id);
      if (addressDivider == null) {
        break missingId;
      }

      id = R.id.button_content;
      FrameLayout buttonContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonContent == null) {
        break missingId;
      }

      id = R.id.button_route;
      Button buttonRoute = ViewBindings.findChildViewById(rootView, id);
      if (buttonRoute == null) {
        break missingId;
      }

      id = R.id.extra_container;
      LinearLayout extraContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraContainer == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root of the wrong type throws
      // ClassCastException rather than the missing-id exception.
      return new AtmDetailsBottomSheetBinding((LinearLayout) rootView, addon, address, addressDivider,
          buttonContent, buttonRoute, extraContainer, mapview, name, textContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
