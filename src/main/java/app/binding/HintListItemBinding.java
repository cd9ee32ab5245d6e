/*
 * Binds one hint item layout: a FrameLayout root holding an image, a title, a message and a delete
 * ImageButton. inflate creates the item detached, attaches it to parent only when the flag is set,
 * and passes the root to bind. bind resolves the four children in a fixed order and throws a
 * NullPointerException naming the first missing id, so a binding that is returned has every field
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class HintListItemBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;
	
	@NonNull
	public final ImageButton deleteButton;
	
	@NonNull
	public final ImageView hintImage;
	
	@NonNull
	public final TextView hintMessage;
	
	@NonNull
	public final TextView hintTitle;
	
	private HintListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageButton deleteButton,
			@NonNull ImageView hintImage, @NonNull TextView hintMessage,
			@NonNull TextView hintTitle) {
		this.rootView = rootView;
		this.deleteButton = deleteButton;
		this.hintImage = hintImage;
		this.hintMessage = hintMessage;
		this.hintTitle = hintTitle;
	}
	
	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static HintListItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with false returns the item root itself; with attachToParent true, parent must
		// be non-null for addView.
		View root = inflater.inflate(R.layout.hint_list_item, parent, false);
		if(attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static HintListItemBinding bind(@NonNull View rootView) {
		int id;
		// Each id is set before its lookup, so on a break it names the first missing view; e.g.
		// with deleteButton and hintImage present but hintMessage absent, the message carries
		// hintMessage's resource name and hintTitle is not searched.
		missingId: {
			id = R.id.deleteButton;
			ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
			if(deleteButton == null) {
				break missingId;
			}
			
			id = R.id.hintImage;
			ImageView hintImage = ViewBindings.findChildViewById(rootView, id);
			if(hintImage == null) {
				break missingId;
			}
			
			id = R.id.hintMessage;
			TextView hintMessage = ViewBindings.findChildViewById(rootView, id);
			if(hintMessage == null) {
				break missingId;
			}
			
			id = R.id.hintTitle;
			TextView hintTitle = ViewBindings.findChildViewById(rootView, id);
			if(hintTitle == null) {
				break missingId;
			}
			
			// The cast requires a FrameLayout root and runs only after all four children were
			// found.
			return new HintListItemBinding((FrameLayout) rootView, deleteButton, hintImage,
					hintMessage, hintTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
