/*
 * Binds the search sheet layout: a LinearLayout root holding a title, a search field with label
 * and erase icon, a RadioGroup, four checked text views and a search button inside a framed
 * container. Callers use the one-argument inflate to build it detached, or the three-argument form
 * to place it under a parent; both end in bind. bind finds each required child in a fixed order
 * and stops at the first absent one, throwing a NullPointerException that names that id, so a
 * layout edit that drops or renames a view surfaces at bind time rather than on first use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView;
import de.prirovik.ihb.bankingapp.core.view.SuggestEditText;
import de.prirovik.ihb.mobile.app.R;

public final class AtmSearchSheetBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;
	
	@NonNull
	public final AppCompatCheckedTextView otherCheckbox;
	
	@NonNull
	public final LinearLayout searchLayout;
	
	@NonNull
	public final FrameLayout buttonContent;
	
	@NonNull
	public final Button searchButton;
	
	@NonNull
	public final AppCompatCheckedTextView cashpoolCheckbox;
	
	@NonNull
	public final RadioGroup radioGroup;
	
	/**
	 * Bound from R.id.sparda_bank_checkbox.
	 */
	@NonNull
	public final AppCompatCheckedTextView bankCheckbox;
	
	/**
	 * Bound from R.id.sparda_bargeld_checkbox.
	 */
	@NonNull
	public final AppCompatCheckedTextView cashCheckbox;
	
	/**
	 * Bound from R.id.suche, while searchEdit and searchErase come from R.id.suche_edit and
	 * R.id.suche_erase.
	 */
	@NonNull
	public final FloatingLabelView searchLabel;
	
	@NonNull
	public final SuggestEditText searchEdit;
	
	@NonNull
	public final ImageView searchErase;
	
	@NonNull
	public final TextView title;
	
	private AtmSearchSheetBinding(@NonNull LinearLayout rootView,
			@NonNull AppCompatCheckedTextView otherCheckbox, @NonNull LinearLayout searchLayout,
			@NonNull FrameLayout buttonContent, @NonNull Button searchButton,
			@NonNull AppCompatCheckedTextView cashpoolCheckbox, @NonNull RadioGroup radioGroup,
			@NonNull AppCompatCheckedTextView bankCheckbox,
			@NonNull AppCompatCheckedTextView cashCheckbox,
			@NonNull FloatingLabelView searchLabel, @NonNull SuggestEditText searchEdit,
			@NonNull ImageView searchErase, @NonNull TextView title) {
		this.rootView = rootView;
		this.otherCheckbox = otherCheckbox;
		this.searchLayout = searchLayout;
		this.buttonContent = buttonContent;
		this.searchButton = searchButton;
		this.cashpoolCheckbox = cashpoolCheckbox;
		this.radioGroup = radioGroup;
		this.bankCheckbox = bankCheckbox;
		this.cashCheckbox = cashCheckbox;
		this.searchLabel = searchLabel;
		this.searchEdit = searchEdit;
		this.searchErase = searchErase;
		this.title = title;
	}
	
	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static AtmSearchSheetBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent the inflater has no parent for layout params, and false keeps addView
		// from being called on that null parent.
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static AtmSearchSheetBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated without attaching so the returned view is the sheet root; attaching is left to
		// the flag below, which needs a non-null parent.
		View root = inflater.inflate(R.layout.dialog_bottomsheet_geldautomaten_suche, parent, false);
		if(attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static AtmSearchSheetBinding bind(@NonNull View rootView) {
		int id;
		// Each id assignment comes before its lookup so that, after any break, id holds the view
		// that was missing; e.g. if everything through radiogroup is found but
		// R.id.sparda_bank_checkbox is absent, the message ends with that id's resource name and
		// the later views are never searched.
		missingId: {
			id = R.id.andere_checkbox;
			AppCompatCheckedTextView otherCheckbox = ViewBindings.findChildViewById(rootView, id);
			if(otherCheckbox == null) {
				break missingId;
			}
			
			// Cast after the first lookup, so a root that is not a LinearLayout throws
			// ClassCastException only once andere_checkbox was found.
			LinearLayout searchLayout = (LinearLayout) rootView;
			id = R.id.button_content;
			FrameLayout buttonContent = ViewBindings.findChildViewById(rootView, id);
			if(buttonContent == null) {
				break missingId;
			}
			
			id = R.id.button_search;
			Button searchButton = ViewBindings.findChildViewById(rootView, id);
			if(searchButton == null) {
				break missingId;
			}
			
			id = R.id.cashpool_checkbox;
			AppCompatCheckedTextView cashpoolCheckbox = ViewBindings.findChildViewById(rootView, id);
			if(cashpoolCheckbox == null) {
				break missingId;
			}
			
			id = R.id.radiogroup;
			RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
			if(radioGroup == null) {
				break missingId;
			}
			
			id = R.id.sparda_bank_checkbox;
			AppCompatCheckedTextView bankCheckbox = ViewBindings.findChildViewById(rootView, id);
			if(bankCheckbox == null) {
				break missingId;
			}
			
			id = R.id.sparda_bargeld_checkbox;
			AppCompatCheckedTextView cashCheckbox = ViewBindings.findChildViewById(rootView, id);
			if(cashCheckbox == null) {
				break missingId;
			}
			
			id = R.id.suche;
			FloatingLabelView searchLabel = ViewBindings.findChildViewById(rootView, id);
			if(searchLabel == null) {
				break missingId;
			}
			
			id = R.id.suche_edit;
			SuggestEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
			if(searchEdit == null) {
				break missingId;
			}
			
			id = R.id.suche_erase;
			ImageView searchErase = ViewBindings.findChildViewById(rootView, id);
			if(searchErase == null) {
				break missingId;
			}
			
			// This id comes from androidx.loader.R, so the layout's title view must carry that id
			// to be found.
			id = androidx.loader.R.id.title;
			TextView title = ViewBindings.findChildViewById(rootView, id);
			if(title == null) {
				break missingId;
			}
			
			// searchLayout is passed twice, once as rootView and once as the public searchLayout
			// field.
			return new AtmSearchSheetBinding(searchLayout, otherCheckbox, searchLayout, buttonContent,
					searchButton, cashpoolCheckbox, radioGroup, bankCheckbox, cashCheckbox,
					searchLabel, searchEdit, searchErase, title);
		}
		// Reached only through a break; getResourceName turns the numeric id into its
		// package:type/name form for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
