/*
 * Wraps any View as a ViewBinding without looking up children or checking the root's type. bind
 * rejects only a null root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * ViewBinding-adapter for a layout without bound child views.
 */
public final class RootOnlyBinding implements ViewBinding {

    @NonNull private final View root;

    private RootOnlyBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    public static RootOnlyBinding bind(@NonNull View rootView) {
        // A null rootView throws NullPointerException with the message "rootView" before any
        // binding is created.
        Objects.requireNonNull(rootView, "rootView");
        return new RootOnlyBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
