/*
 * Binds the flicker code layout, rooted in a LinearLayout, to typed references for its nine child
 * views. These are flickerButton, flickerHelp, the flickerContent container, the flickerRotate
 * IntroHeaderView, the FlickerView and the sizeNegative/sizePositive and
 * speedNegative/speedPositive buttons. bind is the only way to build an instance. It looks up
 * every view in a fixed order and either returns a fully populated binding whose fields never
 * change, or throws before any object is created. There is no inflate method, so the caller
 * inflates the layout and passes its root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.FlickerView;
import de.prirovik.ihb.bankingapp.core.view.IntroHeaderView;
import de.prirovik.ihb.mobile.app.R;

/**
 * ViewBinding-adapter for the flicker code layout.
 */
public final class FlickerBinding implements ViewBinding {

    /**
     * Kept private and typed as LinearLayout; getRoot returns it with that narrower type, which is
     * allowed as a covariant override of the ViewBinding method.
     */
    @NonNull private final LinearLayout root;

    @NonNull public final Button flickerButton;

    @NonNull public final LinearLayout flickerContent;

    @NonNull public final Button flickerHelp;

    @NonNull public final IntroHeaderView flickerRotate;

    @NonNull public final FlickerView flicker;

    @NonNull public final Button sizeNegative;

    @NonNull public final Button sizePositive;

    @NonNull public final Button speedNegative;

    @NonNull public final Button speedPositive;

    private FlickerBinding(@NonNull final LinearLayout root,
            @NonNull final Button flickerButton,
            @NonNull final LinearLayout flickerContent,
            @NonNull final Button flickerHelp,
            @NonNull final IntroHeaderView flickerRotate,
            @NonNull final FlickerView flicker,
            @NonNull final Button sizeNegative,
            @NonNull final Button sizePositive,
            @NonNull final Button speedNegative,
            @NonNull final Button speedPositive) {
        this.root = root;
        this.flickerButton = flickerButton;
        this.flickerContent = flickerContent;
        this.flickerHelp = flickerHelp;
        this.flickerRotate = flickerRotate;
        this.flicker = flicker;
        this.sizeNegative = sizeNegative;
        this.sizePositive = sizePositive;
        this.speedNegative = speedNegative;
        this.speedPositive = speedPositive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FlickerBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // The labeled block takes the place of a nested if chain. Every break lands on the throw
        // below with id still holding the lookup that failed. Only a complete set of nine views
        // reaches the return inside the block.
        missingId: {
            id = R.id.flicker_button;
            // findChildViewById searches the descendants of rootView, not rootView itself. The
            // assignment target sets the generic type, so a view of another class under this id
            // fails with ClassCastException instead of giving null.
            final Button flickerButton = ViewBindings.findChildViewById(rootView, id);
            if (flickerButton == null) {
                break missingId;
            }

            // Lookups stop at the first failure, so only one id is ever reported. For example, if
            // both flicker_content and flicker_help are absent, id still holds
            // R.id.flicker_content at the break and the message names that entry.
            id = R.id.flicker_content;
            final LinearLayout flickerContent = ViewBindings.findChildViewById(rootView, id);
            if (flickerContent == null) {
                break missingId;
            }

            id = R.id.flicker_help;
            final Button flickerHelp = ViewBindings.findChildViewById(rootView, id);
            if (flickerHelp == null) {
                break missingId;
            }

            id = R.id.flicker_rotate;
            final IntroHeaderView flickerRotate = ViewBindings.findChildViewById(rootView, id);
            if (flickerRotate == null) {
                break missingId;
            }

            id = R.id.flickerview;
            final FlickerView flicker = ViewBindings.findChildViewById(rootView, id);
            if (flicker == null) {
                break missingId;
            }

            id = R.id.groesse_negative;
            final Button sizeNegative = ViewBindings.findChildViewById(rootView, id);
            if (sizeNegative == null) {
                break missingId;
            }

            id = R.id.groesse_positive;
            final Button sizePositive = ViewBindings.findChildViewById(rootView, id);
            if (sizePositive == null) {
                break missingId;
            }

            id = R.id.tempo_negative;
            final Button speedNegative = ViewBindings.findChildViewById(rootView, id);
            if (speedNegative == null) {
                break missingId;
            }

            id = R.id.tempo_positive;
            final Button speedPositive = ViewBindings.findChildViewById(rootView, id);
            if (speedPositive == null) {
                break missingId;
            }

            // The root cast runs only after all nine lookups succeed. A root that is not a
            // LinearLayout throws ClassCastException rather than the missing-view error.
            return new FlickerBinding((LinearLayout) rootView, flickerButton, flickerContent, flickerHelp, flickerRotate, flicker, sizeNegative, sizePositive, speedNegative, speedPositive);
        }
        // getResourceName gives the id in package:type/entry form, for example ending in
        // id/flicker_help. That string becomes the suffix of the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
