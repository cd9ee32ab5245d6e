/*
 * Binds a small FrameLayout-rooted layout with two TextViews, day and time, so callers can reach
 * them without their own lookups. inflate builds the tree unattached, adds it to parent only on
 * request, and hands the root to bind, which finds both children and fails fast with a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class AtmOpeningDayBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;
	
	@NonNull
	public final TextView day;
	
	@NonNull
	public final TextView time;
	
	private AtmOpeningDayBinding(@NonNull FrameLayout rootView, @NonNull TextView day,
			@NonNull TextView time) {
		this.rootView = rootView;
		this.day = day;
		this.time = time;
	}
	
	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static AtmOpeningDayBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false makes inflate return the layout's own root rather than parent, while
		// parent still supplies layout params; with attachToParent true, parent must be non-null
		// for addView.
		View root = inflater.inflate(R.layout.layout_geldautomaten_oeffnungszeiten_day, parent,
				false);
		if(attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static AtmOpeningDayBinding bind(@NonNull View rootView) {
		int id;
		// id is assigned before each lookup, so after a break it holds the first missing id; e.g.
		// if day is found but time is not, the message ends with time's resource name.
		missingId: {
			id = R.id.day;
			TextView day = ViewBindings.findChildViewById(rootView, id);
			if(day == null) {
				break missingId;
			}
			
			id = androidx.loader.R.id.time;
			TextView time = ViewBindings.findChildViewById(rootView, id);
			if(time == null) {
				break missingId;
			}
			
			// The root must be a FrameLayout; this cast is reached only after both children were
			// found.
			return new AtmOpeningDayBinding((FrameLayout) rootView, day, time);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
