/*
 * Binds a LinearLayout-rooted layout holding an IntroHeaderView, a ListView and a
 * ServiceEmptyViewFlipper. inflate builds the tree detached, attaches it only when asked, and
 * passes the root to bind; bind looks up the three children in the order intro, list_view,
 * view_flipper and throws a NullPointerException naming the first one it cannot find, so a
 * returned binding has all three fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.IntroHeaderView;
import de.prirovik.ihb.bankingapp.core.view.ServiceEmptyViewFlipper;
import de.prirovik.ihb.mobile.app.R;

public final class EmptyServiceListBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;
	
	@NonNull
	public final IntroHeaderView intro;
	
	@NonNull
	public final ListView listView;
	
	@NonNull
	public final ServiceEmptyViewFlipper viewFlipper;
	
	private EmptyServiceListBinding(@NonNull LinearLayout rootView, @NonNull IntroHeaderView intro,
			@NonNull ListView listView, @NonNull ServiceEmptyViewFlipper viewFlipper) {
		this.rootView = rootView;
		this.intro = intro;
		this.listView = listView;
		this.viewFlipper = viewFlipper;
	}
	
	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static EmptyServiceListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// false keeps the layout root as the return value; with attachToParent true, parent must
		// be non-null for addView.
		View root = inflater.inflate(R.layout.fragment_service_list_empty, parent, false);
		if(attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static EmptyServiceListBinding bind(@NonNull View rootView) {
		int id;
		// id tracks the view being searched, so a break leaves it on the first missing one; e.g. a
		// missing list_view is reported by name and view_flipper is never looked up.
		missingId: {
			id = R.id.intro;
			IntroHeaderView intro = ViewBindings.findChildViewById(rootView, id);
			if(intro == null) {
				break missingId;
			}
			
			id = R.id.list_view;
			ListView listView = ViewBindings.findChildViewById(rootView, id);
			if(listView == null) {
				break missingId;
			}
			
			id = R.id.view_flipper;
			ServiceEmptyViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
			if(viewFlipper == null) {
				break missingId;
			}
			
			// The root must be a LinearLayout; this cast is reached only after all three children
			// exist.
			return new EmptyServiceListBinding((LinearLayout) rootView, intro, listView, viewFlipper);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
