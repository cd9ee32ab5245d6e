/*
 * Binds the views of the activity_bankverbindung layout into one object of typed, non-null
 * references. Both inflate overloads create the layout root and pass it to bind. bind looks up
 * each required child by id in a fixed order and wraps the toolbar_frame child in a
 * ToolbarLayoutBinding. It then builds the instance, or throws naming the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView;
import de.prirovik.ihb.bankingapp.core.view.IntroHeaderView;
import de.prirovik.ihb.mobile.app.R;

public final class ActivityBankverbindungBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingLabelView bezeichnung;

  @NonNull
  public final TextInputEditText bezeichnungEdit;

  @NonNull
  public final Button button;

  @NonNull
  public final IntroHeaderView intro;

  @NonNull
  public final FloatingLabelView kundennummer;

  @NonNull
  public final TextInputEditText kundennummerEdit;

  /**
   * Holds the nested binding for toolbar_frame, so that block's views are reached through this
   * object rather than as direct fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarFrame;

  private ActivityBankverbindungBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingLabelView bezeichnung, @NonNull TextInputEditText bezeichnungEdit,
      @NonNull Button button, @NonNull IntroHeaderView intro,
      @NonNull FloatingLabelView kundennummer, @NonNull TextInputEditText kundennummerEdit,
      @NonNull ToolbarLayoutBinding toolbarFrame) {
    this.rootView = rootView;
    this.bezeichnung = bezeichnung;
    this.bezeichnungEdit = bezeichnungEdit;
    this.button = button;
    this.intro = intro;
    this.kundennummer = kundennummer;
    this.kundennummerEdit = kundennummerEdit;
    this.toolbarFrame = toolbarFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityBankverbindungBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankverbindungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root rather than the parent;
    // a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_bankverbindung, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return ActivityBankverbindungBinding.bind(root);
  }

  @NonNull
  public static ActivityBankverbindungBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each id is set before its lookup, so a break leaves the missing view's id; if bezeichnung
    // and bezeichnung_edit exist but button does not, button is reported.
    missingId: {
      id = R.id.bezeichnung;
      FloatingLabelView bezeichnung = ViewBindings.findChildViewById(rootView, id);
      if (bezeichnung == null) {
        break missingId;
      }

      id = R.id.bezeichnung_edit;
      TextInputEditText bezeichnungEdit = ViewBindings.findChildViewById(rootView, id);
      if (bezeichnungEdit == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.intro;
      IntroHeaderView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.kundennummer;
      FloatingLabelView kundennummer = ViewBindings.findChildViewById(rootView, id);
      if (kundennummer == null) {
        break missingId;
      }

      id = R.id.kundennummer_edit;
      TextInputEditText kundennummerEdit = ViewBindings.findChildViewById(rootView, id);
      if (kundennummerEdit == null) {
        break missingId;
      }

      id = R.id.toolbar_frame;
      View toolbarFrame = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFrame == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbarFrame = ToolbarLayoutBinding.bind(toolbarFrame);

      // The LinearLayout cast runs only after every lookup succeeds, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new ActivityBankverbindungBinding((LinearLayout) rootView, bezeichnung,
          bezeichnungEdit, button, intro, kundennummer, kundennummerEdit, binding_toolbarFrame);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
