/*
 * Binds fragment_lanbevo, rooted in a LinearLayout, to typed references. These are a biometric
 * SwitchCompat, four TextView actions, an unlock Button, a FloatingLabelView with its
 * TextInputEditText, a KeyboardClosingScrollView and an IntroHeaderView title. inflate creates the
 * view tree and hands its root to bind; bind can also be called on a tree inflated elsewhere.
 * Either way bind checks ten ids in a fixed order and throws on the first one missing, so a
 * returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView;
import de.prirovik.ihb.bankingapp.core.view.IntroHeaderView;
import de.prirovik.ihb.bankingapp.core.view.KeyboardClosingScrollView;
import de.prirovik.ihb.mobile.app.R;

/**
 * ViewBinding-adapter for the fragment_lanbevo layout.
 */
public final class LanbevoBinding implements ViewBinding {

    @NonNull private final LinearLayout root;

    @NonNull public final SwitchCompat biometricSwitch;

    @NonNull public final TextView changePasswordButton;

    @NonNull public final TextView deleteDataButton;

    @NonNull public final TextView demoModeButton;

    @NonNull public final TextView atmSearchButton;

    @NonNull public final Button unlockButton;

    @NonNull public final FloatingLabelView masterPassword;

    /**
     * masterPassword and masterPasswordText are looked up separately from rootView, not one inside
     * the other, so each needs its own id somewhere below the root.
     */
    @NonNull public final TextInputEditText masterPasswordText;

    @NonNull public final KeyboardClosingScrollView scrollView;

    @NonNull public final IntroHeaderView title;

    private LanbevoBinding(@NonNull final LinearLayout root,
            @NonNull final SwitchCompat biometricSwitch,
            @NonNull final TextView changePasswordButton,
            @NonNull final TextView deleteDataButton,
            @NonNull final TextView demoModeButton,
            @NonNull final TextView atmSearchButton,
            @NonNull final Button unlockButton,
            @NonNull final FloatingLabelView masterPassword,
            @NonNull final TextInputEditText masterPasswordText,
            @NonNull final KeyboardClosingScrollView scrollView,
            @NonNull final IntroHeaderView title) {
        this.root = root;
        this.biometricSwitch = biometricSwitch;
        this.changePasswordButton = changePasswordButton;
        this.deleteDataButton = deleteDataButton;
        this.demoModeButton = demoModeButton;
        this.atmSearchButton = atmSearchButton;
        this.unlockButton = unlockButton;
        this.masterPassword = masterPassword;
        this.masterPasswordText = masterPasswordText;
        this.scrollView = scrollView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The layout is inflated with attachToRoot false, so the inflater returns the layout's own
     * root and uses parent only for layout parameters. Attaching through addView afterwards keeps
     * that root as the value handed to bind. With true, inflate would return parent itself, and
     * the cast in bind would act on the wrong view.
     */
    @NonNull
    public static LanbevoBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_lanbevo, parent, false);
        // parent is nullable, but it must be non-null when attachToParent is true, because addView
        // is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing the exception is thrown while the new
        // root is already attached to parent.
        return bind(root);
    }

    @NonNull
    public static LanbevoBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        missingId: {
            // Order decides which id is reported. If rootView holds none of the ten views, the
            // message names biometric_switch because it is the first id tried.
            id = R.id.biometric_switch;
            final SwitchCompat biometricSwitch = ViewBindings.findChildViewById(rootView, id);
            if (biometricSwitch == null) {
                break missingId;
            }

            id = R.id.button_change_password;
            final TextView changePasswordButton = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordButton == null) {
                break missingId;
            }

            id = R.id.button_datenloeschen;
            final TextView deleteDataButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteDataButton == null) {
                break missingId;
            }

            id = R.id.button_demomodus;
            final TextView demoModeButton = ViewBindings.findChildViewById(rootView, id);
            if (demoModeButton == null) {
                break missingId;
            }

            id = R.id.button_geldautomatensuche;
            final TextView atmSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (atmSearchButton == null) {
                break missingId;
            }

            id = R.id.button_unlock;
            final Button unlockButton = ViewBindings.findChildViewById(rootView, id);
            if (unlockButton == null) {
                break missingId;
            }

            id = R.id.lanbevo;
            final FloatingLabelView masterPassword = ViewBindings.findChildViewById(rootView, id);
            if (masterPassword == null) {
                break missingId;
            }

            id = R.id.lanbevo_text;
            final TextInputEditText masterPasswordText = ViewBindings.findChildViewById(rootView, id);
            if (masterPasswordText == null) {
                break missingId;
            }

            id = R.id.scrollview;
            final KeyboardClosingScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The title id is read from androidx.loader.R rather than the app's R. The lookup uses
            // the int that field holds, and a failure is named through getResourceName like any
            // other id.
            id = androidx.loader.R.id.title;
            final IntroHeaderView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root of fragment_lanbevo must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new LanbevoBinding((LinearLayout) rootView, biometricSwitch, changePasswordButton, deleteDataButton, demoModeButton, atmSearchButton, unlockButton, masterPassword, masterPasswordText, scrollView, title);
        }
        // Reached only through a break, with id equal to the lookup that returned null.
        // getResourceName turns it into a package:type/entry string for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
