/*
 * Binds the fragment_auftrag_simple layout, whose ScrollView root holds two included sub-layouts
 * rather than plain widgets. bind finds each include by id and wraps it in its own binding, so
 * callers reach the inner views through auftragBinding and textBinding. A missing include raises a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class FragmentAuftragSimpleBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ButtonFrameBinding auftragBinding;

    @NonNull
    public final SingleTextBinding textBinding;

    private FragmentAuftragSimpleBinding(@NonNull ScrollView rootView,
            @NonNull ButtonFrameBinding auftragBinding, @NonNull SingleTextBinding textBinding) {
        this.rootView = rootView;
        this.auftragBinding = auftragBinding;
        this.textBinding = textBinding;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuftragSimpleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_auftrag_simple, parent, false);
        if (attachToParent) {
            // The view was inflated with attachToRoot false, so the returned root is always this
            // layout's ScrollView and never the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuftragSimpleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button_auftrag;
            View buttonAuftrag = ViewBindings.findChildViewById(rootView, id);
            if (buttonAuftrag == null) {
                break missingId;
            }
            // The found include view is what ButtonFrameBinding.bind receives, so the inner views
            // are resolved from that view.
            ButtonFrameBinding auftragBinding = ButtonFrameBinding.bind(buttonAuftrag);

            // This lookup runs only after the button include was bound, so a missing button
            // include is reported before a missing text include.
            id = R.id.text_auftrag;
            View textAuftrag = ViewBindings.findChildViewById(rootView, id);
            if (textAuftrag == null) {
                break missingId;
            }
            SingleTextBinding textBinding = SingleTextBinding.bind(textAuftrag);

            return new FragmentAuftragSimpleBinding((ScrollView) rootView, auftragBinding, textBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
