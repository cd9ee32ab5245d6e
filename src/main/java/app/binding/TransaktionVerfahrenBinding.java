/*
 * Binds the fragment_transaktion_verfahren layout: a LinearLayout root containing a ScrollView,
 * three buttons, two LinearLayout containers and an IntroHeaderView. inflate builds the tree
 * unattached, may add it to parent, and calls bind, which resolves seven children in a fixed
 * order. The first absent child stops binding with a NullPointerException naming its ID; otherwise
 * every view is exposed as a public final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.IntroHeaderView;
import de.prirovik.ihb.mobile.app.R;

public final class TransaktionVerfahrenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is filled from the ID auftragtext_container, so the field name and the layout ID
   * differ. Searching for the field name will not find the layout entry.
   */
  @NonNull
  public final LinearLayout authTextContainer;

  @NonNull
  public final Button buttonCydevan;

  @NonNull
  public final LinearLayout buttonContent;

  @NonNull
  public final Button buttonNoop;

  @NonNull
  public final Button buttonSecureapp;

  @NonNull
  public final IntroHeaderView intro;

  /**
   * Here the ScrollView is a child, not the root; bind finds it below the LinearLayout root.
   */
  @NonNull
  public final ScrollView transaktionVerfahren;

  /**
   * Runs of same-typed parameters (three Buttons, two LinearLayouts) compile in any order, so the
   * call in bind must match this list.
   */
  private TransaktionVerfahrenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authTextContainer, @NonNull Button buttonCydevan,
      @NonNull LinearLayout buttonContent, @NonNull Button buttonNoop,
      @NonNull Button buttonSecureapp, @NonNull IntroHeaderView intro,
      @NonNull ScrollView transaktionVerfahren) {
    this.rootView = rootView;
    this.authTextContainer = authTextContainer;
    this.buttonCydevan = buttonCydevan;
    this.buttonContent = buttonContent;
    this.buttonNoop = buttonNoop;
    this.buttonSecureapp = buttonSecureapp;
    this.intro = intro;
    this.transaktionVerfahren = transaktionVerfahren;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransaktionVerfahrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transaktion_verfahren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransaktionVerfahrenBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    missingId: {
      // If both auftragtext_container and intro are absent, only auftragtext_container is
      // reported, because the block is left at the first null.
      id = R.id.auftragtext_container;
      LinearLayout authTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (authTextContainer == null) {
        break missingId;
      }

      id = R.id.button_cydevan;
      Button buttonCydevan = ViewBindings.findChildViewById(rootView, id);
      if (buttonCydevan == null) {
        break missingId;
      }

      id = R.id.button_content;
      LinearLayout buttonContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonContent == null) {
        break missingId;
      }

      id = R.id.button_noop;
      Button buttonNoop = ViewBindings.findChildViewById(rootView, id);
      if (buttonNoop == null) {
        break missingId;
      }

      id = R.id.button_secureapp;
      Button buttonSecureapp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecureapp == null) {
        break missingId;
      }

      id = R.id.intro;
      IntroHeaderView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.transaktion_verfahren;
      ScrollView transaktionVerfahren = ViewBindings.findChildViewById(rootView, id);
      if (transaktionVerfahren == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails here with a ClassCastException after all seven
      // lookups succeeded.
      return new TransaktionVerfahrenBinding((LinearLayout) rootView, authTextContainer,
          buttonCydevan, buttonContent, buttonNoop, buttonSecureapp, intro, transaktionVerfahren);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
