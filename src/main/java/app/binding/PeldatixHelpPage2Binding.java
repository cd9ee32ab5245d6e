/*
 * Binds fragment_peldatix_hilfe_page2, whose root is a ScrollView, to two TextViews, an ImageView
 * and a title TextView. inflate creates the tree and forwards its root to bind, which can also be
 * given a root inflated elsewhere. bind checks four ids in a fixed order and throws on the first
 * one missing, so no partly filled binding is ever returned.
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
 * ViewBinding-adapter for the fragment_peldatix_hilfe_page2 layout.
 */
public final class PeldatixHelpPage2Binding implements ViewBinding {

    @NonNull private final ScrollView root;

    @NonNull public final TextView text1;

    @NonNull public final TextView text2;

    @NonNull public final ImageView image;

    @NonNull public final TextView title;

    private PeldatixHelpPage2Binding(@NonNull final ScrollView root,
            @NonNull final TextView text1,
            @NonNull final TextView text2,
            @NonNull final ImageView image,
            @NonNull final TextView title) {
        this.root = root;
        this.text1 = text1;
        this.text2 = text2;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static PeldatixHelpPage2Binding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's ScrollView root rather than
        // parent. That is the view bind expects to cast.
        final View root = inflater.inflate(R.layout.fragment_peldatix_hilfe_page2, parent, false);
        // parent must be non-null when attachToParent is true; the view is attached before bind
        // validates it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeldatixHelpPage2Binding bind(@NonNull final View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.peldatix_hilfe_page2_text1;
            final TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            // text2 is looked up only after text1 succeeds. If both are missing, the message names
            // peldatix_hilfe_page2_text1.
            id = R.id.peldatix_hilfe_page2_text2;
            final TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            // The image id is read from androidx.biometric.R and the title id below from
            // androidx.loader.R. Both are looked up and reported exactly like the app's own ids.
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

            // The cast throws if fragment_peldatix_hilfe_page2 is not rooted in a ScrollView.
            return new PeldatixHelpPage2Binding((ScrollView) rootView, text1, text2, image, title);
        }
        // getResourceName turns the failing id into a package:type/entry string, which is appended
        // to the fixed message text.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
