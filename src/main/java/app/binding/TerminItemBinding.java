/*
 * Binds an already inflated item view with eight child views and exposes them as final fields; no
 * inflate is offered, so the caller creates the view. bind looks the children up in the order of
 * the constructor parameters and throws with the ID of the first one absent. The root is cast to
 * LinearLayout only once all are present. The binding only holds references, so text and icon
 * content is set by callers through the fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.feature.termin.vereinbarung.bestaetigung.CalendarIcon;
import de.prirovik.ihb.mobile.app.R;

public final class TerminItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView berater;

  @NonNull
  public final LinearLayout beraterContainer;

  @NonNull
  public final TextView filialeAdresse;

  @NonNull
  public final TextView filialeName;

  @NonNull
  public final CalendarIcon terminIcon;

  @NonNull
  public final TextView terminTag;

  @NonNull
  public final TextView terminUhrzeit;

  @NonNull
  public final TextView thema;

  private TerminItemBinding(@NonNull LinearLayout rootView, @NonNull TextView berater,
      @NonNull LinearLayout beraterContainer, @NonNull TextView filialeAdresse,
      @NonNull TextView filialeName, @NonNull CalendarIcon terminIcon, @NonNull TextView terminTag,
      @NonNull TextView terminUhrzeit, @NonNull TextView thema) {
    this.rootView = rootView;
    this.berater = berater;
    this.beraterContainer = beraterContainer;
    this.filialeAdresse = filialeAdresse;
    this.filialeName = filialeName;
    this.terminIcon = terminIcon;
    this.terminTag = terminTag;
    this.terminUhrzeit = terminUhrzeit;
    this.thema = thema;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The ID styles differ: beraterContainer is camelCase while the other IDs use underscores. A
   * rename in the layout must keep R.id.beraterContainer in step, or bind will report it missing.
   */
  @NonNull
  public static TerminItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.berater;
      TextView berater = ViewBindings.findChildViewById(rootView, id);
      if (berater == null) {
        break missingId;
      }

      id = R.id.beraterContainer;
      LinearLayout beraterContainer = ViewBindings.findChildViewById(rootView, id);
      if (beraterContainer == null) {
        break missingId;
      }

      id = R.id.filiale_adresse;
      TextView filialeAdresse = ViewBindings.findChildViewById(rootView, id);
      if (filialeAdresse == null) {
        break missingId;
      }

      id = R.id.filiale_name;
      TextView filialeName = ViewBindings.findChildViewById(rootView, id);
      if (filialeName == null) {
        break missingId;
      }

      id = R.id.termin_icon;
      // The generic lookup assigns its result without a type check at the call. A view of another
      // class carrying this ID therefore fails here with ClassCastException, not with the
      // missing-view message.
      CalendarIcon terminIcon = ViewBindings.findChildViewById(rootView, id);
      if (terminIcon == null) {
        break missingId;
      }

      id = R.id.termin_tag;
      TextView terminTag = ViewBindings.findChildViewById(rootView, id);
      if (terminTag == null) {
        break missingId;
      }

      id = R.id.termin_uhrzeit;
      TextView terminUhrzeit = ViewBindings.findChildViewById(rootView, id);
      if (terminUhrzeit == null) {
        break missingId;
      }

      id = R.id.thema;
      TextView thema = ViewBindings.findChildViewById(rootView, id);
      if (thema == null) {
        break missingId;
      }

      return new TerminItemBinding((LinearLayout) rootView, berater, beraterContainer,
          filialeAdresse, filialeName, terminIcon, terminTag, terminUhrzeit, thema);
    }
    // For example, if every view is present except termin_uhrzeit and thema, id was last set to
    // R.id.termin_uhrzeit, so the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
