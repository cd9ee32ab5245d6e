/*
 * Binds an info row made of an icon, a key text and a value text under a LinearLayout. Only bind
 * is offered, so callers pass in a row view inflated elsewhere. bind finds the three children in
 * order and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class InfoRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView key;

    @NonNull
    public final TextView value;

    private InfoRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView key,
            @NonNull TextView value) {
        this.rootView = rootView;
        this.icon = icon;
        this.key = key;
        this.value = value;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The icon field is bound to the id ic_info, not icon, so the layout must use that id.
            id = R.id.ic_info;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.key;
            TextView key = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (key == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // Constructed only after all three lookups succeeded. The root cast throws
            // ClassCastException if the row's top view is not a LinearLayout.
            return new InfoRowBinding((LinearLayout) rootView, icon, key, value);
        }
        // For example, a row lacking value yields a name ending in id/value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
