/*
 * Binds the fragment_sperrzeit layout: a SeekBar with three text views around it, all under a
 * LinearLayout root. bind looks up highOption, lowOption, seekBar and selectedOption in that order
 * and constructs the binding only when all four are present. Otherwise it throws a
 * NullPointerException naming the first absent id. inflate creates the tree from the layout before
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class FragmentSperrzeitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView highOption;

    @NonNull
    public final TextView lowOption;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView selectedOption;

    private FragmentSperrzeitBinding(@NonNull LinearLayout rootView, @NonNull TextView highOption,
            @NonNull TextView lowOption, @NonNull SeekBar seekBar, @NonNull TextView selectedOption) {
        this.rootView = rootView;
        this.highOption = highOption;
        this.lowOption = lowOption;
        this.seekBar = seekBar;
        this.selectedOption = selectedOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSperrzeitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sperrzeit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSperrzeitBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order decides which id the error names. With both low_option and seekBar
            // absent, the break happens at low_option and seekBar is never searched.
            id = R.id.high_option;
            TextView highOption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (highOption == null) {
                break missingId;
            }

            id = R.id.low_option;
            TextView lowOption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lowOption == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.selected_option;
            TextView selectedOption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectedOption == null) {
                break missingId;
            }

            // The root cast expects a LinearLayout at the layout's top and throws
            // ClassCastException for any other type.
            return new FragmentSperrzeitBinding((LinearLayout) rootView, highOption, lowOption, seekBar,
                    selectedOption);
        }
        // getResourceName resolves the saved id into its package:type/name form for the message.
        // For example, the name ends in id/selected_option when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
