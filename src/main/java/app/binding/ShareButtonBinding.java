/*
 * Binds a share button card: a CardView root with one Button. Only bind is offered, so callers
 * pass an already inflated view. The single lookup either succeeds or ends in a
 * NullPointerException naming share_button.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class ShareButtonBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button shareButton;

    private ShareButtonBinding(@NonNull CardView rootView, @NonNull Button shareButton) {
        this.rootView = rootView;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.share_button;
            Button shareButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the bound view is not a CardView, even
            // when the button was found.
            return new ShareButtonBinding((CardView) rootView, shareButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
