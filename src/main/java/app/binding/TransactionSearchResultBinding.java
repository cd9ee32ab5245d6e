/*
 * Binds a LinearLayout-rooted result screen: a ListView, two TextViews for an empty state, and a
 * ServiceEmptyViewFlipper. inflate builds the tree detached, attaches it to parent only when
 * asked, and passes the root to bind. bind finds all four children in the order empty_intro,
 * empty_text, list_view, view_flipper and reports the first missing one by resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.ServiceEmptyViewFlipper;
import de.prirovik.ihb.mobile.app.R;

public final class TransactionSearchResultBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;
	
	@NonNull
	public final TextView emptyIntro;
	
	@NonNull
	public final TextView emptyText;
	
	@NonNull
	public final ListView listView;
	
	@NonNull
	public final ServiceEmptyViewFlipper viewFlipper;
	
	private TransactionSearchResultBinding(@NonNull LinearLayout rootView,
			@NonNull TextView emptyIntro, @NonNull TextView emptyText, @NonNull ListView listView,
			@NonNull ServiceEmptyViewFlipper viewFlipper) {
		this.rootView = rootView;
		this.emptyIntro = emptyIntro;
		this.emptyText = emptyText;
		this.listView = listView;
		this.viewFlipper = viewFlipper;
	}
	
	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static TransactionSearchResultBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// false returns the layout root rather than parent; with attachToParent true, parent must
		// be non-null for addView.
		View root = inflater.inflate(R.layout.fragment_umsatzsuchergebnis, parent, false);
		if(attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static TransactionSearchResultBinding bind(@NonNull View rootView) {
		int id;
		// id is updated before each lookup; e.g. if empty_intro and empty_text exist but list_view
		// is absent, id equals R.id.list_view at the break and view_flipper is never searched.
		missingId: {
			id = R.id.empty_intro;
			TextView emptyIntro = ViewBindings.findChildViewById(rootView, id);
			if(emptyIntro == null) {
				break missingId;
			}
			
			id = R.id.empty_text;
			TextView emptyText = ViewBindings.findChildViewById(rootView, id);
			if(emptyText == null) {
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
			
			// The cast requires a LinearLayout root and is reached only after all four children
			// were found.
			return new TransactionSearchResultBinding((LinearLayout) rootView, emptyIntro, emptyText,
					listView, viewFlipper);
		}
		// Reached only through a break, so id is the missing view's id; getResourceName renders it
		// as package:type/name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
