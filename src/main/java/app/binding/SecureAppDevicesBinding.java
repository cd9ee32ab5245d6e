/*
 * Binds a LinearLayout-rooted screen with a logout button, an embedded login panel, a
 * LinearListView, an IntroHeaderView and two flippers, one ServiceViewFlipper and one plain
 * ViewFlipper. inflate builds it detached, attaches it on request, and calls bind. bind walks the
 * children in order; the login panel is an included layout rather than a single widget, so its
 * view is handed to IntroScrollBinding.bind and the nested binding is stored. A missing id stops
 * the walk with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.IntroHeaderView;
import de.prirovik.ihb.bankingapp.core.view.LinearListView;
import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper;
import de.prirovik.ihb.mobile.app.R;

public final class SecureAppDevicesBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;
	
	@NonNull
	public final Button logoutButton;
	
	/**
	 * Nested binding for the view with R.id.layout_anmelden, giving access to that panel's own
	 * children.
	 */
	@NonNull
	public final IntroScrollBinding loginPanel;
	
	@NonNull
	public final LinearListView listView;
	
	/**
	 * Bound from R.id.text1.
	 */
	@NonNull
	public final IntroHeaderView introHeader;
	
	@NonNull
	public final ServiceViewFlipper serviceFlipper;
	
	@NonNull
	public final ViewFlipper fragmentFlipper;
	
	private SecureAppDevicesBinding(@NonNull LinearLayout rootView, @NonNull Button logoutButton,
			@NonNull IntroScrollBinding loginPanel, @NonNull LinearListView listView,
			@NonNull IntroHeaderView introHeader, @NonNull ServiceViewFlipper serviceFlipper,
			@NonNull ViewFlipper fragmentFlipper) {
		this.rootView = rootView;
		this.logoutButton = logoutButton;
		this.loginPanel = loginPanel;
		this.listView = listView;
		this.introHeader = introHeader;
		this.serviceFlipper = serviceFlipper;
		this.fragmentFlipper = fragmentFlipper;
	}
	
	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static SecureAppDevicesBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// false returns the screen root rather than parent; attachToParent true needs a non-null
		// parent for addView.
		View root = inflater.inflate(R.layout.fragment_secureapp_geraete, parent, false);
		if(attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static SecureAppDevicesBinding bind(@NonNull View rootView) {
		int id;
		// id is set before each lookup so a break leaves the first missing id; e.g. if
		// button_abmelden and layout_anmelden exist but list_view does not, the message names
		// list_view and the flippers are never searched.
		missingId: {
			id = R.id.button_abmelden;
			Button logoutButton = ViewBindings.findChildViewById(rootView, id);
			if(logoutButton == null) {
				break missingId;
			}
			
			id = R.id.layout_anmelden;
			// Looked up as a plain View because only its presence is checked here; its children
			// are resolved by IntroScrollBinding.bind below.
			View loginPanel = ViewBindings.findChildViewById(rootView, id);
			if(loginPanel == null) {
				break missingId;
			}
			// Runs before list_view and the flippers are searched, so if this nested bind throws,
			// the remaining lookups do not happen.
			IntroScrollBinding binding_loginPanel = IntroScrollBinding.bind(loginPanel);
			
			id = R.id.list_view;
			LinearListView listView = ViewBindings.findChildViewById(rootView, id);
			if(listView == null) {
				break missingId;
			}
			
			id = R.id.text1;
			IntroHeaderView introHeader = ViewBindings.findChildViewById(rootView, id);
			if(introHeader == null) {
				break missingId;
			}
			
			id = R.id.view_flipper;
			ServiceViewFlipper serviceFlipper = ViewBindings.findChildViewById(rootView, id);
			if(serviceFlipper == null) {
				break missingId;
			}
			
			id = R.id.view_flipper_fragment;
			ViewFlipper fragmentFlipper = ViewBindings.findChildViewById(rootView, id);
			if(fragmentFlipper == null) {
				break missingId;
			}
			
			// The root must be a LinearLayout; the cast runs only after every child and the nested
			// binding were obtained.
			return new SecureAppDevicesBinding((LinearLayout) rootView, logoutButton,
					binding_loginPanel, listView, introHeader, serviceFlipper, fragmentFlipper);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
