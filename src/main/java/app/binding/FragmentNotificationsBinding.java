/*
 * Looks up every required view of the notification settings layout by ID and passes them to the
 * private constructor, together with two nested bindings for the preview views. inflate inflates
 * the layout unattached, optionally adds the root to parent, and delegates to bind. The first
 * missing ID stops the lookup and becomes a NullPointerException naming it; a root that is not a
 * ScrollView fails the cast instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.prirovik.ihb.mobile.app.R;

/**
 * Binds the push notification settings: the rules intro, three rules (credit, debit,
 * balance) each with a threshold field and a switch, the content section with its three
 * switches, and two included notification previews. The field names are the ones
 * NotificationSettingsFragment uses.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * bind casts the given root to ScrollView, so the layout's top element must be one.
   */
  @NonNull
  private final ScrollView rootView;
  /**
   * A is bound from the view benachrichtigungen_rules_intro.
   */
  @NonNull
  public final TextView A;

  /**
   * t and u come from benachrichtigungen_gutschrift_schwelle_edit and
   * benachrichtigungen_gutschrift_switch. p, q and x, y follow the same edit-and-switch pairing
   * for abbuchung and kontostand.
   */
  @NonNull
  public final TextInputEditText t;

  @NonNull
  public final SwitchCompat u;

  @NonNull
  public final TextInputEditText p;

  @NonNull
  public final SwitchCompat q;

  @NonNull
  public final TextInputEditText x;

  @NonNull
  public final SwitchCompat y;

  /**
   * C comes from benachrichtigungen_inhalt; n and E come from benachrichtigungen_inhalt_title and
   * benachrichtigungen_inhalt_intro.
   */
  @NonNull
  public final LinearLayout C;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView E;

  /**
   * d, c and b come from the betrag label, switch and text IDs. g, f, e and m, l, h repeat that
   * order for empfaenger and kontostand.
   */
  @NonNull
  public final TextView d;

  @NonNull
  public final SwitchCompat c;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView g;

  @NonNull
  public final SwitchCompat f;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView m;

  /**
   * l comes from benachrichtigungen_kontostand_anzeigen_switch and is a different view from y,
   * which is bound to benachrichtigungen_kontostand_switch.
   */
  @NonNull
  public final SwitchCompat l;

  @NonNull
  public final TextView h;

  /**
   * F wraps the view benachrichtigungen_vorschau_umsatz and D wraps
   * benachrichtigungen_vorschau_kontostand, each through NotificationItemBinding.bind.
   */
  @NonNull
  public final NotificationItemBinding F;

  @NonNull
  public final NotificationItemBinding D;

  /**
   * Several neighbouring parameters share a type, so swapping two arguments, such as t and p,
   * still compiles and binds the wrong view.
   */
  private FragmentNotificationsBinding(@NonNull ScrollView rootView, @NonNull TextView A, @NonNull TextInputEditText t, @NonNull SwitchCompat u, @NonNull TextInputEditText p, @NonNull SwitchCompat q, @NonNull TextInputEditText x, @NonNull SwitchCompat y, @NonNull LinearLayout C, @NonNull TextView n, @NonNull TextView E, @NonNull TextView d, @NonNull SwitchCompat c, @NonNull TextView b, @NonNull TextView g, @NonNull SwitchCompat f, @NonNull TextView e, @NonNull TextView m, @NonNull SwitchCompat l, @NonNull TextView h, @NonNull NotificationItemBinding F, @NonNull NotificationItemBinding D) {
    this.rootView = rootView;
    this.A = A;
    this.t = t;
    this.u = u;
    this.p = p;
    this.q = q;
    this.x = x;
    this.y = y;
    this.C = C;
    this.n = n;
    this.E = E;
    this.d = d;
    this.c = c;
    this.b = b;
    this.g = g;
    this.f = f;
    this.e = e;
    this.m = m;
    this.l = l;
    this.h = h;
    this.F = F;
    this.D = D;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the ScrollView itself and not parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails it still holds the ID that was missing.
    int id;
    // Each break skips the rest of the block, including the return, and continues at the throw.
    missingId: {
      id = R.id.benachrichtigungen_rules_intro;
      TextView A = ViewBindings.findChildViewById(rootView, id);
      if (A == null) {
        break missingId;
      }

      id = R.id.benachrichtigungen_gutschrift_schwelle_edit;
      TextInputEditText t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.benachrichtigungen_gutschrift_switch;
      SwitchCompat u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.benachrichtigungen_abbuchung_schwelle_edit;
      TextInputEditText p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.benachrichtigungen_abbuchung_switch;
      SwitchCompat q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.benachrichtigungen_kontostand_schwelle_edit;
      TextInputEditText x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      id = R.id.benachrichtigungen_kontostand_switch;
      SwitchCompat y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      id = R.id.benachrichtigungen_inhalt;
      LinearLayout C = ViewBindings.findChildViewById(rootView, id);
      if (C == null) {
        break missingId;
      }

      id = R.id.benachrichtigungen_inhalt_title;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.benachrichtigungen_inhalt_intro;
      TextView E = ViewBindings.findChildViewById(rootView, id);
      if (E == null) {
        break missingId;
      }

      id = R.id.benachrichtigungen_betrag_label;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.benachrichtigungen_betrag_switch;
      SwitchCompat c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.benachrichtigungen_betrag_text;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.benachrichtigungen_empfaenger_label;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.benachrichtigungen_empfaenger_switch;
      SwitchCompat f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.benachrichtigungen_empfaenger_text;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.benachrichtigungen_kontostand_label;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.benachrichtigungen_kontostand_anzeigen_switch;
      SwitchCompat l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.benachrichtigungen_kontostand_text;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.benachrichtigungen_vorschau_umsatz;
      // The preview is looked up as a plain View and only then wrapped, so its absence is reported
      // here like any other missing ID.
      View FView = ViewBindings.findChildViewById(rootView, id);
      if (FView == null) {
        break missingId;
      }
      NotificationItemBinding F = NotificationItemBinding.bind(FView);

      id = R.id.benachrichtigungen_vorschau_kontostand;
      View DView = ViewBindings.findChildViewById(rootView, id);
      if (DView == null) {
        break missingId;
      }
      NotificationItemBinding D = NotificationItemBinding.bind(DView);

      // The arguments follow the constructor's parameter order exactly.
      return new FragmentNotificationsBinding((ScrollView) rootView, A, t, u, p, q, x, y, C, n, E, d, c, b, g, f, e, m, l, h, F, D);
    }
    // getResourceName gives the full resource name, so a missing benachrichtigungen_inhalt
    // produces a message ending in id/benachrichtigungen_inhalt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
