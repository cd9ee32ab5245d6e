/*
 * Shows a scrollable list of months to pick from. The selected index is kept in PickerAdapter and
 * mapped to a month through a MonthModel built from a MonthSource. Every rebind goes through
 * bindSource, which rebuilds the model from the current source and fullYear flag and puts the
 * selection back on index 0; setPeriod and setFullYear both route through it. A tap first moves
 * the selection and then reports the old and new index to the registered listener.
 */
package de.prirovik.ihb.bankingapp.auftrag.zendetix.picker.listpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import de.prirovik.ihb.bankingapp.auftrag.zendetix.picker.ListMonthSource;
import de.prirovik.ihb.bankingapp.auftrag.zendetix.picker.MonthModel;
import de.prirovik.ihb.bankingapp.auftrag.zendetix.picker.api.MonthPicker;
import de.prirovik.ihb.bankingapp.auftrag.zendetix.picker.api.MonthSource;
import de.prirovik.ihb.bankingapp.json.Ausfuehrungsperiode;

public class MonthListPicker extends ListView implements MonthPicker {

    private final PickerAdapter adapter;

    private MonthPicker.OnChangedListener onChangedListener;
    private MonthModel monthModel;
    private MonthSource monthSource;
    /**
     * Passed to MonthSource.getMonths on every rebind, and set to true in init before the first
     * bindSource reads it.
     */
    private boolean fullYear;

    public MonthListPicker(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.adapter = new PickerAdapter(context);
        init();
    }

    private void bindSource(final MonthSource monthSource) {
        this.monthSource = monthSource;
        this.monthModel = new MonthModel(monthSource.getMonths(fullYear));
        // The adapter is detached and reattached only when the entry count changes, so the
        // ListView reads the new count; with an equal count, swapping the model is enough.
        if (adapter.getCount() != monthModel.getSize()) {
            setAdapter(null);
            adapter.setModel(monthModel);
            setAdapter(adapter);
        } else {
            adapter.setModel(monthModel);
        }
        setValue(0);
    }

    private void init() {
        fullYear = true;
        configure();
        bindSource(new ListMonthSource());
    }

    private void configure() {
        setAdapter(adapter);
        setDividerHeight(0);
        setValue(0);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read before setValue so the listener gets the previous index and not the tapped
                // one.
                final int old = getValue();
                setValue(position);
                if (onChangedListener != null) {
                    onChangedListener.onChanged(old, position);
                }
            }
        });

    }

    @Override
    public void setPeriod(final Ausfuehrungsperiode ausfuehrungsperiode, final int startIndex) {
        bindSource(new ListMonthSource(ausfuehrungsperiode, startIndex));
    }

    @Override
    public void setPeriodStart(Ausfuehrungsperiode ausfuehrungsperiode) {
        setPeriod(ausfuehrungsperiode, 0);
    }

    @Override
    public int getMonth() {
        return monthModel.monthAt(getValue());
    }

    public int getValue() {
        return adapter.getValue();
    }

    @Override
    public void reset() {
        setValue(0);
    }

    @Override
    public void setFullYear(boolean fullYear) {
        this.fullYear = fullYear;
        // bindSource resets the selection to 0, so the month is saved first and restored
        // afterwards. If the new list lacks that month, indexOfMonth gives -1 and index 0 stays
        // selected.
        final int month = getMonth();
        bindSource(monthSource);
        setMonth(month);
    }

    @Override
    public void setMonth(int month) {
        final int index = monthModel.indexOfMonth(month);
        if (index != -1) {
            setValue(index);
        }
    }

    @Override
    public void setOnChangedListener(MonthPicker.OnChangedListener onChangedListener) {
        this.onChangedListener = onChangedListener;
    }

    public void setValue(final int value) {
        smoothScrollToPosition(value);
        adapter.setValue(value);
    }
}
