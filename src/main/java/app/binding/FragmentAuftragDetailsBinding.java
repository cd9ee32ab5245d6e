/*
 * Holds typed references to the views of the fragment_auftrag_details layout, so callers avoid
 * repeated lookups. inflate builds the view tree from that layout and hands its root to bind. bind
 * looks up six required child views in a fixed order and either constructs the binding or throws.
 * The root must be a LinearLayout. Every field is final and set once in the private constructor,
 * so an instance exists only when all views were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper;
import de.prirovik.ihb.mobile.app.R;

public final class FragmentAuftragDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout auftragtextContainer;

    @NonNull
    public final ScrollView auftragtextScrollview;

    @NonNull
    public final Button button;

    @NonNull
    public final LinearLayout buttonContent;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ServiceViewFlipper viewFlipper;

    private FragmentAuftragDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout auftragtextContainer, @NonNull ScrollView auftragtextScrollview,
            @NonNull Button button, @NonNull LinearLayout buttonContent, @NonNull Button secondaryButton,
            @NonNull ServiceViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.auftragtextContainer = auftragtextContainer;
        this.auftragtextScrollview = auftragtextScrollview;
        this.button = button;
        this.buttonContent = buttonContent;
        this.secondaryButton = secondaryButton;
        this.viewFlipper = viewFlipper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuftragDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters from it. Attaching is
        // deferred to the addView below, so with attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.fragment_auftrag_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuftragDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching. The first view not found breaks out of
        // this block with id still naming it, so only that view is reported even if later ones are
        // also missing.
        missingId: {
            id = R.id.auftragtext_container;
            LinearLayout auftragtextContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (auftragtextContainer == null) {
                break missingId;
            }

            id = R.id.auftragtext_scrollview;
            ScrollView auftragtextScrollview = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (auftragtextScrollview == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button_content;
            LinearLayout buttonContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonContent == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.view_flipper;
            ServiceViewFlipper viewFlipper = (ServiceViewFlipper) ViewBindings.findChildViewById(rootView, id);
            if (viewFlipper == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new FragmentAuftragDetailsBinding((LinearLayout) rootView, auftragtextContainer,
                    auftragtextScrollview, button, buttonContent, secondaryButton, viewFlipper);
        }
        // getResourceName turns the numeric id into a package:type/name string. For example, a
        // missing secondaryButton gives a name ending in id/secondaryButton in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
