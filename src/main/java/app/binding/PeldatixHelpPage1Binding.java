/*
 * Binds fragment_peldatix_hilfe_page1, whose root is a ScrollView, to its text1 TextView, an
 * ImageView and a title TextView. inflate creates the tree and forwards its root to bind. bind
 * checks three ids in order and throws on the first one missing, so a returned binding always has
 * every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

/**
 * ViewBinding-adapter for the fragment_peldatix_hilfe_page1 layout.
 */
public final class PeldatixHelpPage1Binding implements ViewBinding {

    @NonNull private final ScrollView root;

    @NonNull public final TextView text1;

    @NonNull public final ImageView image;

    @NonNull public final TextView title;

    private PeldatixHelpPage1Binding(@NonNull final ScrollView root,
            @NonNull final TextView text1,
            @NonNull final ImageView image,
            @NonNull final TextView title) {
        this.root = root;
        this.text1 = text1;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static PeldatixHelpPage1Binding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the inflater returns the ScrollView root itself, which is what
        // bind must cast. parent only supplies layout parameters here.
        final View root = inflater.inflate(R.layout.fragment_peldatix_hilfe_page1, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeldatixHelpPage1Binding bind(@NonNull final View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.peldatix_hilfe_page1_text1;
            final TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            // The image and title ids come from the androidx.biometric and androidx.loader R
            // classes. The lookup uses the int each field holds, and getResourceName resolves it
            // for the error message like an app id.
            id = androidx.biometric.R.id.image;
            final ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = androidx.loader.R.id.title;
            final TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The ScrollView cast happens only after all three views are found. A different root
            // type throws ClassCastException here.
            return new PeldatixHelpPage1Binding((ScrollView) rootView, text1, image, title);
        }
        // Example: if only the title is absent, id holds the title id at the break and its
        // package:type/entry name ends the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
