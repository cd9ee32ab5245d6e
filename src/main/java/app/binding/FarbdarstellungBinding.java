/*
 * Turns the fragment_farbdarstellung layout into a binding that holds its LinearLayout root, three
 * check views, a RadioGroup and two ImageViews. inflate builds the view tree without attaching it,
 * may add it to parent, and then passes it to bind. bind looks up each required child by ID in a
 * fixed order. A missing child stops creation with a NullPointerException that names the ID, and
 * the binding never changes once built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class FarbdarstellungBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other two check views are typed only as View, so callers must cast before using
   * any subtype behaviour.
   */
  @NonNull
  public final View checkFarbdarstellungGruenrot;

  @NonNull
  public final View checkFarbdarstellungGruenschwarz;

  @NonNull
  public final View checkFarbdarstellungSchwarzrot;

  @NonNull
  public final RadioGroup farbdarstellungFarbeGroup;

  @NonNull
  public final ImageView farbdarstellungInhalt;

  @NonNull
  public final ImageView farbdarstellungVorschau;

  /**
   * Private, so only bind creates instances, and only after every child lookup succeeded.
   */
  private FarbdarstellungBinding(@NonNull LinearLayout rootView,
      @NonNull View checkFarbdarstellungGruenrot, @NonNull View checkFarbdarstellungGruenschwarz,
      @NonNull View checkFarbdarstellungSchwarzrot, @NonNull RadioGroup farbdarstellungFarbeGroup,
      @NonNull ImageView farbdarstellungInhalt, @NonNull ImageView farbdarstellungVorschau) {
    this.rootView = rootView;
    this.checkFarbdarstellungGruenrot = checkFarbdarstellungGruenrot;
    this.checkFarbdarstellungGruenschwarz = checkFarbdarstellungGruenschwarz;
    this.checkFarbdarstellungSchwarzrot = checkFarbdarstellungSchwarzrot;
    this.farbdarstellungFarbeGroup = farbdarstellungFarbeGroup;
    this.farbdarstellungInhalt = farbdarstellungInhalt;
    this.farbdarstellungVorschau = farbdarstellungVorschau;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FarbdarstellungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the root take parent's layout params without being added, so the manual addView
    // below cannot add it twice. It needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_farbdarstellung, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FarbdarstellungBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // The labelled block works like a goto: each failed lookup breaks out to the error code after
    // it, and only a full run of lookups reaches the return.
    missingId: {
      id = R.id.check_farbdarstellung_gruenrot;
      // findChildViewById searches below rootView and yields null when no descendant has this ID.
      View checkFarbdarstellungGruenrot = ViewBindings.findChildViewById(rootView, id);
      if (checkFarbdarstellungGruenrot == null) {
        break missingId;
      }

      id = R.id.check_farbdarstellung_gruenschwarz;
      View checkFarbdarstellungGruenschwarz = ViewBindings.findChildViewById(rootView, id);
      if (checkFarbdarstellungGruenschwarz == null) {
        break missingId;
      }

      id = R.id.check_farbdarstellung_schwarzrot;
      View checkFarbdarstellungSchwarzrot = ViewBindings.findChildViewById(rootView, id);
      if (checkFarbdarstellungSchwarzrot == null) {
        break missingId;
      }

      id = R.id.farbdarstellung_farbe_group;
      RadioGroup farbdarstellungFarbeGroup = ViewBindings.findChildViewById(rootView, id);
      if (farbdarstellungFarbeGroup == null) {
        break missingId;
      }

      id = R.id.farbdarstellung_inhalt;
      ImageView farbdarstellungInhalt = ViewBindings.findChildViewById(rootView, id);
      if (farbdarstellungInhalt == null) {
        break missingId;
      }

      id = R.id.farbdarstellung_vorschau;
      ImageView farbdarstellungVorschau = ViewBindings.findChildViewById(rootView, id);
      if (farbdarstellungVorschau == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with a ClassCastException
      // even though every child was found.
      return new FarbdarstellungBinding((LinearLayout) rootView, checkFarbdarstellungGruenrot,
          checkFarbdarstellungGruenschwarz, checkFarbdarstellungSchwarzrot,
          farbdarstellungFarbeGroup, farbdarstellungInhalt, farbdarstellungVorschau);
    }
    // Example: if only farbdarstellung_vorschau is absent, id still holds
    // R.id.farbdarstellung_vorschau, and that resource's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
