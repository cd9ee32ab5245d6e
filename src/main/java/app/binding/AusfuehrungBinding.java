/*
 * Wraps an already inflated view tree whose root is a LinearLayout and exposes its switch, two
 * FloatingLabelTriggerView fields and a nested FloatingLabelTriggerBinding as final fields. bind
 * looks up each required child by id in a fixed order, builds the nested binding from the date
 * child, and passes everything to the private constructor. The first id not found ends the lookup
 * and is reported in a NullPointerException. Callers inflate the layout elsewhere and pass its
 * root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.FloatingLabelTriggerView;
import de.prirovik.ihb.mobile.app.R;

public final class AusfuehrungBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat ausfuehrungUnbegrenzt;

  /**
   * Built by FloatingLabelTriggerBinding.bind on the child found under ausfuehrungsdatum_auftrag,
   * so it carries that layout's own views rather than a single widget.
   */
  @NonNull
  public final FloatingLabelTriggerBinding ausfuehrungsdatumAuftrag;

  @NonNull
  public final FloatingLabelTriggerView ausfuehrungsdatumLetztmals;

  @NonNull
  public final FloatingLabelTriggerView ausfuehrungsperiode;

  private AusfuehrungBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat ausfuehrungUnbegrenzt,
      @NonNull FloatingLabelTriggerBinding ausfuehrungsdatumAuftrag,
      @NonNull FloatingLabelTriggerView ausfuehrungsdatumLetztmals,
      @NonNull FloatingLabelTriggerView ausfuehrungsperiode) {
    this.rootView = rootView;
    this.ausfuehrungUnbegrenzt = ausfuehrungUnbegrenzt;
    this.ausfuehrungsdatumAuftrag = ausfuehrungsdatumAuftrag;
    this.ausfuehrungsdatumLetztmals = ausfuehrungsdatumLetztmals;
    this.ausfuehrungsperiode = ausfuehrungsperiode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AusfuehrungBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.ausfuehrung_unbegrenzt;
      SwitchCompat ausfuehrungUnbegrenzt = ViewBindings.findChildViewById(rootView, id);
      if (ausfuehrungUnbegrenzt == null) {
        break missingId;
      }

      id = R.id.ausfuehrungsdatum_auftrag;
      View ausfuehrungsdatumAuftrag = ViewBindings.findChildViewById(rootView, id);
      if (ausfuehrungsdatumAuftrag == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a view missing inside the date child
      // is reported by that binding's own exception, even if later ids of this layout are also
      // absent.
      FloatingLabelTriggerBinding ausfuehrungsdatumAuftragBinding = FloatingLabelTriggerBinding.bind(ausfuehrungsdatumAuftrag);

      id = R.id.ausfuehrungsdatum_letztmals;
      FloatingLabelTriggerView ausfuehrungsdatumLetztmals = ViewBindings.findChildViewById(rootView, id);
      if (ausfuehrungsdatumLetztmals == null) {
        break missingId;
      }

      id = R.id.ausfuehrungsperiode;
      FloatingLabelTriggerView ausfuehrungsperiode = ViewBindings.findChildViewById(rootView, id);
      if (ausfuehrungsperiode == null) {
        break missingId;
      }

      return new AusfuehrungBinding((LinearLayout) rootView, ausfuehrungUnbegrenzt,
          ausfuehrungsdatumAuftragBinding, ausfuehrungsdatumLetztmals, ausfuehrungsperiode);
    }
    // id still holds the last id assigned before the break, which is the one that failed; e.g. if
    // only ausfuehrungsperiode is missing, the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
