/*
 * Binds the fragment_konten_bearbeiten layout, whose root is itself a ServiceViewFlipper
 * containing a DragListView. bind needs only one lookup, for the list, and reuses the root for the
 * flipper field. As a result, rootView and viewFlipper always refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.woxthebox.draglistview.DragListView;

import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper;
import de.prirovik.ihb.mobile.app.R;

public final class FragmentKontenBearbeitenBinding implements ViewBinding {
    @NonNull
    private final ServiceViewFlipper rootView;

    @NonNull
    public final DragListView listView;

    /**
     * Refers to the same object as rootView, since bind assigns the root to both.
     */
    @NonNull
    public final ServiceViewFlipper viewFlipper;

    private FragmentKontenBearbeitenBinding(@NonNull ServiceViewFlipper rootView,
            @NonNull DragListView listView, @NonNull ServiceViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.listView = listView;
        this.viewFlipper = viewFlipper;
    }

    @Override
    @NonNull
    public ServiceViewFlipper getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKontenBearbeitenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_konten_bearbeiten, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKontenBearbeitenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only lookup that can fail, so the error message can only ever name
            // listView.
            id = R.id.listView;
            DragListView listView = (DragListView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // No lookup is done for the flipper: the root is cast directly. If the layout's top
            // view is another type, this throws ClassCastException rather than the missing-view
            // error.
            ServiceViewFlipper viewFlipper = (ServiceViewFlipper) rootView;

            return new FragmentKontenBearbeitenBinding((ServiceViewFlipper) rootView, listView,
                    viewFlipper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
