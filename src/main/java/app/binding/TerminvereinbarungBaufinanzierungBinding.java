/*
 * Binds fragment_terminvereinbarung_baufinanzierung, rooted in a LinearLayout, to typed
 * references. These are four FloatingLabelView fields (income, email, financingSum, phoneNumber),
 * an IntroHeaderView intro, a KeyboardClosingScrollView and a FloatingLabelTriggerView
 * projectPlan. inflate builds the tree and hands its root to bind. bind checks seven ids in a
 * fixed order and throws on the first one missing, so every field of a returned binding is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.FloatingLabelTriggerView;
import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView;
import de.prirovik.ihb.bankingapp.core.view.IntroHeaderView;
import de.prirovik.ihb.bankingapp.core.view.KeyboardClosingScrollView;
import de.prirovik.ihb.mobile.app.R;

/**
 * ViewBinding-adapter for the fragment_terminvereinbarung_baufinanzierung layout.
 */
public final class TerminvereinbarungBaufinanzierungBinding implements ViewBinding {

    @NonNull private final LinearLayout root;

    @NonNull public final FloatingLabelView income;

    @NonNull public final FloatingLabelView email;

    @NonNull public final FloatingLabelView financingSum;

    @NonNull public final IntroHeaderView intro;

    @NonNull public final KeyboardClosingScrollView scrollView;

    @NonNull public final FloatingLabelView phoneNumber;

    /**
     * projectPlan is the only FloatingLabelTriggerView. A view of another class under
     * R.id.vorhaben fails the assignment with ClassCastException rather than a missing-view error.
     */
    @NonNull public final FloatingLabelTriggerView projectPlan;

    private TerminvereinbarungBaufinanzierungBinding(@NonNull final LinearLayout root,
            @NonNull final FloatingLabelView income,
            @NonNull final FloatingLabelView email,
            @NonNull final FloatingLabelView financingSum,
            @NonNull final IntroHeaderView intro,
            @NonNull final KeyboardClosingScrollView scrollView,
            @NonNull final FloatingLabelView phoneNumber,
            @NonNull final FloatingLabelTriggerView projectPlan) {
        this.root = root;
        this.income = income;
        this.email = email;
        this.financingSum = financingSum;
        this.intro = intro;
        this.scrollView = scrollView;
        this.phoneNumber = phoneNumber;
        this.projectPlan = projectPlan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TerminvereinbarungBaufinanzierungBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's LinearLayout root, not
        // parent. bind then casts the right view.
        final View root = inflater.inflate(R.layout.fragment_terminvereinbarung_baufinanzierung, parent, false);
        // parent must be non-null when attachToParent is true. The root is attached before bind
        // runs, so a missing view throws after attachment.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TerminvereinbarungBaufinanzierungBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        missingId: {
            // einkommen is tried first, so a root holding none of the seven views produces a
            // message naming einkommen.
            id = R.id.einkommen;
            final FloatingLabelView income = ViewBindings.findChildViewById(rootView, id);
            if (income == null) {
                break missingId;
            }

            id = R.id.email;
            final FloatingLabelView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.finanzierungssumme;
            final FloatingLabelView financingSum = ViewBindings.findChildViewById(rootView, id);
            if (financingSum == null) {
                break missingId;
            }

            id = R.id.intro;
            final IntroHeaderView intro = ViewBindings.findChildViewById(rootView, id);
            if (intro == null) {
                break missingId;
            }

            // R.id.scrollview is shared with other layouts, such as fragment_lanbevo, so
            // the lookup only succeeds when the view found under this root is a
            // KeyboardClosingScrollView.
            id = R.id.scrollview;
            final KeyboardClosingScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.telefonnummer;
            final FloatingLabelView phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            id = R.id.vorhaben;
            final FloatingLabelTriggerView projectPlan = ViewBindings.findChildViewById(rootView, id);
            if (projectPlan == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all seven lookups succeed. Any other root type
            // throws ClassCastException here.
            return new TerminvereinbarungBaufinanzierungBinding((LinearLayout) rootView, income, email, financingSum, intro, scrollView, phoneNumber, projectPlan);
        }
        // Example: if only telefonnummer is absent, id holds R.id.telefonnummer at the break, and
        // getResourceName supplies its package:id/telefonnummer form for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
