/*
 * Collects the views of a bottom sheet laid out in dialog_bottomsheet_hms_geldautomaten_details:
 * texts for name, address and addon, a divider, two containers, a route button, a text container
 * and a map view. The one-argument inflate creates a detached instance, and the three-argument
 * form can attach it to a parent. Both end in bind, which requires all nine children and a
 * LinearLayout root before a binding is created.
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

import com.huawei.hms.maps.MapView;

import de.prirovik.ihb.mobile.app.R;

public final class AtmDetailsSheetBinding implements ViewBinding {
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

  private AtmDetailsSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView addon,
      @NonNull TextView address, @NonNull View addressDivider, @NonNull FrameLayout buttonContent,
      @NonNull Button buttonRoute, @NonNull LinearLayout extraContainer,
      @NonNull MapView mapview, @NonNull TextView name, @NonNull LinearLayout textContainer) {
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
  public static AtmDetailsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the inflated root gets no layout parameters from a parent and
    // stays unattached until the caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtmDetailsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so the call returns the inflated LinearLayout itself; attachment, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_hms_geldautomaten_details, parent, false);
    // With attachToParent true and a null parent, addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtmDetailsSheetBinding bind(@NonNull View rootView) {
    int id;
    // Views are resolved in the order of the constructor arguments; the first one not found ends
    // the search, so later IDs are never looked up and only that first missing ID is reported.
    missingId: {
      id = R.id.addon;
      TextView addon = ViewBindings.findChildViewById(rootView, R.id.addon);
      if (addon == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, R.id.address);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_divider;
      // Typed as plain View, so any widget carrying address_divider satisfies the lookup.
      View addressDivider = ViewBindings.findChildViewById(rootView, R.id.address_divider);
      if (addressDivider == null) {
        break missingId;
      }

      id = R.id.button_content;
      FrameLayout buttonContent = ViewBindings.findChildViewById(rootView, R.id.button_content);
      if (buttonContent == null) {
        break missingId;
      }

      id = R.id.button_route;
      Button buttonRoute = ViewBindings.findChildViewById(rootView, R.id.button_route);
      if (buttonRoute == null) {
        break missingId;
      }

      id = R.id.extra_container;
      LinearLayout extraContainer = ViewBindings.findChildViewById(rootView, R.id.extra_container);
      if (extraContainer == null) {
        break missingId;
      }

      id = R.id.mapview;
      // The map view is only looked up and stored; no map methods are called here.
      MapView mapview = ViewBindings.findChildViewById(rootView, R.id.mapview);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, R.id.text_container);
      if (textContainer == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top element is not a
      // LinearLayout.
      return new AtmDetailsSheetBinding((LinearLayout) rootView, addon, address, addressDivider,
          buttonContent, buttonRoute, extraContainer, mapview, name, textContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
