/*
 * Binds the fragment_start layout, whose single FrameLayout root is also exposed as frame. No
 * child lookups happen, so bind cannot fail with a missing-view error.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.prirovik.ihb.mobile.app.R;

public final class FragmentStartBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frame;

    private FragmentStartBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame) {
        this.rootView = rootView;
        this.frame = frame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStartBinding bind(@NonNull View rootView) {
        // With no lookups to fail, this explicit check is the only validation. A null root throws
        // here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // frame and rootView are the same object. A root of another type throws
        // ClassCastException.
        FrameLayout frame = (FrameLayout) rootView;

        return new FragmentStartBinding((FrameLayout) rootView, frame);
    }
}
