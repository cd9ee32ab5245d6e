/*
 * Offers month selection in a NumberPicker whose values are indices 0 to size-1 into a MonthModel.
 * The model also acts as the formatter that turns each index into displayed text. bindSource
 * rebuilds the model from the current MonthSource and fullYear flag, resets the range and selects
 * index 0; setPeriod and setFullYear both go through it. The wheel wraps around, and value changes
 * reach the MonthPicker listener as old and new index.
 */
package de.prirovik.ihb.bankingapp.auftrag.zendetix.picker.numberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import de.prirovik.ihb.bankingapp.auftrag.zendetix.picker.MonthModel;
import de.prirovik.ihb.bankingapp.auftrag.zendetix.picker.NumberMonthSource;
import de.prirovik.ihb.bankingapp.auftrag.zendetix.picker.api.MonthPicker;
import de.prirovik.ihb.bankingapp.auftrag.zendetix.picker.api.MonthSource;
import de.prirovik.ihb.bankingapp.json.Ausfuehrungsperiode;

public class MonthNumberPicker extends NumberPicker implements MonthPicker {

    private MonthModel monthModel;
    private MonthSource monthSource;
    private boolean fullYear;

    public MonthNumberPicker(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void bindSource(final MonthSource monthSource) {
        this.monthSource = monthSource;
        this.monthModel = new MonthModel(monthSource.getMonths(fullYear));
        clearRange();
        setFormatter(monthModel);
        // A model of 12 entries gives a range of 0 to 11. The model needs at least one entry,
        // because NumberPicker does not accept a negative maximum.
        setMaxValue(monthModel.getSize() - 1);
        setMinValue(0);
        setValue(0);
    }

    private void init() {
        fullYear = true;
        configure();
        bindSource(new NumberMonthSource());
    }

    private void configure() {
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(true);
    }

    /**
     * Collapses the value and both bounds to 0, so nothing from the previous model is left when
     * the new range is set.
     */
    private void clearRange() {
        setValue(0);
        setMinValue(0);
        setMaxValue(0);
    }

    @Override
    public void setPeriod(Ausfuehrungsperiode ausfuehrungsperiode, int startIndex) {
        bindSource(new NumberMonthSource(ausfuehrungsperiode, startIndex));
    }

    @Override
    public void setPeriodStart(Ausfuehrungsperiode ausfuehrungsperiode) {
        setPeriod(ausfuehrungsperiode, 0);
    }

    @Override
    public int getMonth() {
        return monthModel.monthAt(getValue());
    }

    @Override
    public void reset() {
        setValue(0);
    }

    @Override
    public void setFullYear(boolean fullYear) {
        this.fullYear = fullYear;
        // Saved before bindSource resets the selection to index 0, and restored only if the
        // rebuilt model still contains it.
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
    public void setOnChangedListener(final OnChangedListener onChangedListener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onChangedListener.onChanged(oldVal, newVal);
            }
        });
    }
}
