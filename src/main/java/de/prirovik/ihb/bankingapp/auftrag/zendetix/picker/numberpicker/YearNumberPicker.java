/*
 * Offers year selection in a NumberPicker over indices into a YearModel, which also formats each
 * index as displayed text. bindModel clears the range, sets it to 0 through size-1 and selects
 * index 0. init uses a default YearModel, and update uses one built from an offset. Unlike the
 * month picker, the wheel does not wrap.
 */
package de.prirovik.ihb.bankingapp.auftrag.zendetix.picker.numberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import de.prirovik.ihb.bankingapp.auftrag.zendetix.picker.YearModel;
import de.prirovik.ihb.bankingapp.auftrag.zendetix.picker.api.YearPicker;

public class YearNumberPicker extends NumberPicker implements YearPicker {

    private YearModel yearModel;

    public YearNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void bindModel(final YearModel yearModel) {
        this.yearModel = yearModel;
        clearRange();
        setMinValue(0);
        setMaxValue(yearModel.getSize() - 1);
        setFormatter(yearModel);
        setValue(0);
    }

    private void init() {
        configure();
        bindModel(new YearModel());
    }

    private void configure() {
        // Keeps NumberPicker's child views, such as its text field, from taking focus.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    private void clearRange() {
        setValue(0);
        setMinValue(0);
        setMaxValue(0);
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
    public void setOnChangedListener(final OnChangedListener onChangedListener) {
        // Each call replaces the previous value-change listener; picker indices are passed on as
        // the old and new value.
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onChangedListener.onChanged(oldVal, newVal);
            }
        });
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
