/*
 * Binds a help page layout holding one image and one text, and accepts any View as its root, since
 * no cast is made. inflate creates the tree from layout_secureapp_hilfe_page3 and hands it to
 * bind. bind checks the image before the text and throws a NullPointerException naming the first
 * absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSecureappHilfePage3Binding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    private LayoutSecureappHilfePage3Binding(@NonNull View rootView, @NonNull ImageView image,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSecureappHilfePage3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // In this file the bare R is androidx.biometric.R, so the layout is referenced through the
        // app's R class in full.
        View root = inflater.inflate(de.prirovik.ihb.mobile.app.R.layout.layout_secureapp_hilfe_page3, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSecureappHilfePage3Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The image id comes from androidx.biometric.R and the text id from androidx.loader.R.
            // The page's views must carry exactly these ids.
            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = androidx.loader.R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // There is no cast on the root, so any view type is accepted.
            return new LayoutSecureappHilfePage3Binding(rootView, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
