/*
 * Gives typed access to the views of the fragment_kampagnen_produktinfo layout: three buttons with
 * their container, a title and a text with their container, and an included header banner. bind
 * walks eight lookups in declaration order and wraps the banner include in
 * WidgetHeaderBannerBinding. Only then does it build the immutable binding around the ScrollView
 * root. inflate creates the view tree and delegates to bind. A missing view ends in a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class FragmentKampagnenProduktinfoBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final Button button3;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final TextView text;

    @NonNull
    public final LinearLayout textContainer;

    @NonNull
    public final TextView title;

    @NonNull
    public final WidgetHeaderBannerBinding widgetBinding;

    private FragmentKampagnenProduktinfoBinding(@NonNull ScrollView rootView, @NonNull Button button1,
            @NonNull Button button2, @NonNull Button button3, @NonNull LinearLayout buttonContainer,
            @NonNull TextView text, @NonNull LinearLayout textContainer, @NonNull TextView title,
            @NonNull WidgetHeaderBannerBinding widgetBinding) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.buttonContainer = buttonContainer;
        this.text = text;
        this.textContainer = textContainer;
        this.title = title;
        this.widgetBinding = widgetBinding;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKampagnenProduktinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_kampagnen_produktinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKampagnenProduktinfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button1;
            Button button1 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button3;
            Button button3 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.button_container;
            LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            // The text and title ids come from androidx.loader.R rather than the app's R, so the
            // layout's views must carry those library ids for the lookup to succeed.
            id = androidx.loader.R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.text_container;
            LinearLayout textContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (textContainer == null) {
                break missingId;
            }

            id = androidx.loader.R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The widget id marks an included layout. The raw view is looked up first and turned
            // into a WidgetHeaderBannerBinding only once it is known to exist.
            id = R.id.widget;
            View widget = ViewBindings.findChildViewById(rootView, id);
            if (widget == null) {
                break missingId;
            }
            WidgetHeaderBannerBinding widgetBinding = WidgetHeaderBannerBinding.bind(widget);

            // The casts above throw ClassCastException, rather than returning null, when a found
            // view has another type, so a wrong type is not reported as a missing view.
            return new FragmentKampagnenProduktinfoBinding((ScrollView) rootView, button1, button2, button3,
                    buttonContainer, text, textContainer, title, widgetBinding);
        }
        // Because id was reassigned before each lookup, it holds the id of the view that broke the
        // block. If button3 is the first absent view, the message names button3 even when title is
        // absent too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
