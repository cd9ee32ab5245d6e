/*
 * Binds fragment_termindetails, whose root is a ServiceViewFlipper holding button content, a
 * delete Button, a CalendarButton, an included termindetails item, and an unterlagen LinearLayout
 * with a TextView list. inflate creates the tree and passes its root to bind. bind resolves six
 * children in order, binds the include through TerminItemBinding, and then exposes the root both
 * through getRoot and as flipper. Any absent child stops the sequence with a NullPointerException
 * naming it.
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

import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper;
import de.prirovik.ihb.bankingapp.feature.termin.vereinbarung.success.CalendarButton;
import de.prirovik.ihb.mobile.app.R;

public final class TerminDetailsScreenBinding implements ViewBinding {
  @NonNull
  private final ServiceViewFlipper rootView;

  @NonNull
  public final FrameLayout buttonContent;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final CalendarButton terminButton;

  /**
   * Nested binding for the termindetails include, built from the view found under that id.
   */
  @NonNull
  public final TerminItemBinding termindetails;

  @NonNull
  public final LinearLayout unterlagen;

  @NonNull
  public final TextView unterlagenList;

  /**
   * Same object as rootView, taken from the root by cast rather than by id lookup.
   */
  @NonNull
  public final ServiceViewFlipper flipper;

  private TerminDetailsScreenBinding(@NonNull ServiceViewFlipper rootView,
      @NonNull FrameLayout buttonContent, @NonNull Button buttonDelete,
      @NonNull CalendarButton terminButton, @NonNull TerminItemBinding termindetails,
      @NonNull LinearLayout unterlagen, @NonNull TextView unterlagenList,
      @NonNull ServiceViewFlipper flipper) {
    this.rootView = rootView;
    this.buttonContent = buttonContent;
    this.buttonDelete = buttonDelete;
    this.terminButton = terminButton;
    this.termindetails = termindetails;
    this.unterlagen = unterlagen;
    this.unterlagenList = unterlagenList;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public ServiceViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static TerminDetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root rather than parent, because
    // bind casts that root to ServiceViewFlipper.
    final View root = inflater.inflate(R.layout.fragment_termindetails, parent, false);
    // With attachToParent true and a null parent, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerminDetailsScreenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.button_content;
      FrameLayout buttonContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonContent == null) {
        break missingId;
      }

      id = R.id.button_delete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.terminButton;
      CalendarButton terminButton = ViewBindings.findChildViewById(rootView, id);
      if (terminButton == null) {
        break missingId;
      }

      id = R.id.termindetails;
      View termindetails = ViewBindings.findChildViewById(rootView, id);
      if (termindetails == null) {
        break missingId;
      }
      // Runs before unterlagen and unterlagen_list are checked, so an exception from
      // TerminItemBinding.bind leaves this method without the missing-view message.
      TerminItemBinding binding_termindetails = TerminItemBinding.bind(termindetails);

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

      // The cast happens after every lookup, so a root of another type throws ClassCastException
      // even when all children exist.
      ServiceViewFlipper flipper = (ServiceViewFlipper) rootView;

      return new TerminDetailsScreenBinding((ServiceViewFlipper) rootView, buttonContent,
          buttonDelete, terminButton, binding_termindetails, unterlagen, unterlagenList, flipper);
    }
    // For example, a layout without unterlagen_list passes the five earlier checks and produces
    // "Missing required view with ID: " followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
