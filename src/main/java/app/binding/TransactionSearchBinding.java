/*
 * Exposes two amount input fields, a search-term field with its floating label, two radio groups
 * with three and six CheckedTextView options, two period text views and a button. inflate creates
 * the root and passes it to bind. bind runs eighteen id lookups in declared order and casts the
 * root once midway. It returns the binding only when every lookup succeeds, and otherwise throws
 * naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView;
import de.prirovik.ihb.bankingapp.core.view.KeyboardClosingScrollView;
import de.prirovik.ihb.mobile.app.R;

/**
 * Binds fragment_welredex, rooted in a KeyboardClosingScrollView; all twenty views are required
 * and a layout without any one of them cannot be bound.
 */
public final class TransactionSearchBinding implements ViewBinding {
  /**
   * This is the same object as scrollView; getRoot returns it typed as KeyboardClosingScrollView.
   */
  @NonNull
  private final KeyboardClosingScrollView rootView;

  @NonNull
  public final TextInputEditText betragBis;

  @NonNull
  public final TextInputEditText betragVon;

  /**
   * bind checks the group and its three option views as independent ids, so the group and each
   * option must be present on their own.
   */
  @NonNull
  public final RadioGroup buchungsartGroup;

  @NonNull
  public final CheckedTextView buchungsartOption1;

  @NonNull
  public final CheckedTextView buchungsartOption2;

  @NonNull
  public final CheckedTextView buchungsartOption3;

  @NonNull
  public final Button button;

  /**
   * Not looked up by id; bind assigns the cast root, so it equals rootView.
   */
  @NonNull
  public final KeyboardClosingScrollView scrollView;

  /**
   * Comes from the id suchbegriff, and searchTermText comes from suchbegriff_edit. Both are
   * required, and the label is checked first.
   */
  @NonNull
  public final FloatingLabelView searchTermLayout;

  @NonNull
  public final TextInputEditText searchTermText;

  @NonNull
  public final TextView zeitraumBis;

  /**
   * zeitraumOption1 to zeitraumOption6 are each required; removing any one from the layout makes
   * bind throw with that option's id.
   */
  @NonNull
  public final RadioGroup zeitraumGroup;

  @NonNull
  public final CheckedTextView zeitraumOption1;

  @NonNull
  public final CheckedTextView zeitraumOption2;

  @NonNull
  public final CheckedTextView zeitraumOption3;

  @NonNull
  public final CheckedTextView zeitraumOption4;

  @NonNull
  public final CheckedTextView zeitraumOption5;

  @NonNull
  public final CheckedTextView zeitraumOption6;

  @NonNull
  public final TextView zeitraumVon;

  private TransactionSearchBinding(@NonNull KeyboardClosingScrollView rootView,
      @NonNull TextInputEditText betragBis, @NonNull TextInputEditText betragVon,
      @NonNull RadioGroup buchungsartGroup, @NonNull CheckedTextView buchungsartOption1,
      @NonNull CheckedTextView buchungsartOption2, @NonNull CheckedTextView buchungsartOption3,
      @NonNull Button button, @NonNull KeyboardClosingScrollView scrollView,
      @NonNull FloatingLabelView searchTermLayout, @NonNull TextInputEditText searchTermText,
      @NonNull TextView zeitraumBis, @NonNull RadioGroup zeitraumGroup,
      @NonNull CheckedTextView zeitraumOption1, @NonNull CheckedTextView zeitraumOption2,
      @NonNull CheckedTextView zeitraumOption3, @NonNull CheckedTextView zeitraumOption4,
      @NonNull CheckedTextView zeitraumOption5, @NonNull CheckedTextView zeitraumOption6,
      @NonNull TextView zeitraumVon) {
    this.rootView = rootView;
    this.betragBis = betragBis;
    this.betragVon = betragVon;
    this.buchungsartGroup = buchungsartGroup;
    this.buchungsartOption1 = buchungsartOption1;
    this.buchungsartOption2 = buchungsartOption2;
    this.buchungsartOption3 = buchungsartOption3;
    this.button = button;
    this.scrollView = scrollView;
    this.searchTermLayout = searchTermLayout;
    this.searchTermText = searchTermText;
    this.zeitraumBis = zeitraumBis;
    this.zeitraumGroup = zeitraumGroup;
    this.zeitraumOption1 = zeitraumOption1;
    this.zeitraumOption2 = zeitraumOption2;
    this.zeitraumOption3 = zeitraumOption3;
    this.zeitraumOption4 = zeitraumOption4;
    this.zeitraumOption5 = zeitraumOption5;
    this.zeitraumOption6 = zeitraumOption6;
    this.zeitraumVon = zeitraumVon;
  }

  @Override
  @NonNull
  public KeyboardClosingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; passing the parent also lets it supply
    // layout params for the root before any attach.
    View root = inflater.inflate(R.layout.fragment_welredex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionSearchBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up. For example, if every view up to button is present
    // but suchbegriff is absent, the root cast succeeds, the suchbegriff lookup returns null, and
    // the message names suchbegriff.
    int id;
    missingId: {
      id = R.id.betrag_bis;
      // findChildViewById searches only below the root, so a root that is not a ViewGroup yields
      // null here and betrag_bis is reported first.
      TextInputEditText betragBis = ViewBindings.findChildViewById(rootView, id);
      if (betragBis == null) {
        break missingId;
      }

      id = R.id.betrag_von;
      TextInputEditText betragVon = ViewBindings.findChildViewById(rootView, id);
      if (betragVon == null) {
        break missingId;
      }

      id = R.id.buchungsart_group;
      RadioGroup buchungsartGroup = ViewBindings.findChildViewById(rootView, id);
      if (buchungsartGroup == null) {
        break missingId;
      }

      id = R.id.buchungsart_option1;
      CheckedTextView buchungsartOption1 = ViewBindings.findChildViewById(rootView, id);
      if (buchungsartOption1 == null) {
        break missingId;
      }

      id = R.id.buchungsart_option2;
      CheckedTextView buchungsartOption2 = ViewBindings.findChildViewById(rootView, id);
      if (buchungsartOption2 == null) {
        break missingId;
      }

      id = R.id.buchungsart_option3;
      CheckedTextView buchungsartOption3 = ViewBindings.findChildViewById(rootView, id);
      if (buchungsartOption3 == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast sits between the button and suchbegriff lookups. If every id up to button is
      // found and the root is not a KeyboardClosingScrollView, ClassCastException is thrown before
      // suchbegriff and the later ids are checked.
      KeyboardClosingScrollView scrollView = (KeyboardClosingScrollView) rootView;

      id = R.id.suchbegriff;
      FloatingLabelView searchTermLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTermLayout == null) {
        break missingId;
      }

      id = R.id.suchbegriff_edit;
      TextInputEditText searchTermText = ViewBindings.findChildViewById(rootView, id);
      if (searchTermText == null) {
        break missingId;
      }

      id = R.id.zeitraum_bis;
      TextView zeitraumBis = ViewBindings.findChildViewById(rootView, id);
      if (zeitraumBis == null) {
        break missingId;
      }

      id = R.id.zeitraum_group;
      RadioGroup zeitraumGroup = ViewBindings.findChildViewById(rootView, id);
      if (zeitraumGroup == null) {
        break missingId;
      }

      id = R.id.zeitraum_option1;
      CheckedTextView zeitraumOption1 = ViewBindings.findChildViewById(rootView, id);
      if (zeitraumOption1 == null) {
        break missingId;
      }

      id = R.id.zeitraum_option2;
      CheckedTextView zeitraumOption2 = ViewBindings.findChildViewById(rootView, id);
      if (zeitraumOption2 == null) {
        break missingId;
      }

      id = R.id.zeitraum_option3;
      CheckedTextView zeitraumOption3 = ViewBindings.findChildViewById(rootView, id);
      if (zeitraumOption3 == null) {
        break missingId;
      }

      id = R.id.zeitraum_option4;
      CheckedTextView zeitraumOption4 = ViewBindings.findChildViewById(rootView, id);
      if (zeitraumOption4 == null) {
        break missingId;
      }

      id = R.id.zeitraum_option5;
      CheckedTextView zeitraumOption5 = ViewBindings.findChildViewById(rootView, id);
      if (zeitraumOption5 == null) {
        break missingId;
      }

      id = R.id.zeitraum_option6;
      CheckedTextView zeitraumOption6 = ViewBindings.findChildViewById(rootView, id);
      if (zeitraumOption6 == null) {
        break missingId;
      }

      id = R.id.zeitraum_von;
      TextView zeitraumVon = ViewBindings.findChildViewById(rootView, id);
      if (zeitraumVon == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The root is cast a second time here, and
      // it is the same object already held as scrollView.
      return new TransactionSearchBinding((KeyboardClosingScrollView) rootView, betragBis, betragVon,
          buchungsartGroup, buchungsartOption1, buchungsartOption2, buchungsartOption3, button,
          scrollView, searchTermLayout, searchTermText, zeitraumBis, zeitraumGroup,
          zeitraumOption1, zeitraumOption2, zeitraumOption3, zeitraumOption4, zeitraumOption5,
          zeitraumOption6, zeitraumVon);
    }
    // getResourceName returns the full package:type/entry form, so the message carries the package
    // as well as the id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
