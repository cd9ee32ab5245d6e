/*
 * Binds the fragment_kontaktformular layout: four FloatingLabelView fields and a send button under
 * a KeyboardClosingScrollView root. bind resolves the send button first and then the fields. The
 * private constructor runs only once all five views were found. Several field names differ from
 * their layout ids, so the mapping in bind is the one place that ties them together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView;
import de.prirovik.ihb.bankingapp.core.view.KeyboardClosingScrollView;
import de.prirovik.ihb.mobile.app.R;

public final class FragmentKontaktformularBinding implements ViewBinding {
    @NonNull
    private final KeyboardClosingScrollView rootView;

    @NonNull
    public final Button sendButton;

    @NonNull
    public final FloatingLabelView email;

    @NonNull
    public final FloatingLabelView message;

    @NonNull
    public final FloatingLabelView phoneNumber;

    @NonNull
    public final FloatingLabelView subject;

    private FragmentKontaktformularBinding(@NonNull KeyboardClosingScrollView rootView,
            @NonNull Button sendButton, @NonNull FloatingLabelView email,
            @NonNull FloatingLabelView message, @NonNull FloatingLabelView phoneNumber,
            @NonNull FloatingLabelView subject) {
        this.rootView = rootView;
        this.sendButton = sendButton;
        this.email = email;
        this.message = message;
        this.phoneNumber = phoneNumber;
        this.subject = subject;
    }

    @Override
    @NonNull
    public KeyboardClosingScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKontaktformularBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_kontaktformular, parent, false);
        // A null parent with attachToParent true fails here, since the view was inflated
        // unattached and must be added by hand.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKontaktformularBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button_send;
            Button sendButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.email;
            FloatingLabelView email = (FloatingLabelView) ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            // The id nachricht feeds the field message, telefonnummer feeds phoneNumber, and thema
            // feeds subject. Renaming either side means changing this mapping.
            id = R.id.nachricht;
            FloatingLabelView message = (FloatingLabelView) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.telefonnummer;
            FloatingLabelView phoneNumber = (FloatingLabelView) ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            id = R.id.thema;
            FloatingLabelView subject = (FloatingLabelView) ViewBindings.findChildViewById(rootView, id);
            if (subject == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a KeyboardClosingScrollView. Any
            // other root type throws ClassCastException here, after all lookups have passed.
            return new FragmentKontaktformularBinding((KeyboardClosingScrollView) rootView, sendButton, email,
                    message, phoneNumber, subject);
        }
        // Reached only through a break. getResourceName gives a full package:type/name string; for
        // example, a missing thema view yields a name ending in id/thema.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
