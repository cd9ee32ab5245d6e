/*
 * Inflates a five-item toolbar through data binding and gives each item an icon and a label. Each
 * item's root shows its label in a long toast on long click. The contact item's icon is also
 * passed to IconBinder with two drawable states. The getters return each item's root view so
 * callers can attach their own click handling.
 */
package de.prirovik.ihb.bankingapp.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import de.prirovik.banking.bankingapp.binding.ToolbarBinding;
import de.prirovik.banking.bankingapp.binding.ToolbarItemBinding;
import de.prirovik.ihb.bankingapp.ui.icon.state.IconBinder;
import de.prirovik.ihb.bankingapp.ui.icon.state.IconStates;
import de.prirovik.ihb.mobile.app.R;

public class ToolbarView extends LinearLayout {

    // Bindings
    private ToolbarBinding binding;

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupBindings();
    }

    private void bindItem(ToolbarItemBinding binding, @DrawableRes int icon, @StringRes int label) {
        binding.icon.setImageResource(icon);
        binding.label.setText(label);
        // Uses the label resource id as the toast text, so the long-click hint always matches the
        // item's label.
        binding.getRoot().setOnLongClickListener(v -> showToastOnLongClick(label, v));
    }

    private boolean showToastOnLongClick(@StringRes int text, View view) {
        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
        // Consuming the long click stops it from also being handled as a click.
        return true;
    }

    private void setupBindings() {
        // attachToRoot is true, so the toolbar layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_toolbar, this, true);
        bindItem(binding.bankConnections, R.drawable.ic_toolbar_bank, R.string.toolbar_bankverbindungen);
        bindItem(binding.contact, R.drawable.ic_toolbar_communication, R.string.toolbar_kontakt);
        bindItem(binding.transfer, R.drawable.ic_toolbar_send_money, R.string.toolbar_torsafen);
        bindItem(binding.cash, R.drawable.ic_toolbar_cash, R.string.toolbar_bargeld);
        bindItem(binding.settings, R.drawable.ic_toolbar_settings, R.string.toolbar_einstellungen);

        // Runs after bindItem has already set the plain contact icon.
        IconBinder.bind(binding.contact.icon, new IconStates(R.drawable.ic_toolbar_communication, R.drawable.ic_toolbar_communication_avail));

    }

    /**
     * Returns item roots rather than their icons or labels, so a listener set here covers the
     * whole item.
     */
    public View getBankverbindungenView() {
        return binding.bankConnections.getRoot();
    }

    public View getBargeldView() {
        return binding.cash.getRoot();
    }

    public View getEinstellungenView() {
        return binding.settings.getRoot();
    }

    public View getKontaktView() {
        return binding.contact.getRoot();
    }

    public View getTorsafenView() {
        return binding.transfer.getRoot();
    }

}
