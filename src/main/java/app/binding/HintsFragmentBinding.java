/*
 * Binds the fragment_hints layout to typed fields: a close button, a delete-all control with its
 * text, title and subtitle text views, a RecyclerView and a title frame. inflate creates the tree
 * unattached, optionally adds it to the parent, then passes the root to bind. bind runs seven
 * lookups in order, and each one must succeed. The first view not found ends the block with a
 * NullPointerException naming its id. Only when all seven are found is the root cast to
 * ConstraintLayout and the holder built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class HintsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  /**
   * The delete-all control is bound as a FrameLayout, so click handling goes on this frame, while
   * its label is the separate deleteAllHintsText field.
   */
  @NonNull
  public final FrameLayout deleteAllHintsButton;

  @NonNull
  public final TextView deleteAllHintsText;

  @NonNull
  public final TextView hintsSubtitle;

  @NonNull
  public final TextView hintsTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout titleView;

  private HintsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull FrameLayout deleteAllHintsButton,
      @NonNull TextView deleteAllHintsText, @NonNull TextView hintsSubtitle,
      @NonNull TextView hintsTitle, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout titleView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.deleteAllHintsButton = deleteAllHintsButton;
    this.deleteAllHintsText = deleteAllHintsText;
    this.hintsSubtitle = hintsSubtitle;
    this.hintsTitle = hintsTitle;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_hints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in field order. When several views are missing, only the first one in this
      // order is reported.
      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.deleteAllHintsButton;
      FrameLayout deleteAllHintsButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllHintsButton == null) {
        break missingId;
      }

      // The field is named deleteAllHintsText, but the view is looked up under the
      // deleteAllHintsTextView id.
      id = R.id.deleteAllHintsTextView;
      TextView deleteAllHintsText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllHintsText == null) {
        break missingId;
      }

      id = R.id.hintsSubtitle;
      TextView hintsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (hintsSubtitle == null) {
        break missingId;
      }

      id = R.id.hintsTitle;
      TextView hintsTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintsTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      FrameLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after every lookup has succeeded. A root of
      // another type that has all seven children throws ClassCastException here rather than
      // NullPointerException.
      return new HintsFragmentBinding((ConstraintLayout) rootView, closeButton, deleteAllHintsButton,
          deleteAllHintsText, hintsSubtitle, hintsTitle, recyclerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
