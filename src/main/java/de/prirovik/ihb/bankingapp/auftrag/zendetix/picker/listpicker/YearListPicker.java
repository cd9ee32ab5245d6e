/*
 * Lists years in a ListView to pick from, storing the selected index in PickerAdapter and turning
 * it into a year through the current YearModel. bindModel swaps in a model, rebuilds the adapter
 * binding when the entry count changes and puts the selection back on index 0. init binds a
 * default YearModel, and update binds one built from an offset. Taps move the selection and then
 * notify the listener with the old and new index.
 */
package de.prirovik.ihb.bankingapp.auftrag.zendetix.picker.listpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import de.prirovik.ihb.bankingapp.auftrag.zendetix.picker.YearModel;
import de.prirovik.ihb.bankingapp.auftrag.zendetix.picker.api.YearPicker;

public class YearListPicker extends ListView implements YearPicker {

    private final PickerAdapter adapter;

    private OnChangedListener onChangedListener;
    private YearModel yearModel;


    public YearListPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.adapter = new PickerAdapter(context);
        init();
    }

    private void bindModel(final YearModel yearModel) {
        this.yearModel = yearModel;
        // Reattaching the adapter makes the ListView pick up a changed entry count; an equal count
        // needs only the model swap.
        if (adapter.getCount() != yearModel.getSize()) {
            setAdapter(null);
            adapter.setModel(yearModel);
            setAdapter(adapter);
        } else {
            adapter.setModel(yearModel);
        }
        setValue(0);
    }

    private void init() {
        configure();
        bindModel(new YearModel());
    }

    private void configure() {
        setAdapter(adapter);
        setDividerHeight(0);
        setValue(0);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final int old = getValue();
                setValue(position);
                if (onChangedListener != null) {
                    onChangedListener.onChanged(old, position);
                }
            }
        });
    }

    public int getValue() {
        return adapter.getValue();
    }

    @Override
    public int getYear() {
        return yearModel.yearAt(getValue());
    }

    @Override
    public void reset() {
        setValue(0);
    }

    @Override
    public void setOnChangedListener(YearPicker.OnChangedListener onChangedListener) {
        this.onChangedListener = onChangedListener;
    }

    /**
     * Scrolls to the index and records it in the adapter, which getValue and getYear read back.
     */
    public void setValue(final int value) {
        smoothScrollToPosition(value);
        adapter.setValue(value);
    }

    @Override
    public void setYear(int year) {
        setValue(yearModel.indexOfYear(year));
    }

    @Override
    public void update(int offset) {
        bindModel(new YearModel(offset));
    }
}
