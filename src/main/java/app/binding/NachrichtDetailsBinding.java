/*
 * Inflates or wraps a layout with a LinearLayout root and exposes a TextView, a FrameLayout, a
 * Button, a LinearListView and three included rows. bind looks up each child by id in field order.
 * For each included row it finds the include's root view, wraps it with InfoRowBinding.bind and
 * stores that nested binding instead of the view. The first id not found ends the walk and throws,
 * naming that id.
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

import de.prirovik.ihb.bankingapp.core.view.LinearListView;
import de.prirovik.ihb.mobile.app.R;

public final class NachrichtDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anhangTitle;

  @NonNull
  public final InfoRowBinding betreff;

  @NonNull
  public final FrameLayout buttonContent;

  @NonNull
  public final Button buttonReply;

  @NonNull
  public final InfoRowBinding erstellungsdatum;

  @NonNull
  public final LinearListView listView;

  @NonNull
  public final InfoRowBinding nachricht;

  private NachrichtDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView anhangTitle,
                                  @NonNull InfoRowBinding betreff, @NonNull FrameLayout buttonContent,
                                  @NonNull Button buttonReply, @NonNull InfoRowBinding erstellungsdatum,
                                  @NonNull LinearListView listView, @NonNull InfoRowBinding nachricht) {
    this.rootView = rootView;
    this.anhangTitle = anhangTitle;
    this.betreff = betreff;
    this.buttonContent = buttonContent;
    this.buttonReply = buttonReply;
    this.erstellungsdatum = erstellungsdatum;
    this.listView = listView;
    this.nachricht = nachricht;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NachrichtDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of the parent; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_nachrichtdetails, parent, false);
    // Attaching is done by hand, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NachrichtDetailsBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error
    int id;
    missingId: {
      id = R.id.anhangTitle;
      TextView anhangTitle = ViewBindings.findChildViewById(rootView, id);
      if (anhangTitle == null) {
        break missingId;
      }

      id = R.id.betreff;
      // Held as a plain View; the field keeps the nested binding built from it.
      View betreff = ViewBindings.findChildViewById(rootView, id);
      if (betreff == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any exception it throws propagates from
      // here and the later ids are never checked.
      InfoRowBinding binding_betreff = InfoRowBinding.bind(betreff);

      id = R.id.button_content;
      FrameLayout buttonContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonContent == null) {
        break missingId;
      }

      id = R.id.button_reply;
      Button buttonReply = ViewBindings.findChildViewById(rootView, id);
      if (buttonReply == null) {
        break missingId;
      }

      id = R.id.erstellungsdatum;
      // Same pattern as betreff: find the included row's root, then wrap it.
      View erstellungsdatum = ViewBindings.findChildViewById(rootView, id);
      if (erstellungsdatum == null) {
        break missingId;
      }
      InfoRowBinding binding_erstellungsdatum = InfoRowBinding.bind(erstellungsdatum);

      id = R.id.list_view;
      LinearListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nachricht;
      View nachricht = ViewBindings.findChildViewById(rootView, id);
      if (nachricht == null) {
        break missingId;
      }
      // This is the last included row; once it binds, every field has a non-null value.
      InfoRowBinding binding_nachricht = InfoRowBinding.bind(nachricht);

      // The cast comes after all lookups, so a root that is not a LinearLayout fails only once
      // every child has been found.
      return new NachrichtDetailsBinding((LinearLayout) rootView, anhangTitle, binding_betreff,
          buttonContent, buttonReply, binding_erstellungsdatum, listView, binding_nachricht);
    }
    // For example, if list_view is absent, id still holds R.id.list_view here and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
