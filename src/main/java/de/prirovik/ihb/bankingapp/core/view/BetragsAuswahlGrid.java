/*
 * Grid whose TextView children show preset integer amounts with the currency symbol from
 * CurrencyFormatter. setBetraege stores the list and relabels the views in child order.
 */
package de.prirovik.ihb.bankingapp.core.view;

import android.content.Context;
import androidx.gridlayout.widget.GridLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import java.math.BigDecimal;

import app.finance.Money;
import app.form.CurrencyFormatter;

public class BetragsAuswahlGrid extends GridLayout {

	private List<Integer> betraege;

	public BetragsAuswahlGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void updateTexts() {
		List<TextView> textViews = collectTextViews();
		// Needs a non-null list and at least as many TextView children as amounts, or get(i)
		// throws. Extra TextViews keep their text, and non-TextView children are skipped when
		// pairing.
		for (int i = 0; i < betraege.size(); i++) {
			String betrag = new Money(new BigDecimal(betraege.get(i))).integerPart() + ' ' + CurrencyFormatter.INSTANCE.getCurrencySymbol();
			textViews.get(i).setText(betrag);
		}
	}

	private List<TextView> collectTextViews() {
		// collect textviews
		List<TextView> textViews = new ArrayList<>();
		for (int childIndex = 0; childIndex < getChildCount(); childIndex++) {
			View child = getChildAt(childIndex);
			if (child instanceof TextView) {
				textViews.add((TextView) child);
			}
		}
		return textViews;
	}

	public void setBetraege(List<Integer> betraege) {
		this.betraege = betraege;
		updateTexts();
	}

	public List<Integer> getBetraege() {
		return betraege;
	}

}
