/*
 * Binds fragment_login, rooted in a LinearLayout, to typed references. These cover a bank account
 * section, a button, customer number and online PIN fields with their edit texts, a remember
 * SwitchCompat and an IntroHeaderView title. The bank account section is wrapped by
 * AccountBinding, so this binding nests another binding object rather than holding that view
 * directly. inflate builds the tree and passes its root to bind, which checks nine ids in order
 * and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView;
import de.prirovik.ihb.bankingapp.core.view.IntroHeaderView;
import de.prirovik.ihb.mobile.app.R;

/**
 * ViewBinding-adapter for the fragment_login layout.
 */
public final class LoginBinding implements ViewBinding {

    @NonNull private final LinearLayout root;

    /**
     * The view found under R.id.bankverbindung is kept only inside this nested binding, not as a
     * separate field of this class.
     */
    @NonNull public final AccountBinding bankAccount;

    /**
     * Looked up on its own from rootView; the shown code does not require this frame to contain
     * the bankverbindung view.
     */
    @NonNull public final FrameLayout bankAccountFrame;

    @NonNull public final Button button;

    @NonNull public final FloatingLabelView customerNumber;

    @NonNull public final TextInputEditText customerNumberEdit;

    @NonNull public final SwitchCompat loginRemember;

    @NonNull public final FloatingLabelView onlinePin;

    @NonNull public final TextInputEditText onlinePinText;

    @NonNull public final IntroHeaderView title;

    private LoginBinding(@NonNull final LinearLayout root,
            @NonNull final AccountBinding bankAccount,
            @NonNull final FrameLayout bankAccountFrame,
            @NonNull final Button button,
            @NonNull final FloatingLabelView customerNumber,
            @NonNull final TextInputEditText customerNumberEdit,
            @NonNull final SwitchCompat loginRemember,
            @NonNull final FloatingLabelView onlinePin,
            @NonNull final TextInputEditText onlinePinText,
            @NonNull final IntroHeaderView title) {
        this.root = root;
        this.bankAccount = bankAccount;
        this.bankAccountFrame = bankAccountFrame;
        this.button = button;
        this.customerNumber = customerNumber;
        this.customerNumberEdit = customerNumberEdit;
        this.loginRemember = loginRemember;
        this.onlinePin = onlinePin;
        this.onlinePinText = onlinePinText;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, so bind receives the
        // LinearLayout and not parent. Attaching is then done by hand below.
        final View root = inflater.inflate(R.layout.fragment_login, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.bankverbindung;
            // Typed as plain View because it is only handed on to AccountBinding.bind and never
            // stored directly.
            final View bankAccountView = ViewBindings.findChildViewById(rootView, id);
            if (bankAccountView == null) {
                break missingId;
            }
            // AccountBinding.bind runs before the other eight lookups, so any exception it throws
            // propagates from here. No later id is then checked or named.
            final AccountBinding _bankAccount = AccountBinding.bind(bankAccountView);

            id = R.id.bankverbindung_frame;
            final FrameLayout bankAccountFrame = ViewBindings.findChildViewById(rootView, id);
            if (bankAccountFrame == null) {
                break missingId;
            }

            // R.id.button is also the id ButtonFrameBinding looks up. Each binding searches for it
            // only below its own root.
            id = R.id.button;
            final Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.kundennummer_aktiv;
            final FloatingLabelView customerNumber = ViewBindings.findChildViewById(rootView, id);
            if (customerNumber == null) {
                break missingId;
            }

            id = R.id.kundennummer_aktiv_edit;
            final TextInputEditText customerNumberEdit = ViewBindings.findChildViewById(rootView, id);
            if (customerNumberEdit == null) {
                break missingId;
            }

            id = R.id.login_merken;
            final SwitchCompat loginRemember = ViewBindings.findChildViewById(rootView, id);
            if (loginRemember == null) {
                break missingId;
            }

            id = R.id.online_pin;
            final FloatingLabelView onlinePin = ViewBindings.findChildViewById(rootView, id);
            if (onlinePin == null) {
                break missingId;
            }

            id = R.id.online_pin_text;
            final TextInputEditText onlinePinText = ViewBindings.findChildViewById(rootView, id);
            if (onlinePinText == null) {
                break missingId;
            }

            id = androidx.loader.R.id.title;
            final IntroHeaderView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after every lookup, including the nested binding,
            // has succeeded. A root of another type throws ClassCastException here.
            return new LoginBinding((LinearLayout) rootView, _bankAccount, bankAccountFrame, button, customerNumber, customerNumberEdit, loginRemember, onlinePin, onlinePinText, title);
        }
        // Example: with everything present except online_pin_text, id holds R.id.online_pin_text
        // at the break, and the message ends with that entry's package:id/name form.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
