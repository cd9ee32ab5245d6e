/*
 * Binds a LinearLayout-rooted layout with a title and a text view, exposing the root a second time
 * as parkingLayout. inflate creates the tree without attaching it, adds it to parent only on
 * request, and delegates to bind, which finds both TextViews and throws a NullPointerException
 * naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class AtmParkingBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;
	
	@NonNull
	public final LinearLayout parkingLayout;
	
	@NonNull
	public final TextView parkingText;
	
	@NonNull
	public final TextView parkingTitle;
	
	private AtmParkingBinding(@NonNull LinearLayout rootView,
			@NonNull LinearLayout parkingLayout, @NonNull TextView parkingText,
			@NonNull TextView parkingTitle) {
		this.rootView = rootView;
		this.parkingLayout = parkingLayout;
		this.parkingText = parkingText;
		this.parkingTitle = parkingTitle;
	}
	
	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static AtmParkingBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// false lets inflate return the layout root itself instead of parent; when attachToParent
		// is true, parent must be non-null for addView.
		View root = inflater.inflate(R.layout.layout_geldautomaten_parking, parent, false);
		if(attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static AtmParkingBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// The cast runs before any lookup, so a root that is not a LinearLayout fails with
			// ClassCastException even when both children exist.
			LinearLayout parkingLayout = (LinearLayout) rootView;
			id = R.id.parking_text;
			TextView parkingText = ViewBindings.findChildViewById(rootView, id);
			if(parkingText == null) {
				break missingId;
			}
			
			id = R.id.parking_title;
			TextView parkingTitle = ViewBindings.findChildViewById(rootView, id);
			if(parkingTitle == null) {
				break missingId;
			}
			
			// One root object fills both rootView and parkingLayout, so getRoot() and
			// parkingLayout are the same view.
			return new AtmParkingBinding(parkingLayout, parkingLayout, parkingText, parkingTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
