/*
 * Binds a LinearLayout root containing a Button, a nested LinearLayout, three TextViews and an
 * IntroHeaderView, all found by id below the root. Only bind is provided, so the layout is
 * inflated elsewhere and its root passed in. bind checks the six ids in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.IntroHeaderView;
import de.prirovik.ihb.mobile.app.R;

public final class ManualInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button manuellButton;

  @NonNull
  public final LinearLayout manuellContent;

  @NonNull
  public final TextView manuellInstructions1;

  @NonNull
  public final TextView manuellInstructions2;

  @NonNull
  public final IntroHeaderView manuellRotate;

  @NonNull
  public final TextView manuellTitle;

  private ManualInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button manuellButton, @NonNull LinearLayout manuellContent,
      @NonNull TextView manuellInstructions1, @NonNull TextView manuellInstructions2,
      @NonNull IntroHeaderView manuellRotate, @NonNull TextView manuellTitle) {
    this.rootView = rootView;
    this.manuellButton = manuellButton;
    this.manuellContent = manuellContent;
    this.manuellInstructions1 = manuellInstructions1;
    this.manuellInstructions2 = manuellInstructions2;
    this.manuellRotate = manuellRotate;
    this.manuellTitle = manuellTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualInstructionsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing
    int id;
    // The lookup stops at the first null. For example, if manuell_content and manuell_title are
    // both absent, only manuell_content, the second id checked, appears in the message.
    missingId: {
      id = R.id.manuell_button;
      Button manuellButton = ViewBindings.findChildViewById(rootView, id);
      if (manuellButton == null) {
        break missingId;
      }

      id = R.id.manuell_content;
      // The search covers only views below rootView, so the root LinearLayout itself can never
      // satisfy this id even though it has the same class.
      LinearLayout manuellContent = ViewBindings.findChildViewById(rootView, id);
      if (manuellContent == null) {
        break missingId;
      }

      id = R.id.manuell_instructions1;
      TextView manuellInstructions1 = ViewBindings.findChildViewById(rootView, id);
      if (manuellInstructions1 == null) {
        break missingId;
      }

      id = R.id.manuell_instructions2;
      TextView manuellInstructions2 = ViewBindings.findChildViewById(rootView, id);
      if (manuellInstructions2 == null) {
        break missingId;
      }

      id = R.id.manuell_rotate;
      // A view at manuell_rotate that is not an IntroHeaderView throws ClassCastException here
      // rather than the missing-view error.
      IntroHeaderView manuellRotate = ViewBindings.findChildViewById(rootView, id);
      if (manuellRotate == null) {
        break missingId;
      }

      id = R.id.manuell_title;
      TextView manuellTitle = ViewBindings.findChildViewById(rootView, id);
      if (manuellTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children have been found.
      return new ManualInstructionsBinding((LinearLayout) rootView, manuellButton, manuellContent,
          manuellInstructions1, manuellInstructions2, manuellRotate, manuellTitle);
    }
    // The last id assigned before the break is the one reported, resolved to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
