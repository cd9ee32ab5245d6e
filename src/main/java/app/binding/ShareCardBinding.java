/*
 * Binds an already inflated card that shows a title, a description, a QR code view and a button,
 * and exposes them as final fields. Only bind is offered, so the card is created elsewhere and its
 * root is passed in. bind checks the four children in alphabetical ID order and only then casts
 * the root to CardView.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.barcode.QrCodeView;
import de.prirovik.ihb.mobile.app.R;

public final class ShareCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView shareDescription;

  @NonNull
  public final QrCodeView shareQrcode;

  @NonNull
  public final TextView shareTitle;

  private ShareCardBinding(@NonNull CardView rootView, @NonNull Button shareButton,
      @NonNull TextView shareDescription, @NonNull QrCodeView shareQrcode,
      @NonNull TextView shareTitle) {
    this.rootView = rootView;
    this.shareButton = shareButton;
    this.shareDescription = shareDescription;
    this.shareQrcode = shareQrcode;
    this.shareTitle = shareTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Each failed lookup leaves id naming that view. For example, a card with share_button and
   * share_description but without share_qrcode fails naming share_qrcode, and share_title is never
   * looked up.
   */
  @NonNull
  public static ShareCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_description;
      TextView shareDescription = ViewBindings.findChildViewById(rootView, id);
      if (shareDescription == null) {
        break missingId;
      }

      id = R.id.share_qrcode;
      QrCodeView shareQrcode = ViewBindings.findChildViewById(rootView, id);
      if (shareQrcode == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      // The CardView cast comes last, so a wrongly typed root only surfaces as a
      // ClassCastException once every child has been found.
      return new ShareCardBinding((CardView) rootView, shareButton, shareDescription, shareQrcode,
          shareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
