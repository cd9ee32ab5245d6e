/*
 * Binds a layout whose root is itself a ServiceViewFlipper containing a TextView. bind needs only
 * the text_content child; the root is exposed twice, through getRoot() and the flipper field, so
 * both refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper;
import de.prirovik.ihb.mobile.app.R;

public final class InformationBinding implements ViewBinding {
	@NonNull
	private final ServiceViewFlipper rootView;
	
	@NonNull
	public final TextView textContent;
	
	@NonNull
	public final ServiceViewFlipper flipper;
	
	private InformationBinding(@NonNull ServiceViewFlipper rootView, @NonNull TextView textContent,
			@NonNull ServiceViewFlipper flipper) {
		this.rootView = rootView;
		this.textContent = textContent;
		this.flipper = flipper;
	}
	
	@Override
	@NonNull
	public ServiceViewFlipper getRoot() {
		return rootView;
	}
	
	@NonNull
	public static InformationBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// false returns the flipper root instead of parent; with attachToParent true, parent must
		// be non-null for addView.
		View root = inflater.inflate(R.layout.fragment_information, parent, false);
		if(attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static InformationBinding bind(@NonNull View rootView) {
		// With a single required child no labeled block is needed; the missing-id message is built
		// right here.
		int id = R.id.text_content;
		TextView textContent = ViewBindings.findChildViewById(rootView, id);
		if(textContent == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}
		// Cast only after text_content was found; a root of another type throws
		// ClassCastException.
		ServiceViewFlipper convertedRoot = (ServiceViewFlipper) rootView;
		return new InformationBinding(convertedRoot, textContent, convertedRoot);
	}
}
