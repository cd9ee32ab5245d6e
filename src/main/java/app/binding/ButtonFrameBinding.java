/*
 * Wraps an already inflated layout whose root is a FrameLayout and exposes its one Button as a
 * final field next to the typed root. There is no inflate method, so the caller inflates the
 * layout and passes its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

/**
 * ViewBinding-adapter for a frame layout holding a single button.
 */
public final class ButtonFrameBinding implements ViewBinding {

    @NonNull private final FrameLayout root;

    @NonNull public final Button button;

    private ButtonFrameBinding(@NonNull final FrameLayout root, @NonNull final Button button) {
        this.root = root;
        this.button = button;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonFrameBinding bind(@NonNull final View rootView) {
        final var id = R.id.button;
        // The lookup searches the descendants of rootView, not rootView itself. If no view has
        // R.id.button, the id is turned into its resource name so the exception says which view is
        // absent.
        final Button button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The button check comes first, so a missing button is reported even when the root has the
        // wrong type. Otherwise a root that is not a FrameLayout throws ClassCastException here.
        return new ButtonFrameBinding((FrameLayout) rootView, button);
    }
}
