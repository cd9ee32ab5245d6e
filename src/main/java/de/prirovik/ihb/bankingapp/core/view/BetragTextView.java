/*
 * Shows a Money amount followed by a larger currency symbol, colored by sign according to the
 * color scheme stored in preferences. Each setBetrag call reloads the scheme and builds two
 * spannable parts: the amount, and a non-breaking space plus the symbol at 1.5 times size. It then
 * sets their concatenation as the text. The colorize and neutral flags decide whether a color span
 * is added and whether the sign is ignored.
 */
package de.prirovik.ihb.bankingapp.core.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import android.text.ParcelableSpan;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import app.finance.Money;
import app.konto.display.AmountCurrency;
import app.konto.display.EuroChecksKt;
import colordisplay.ColorScheme;
import colordisplay.ColorSchemePreferences;
import de.prirovik.ihb.mobile.app.R;

public class BetragTextView extends AppCompatTextView {

	/**
	 * Read again on every amount update, so a scheme change shows with the next setBetrag.
	 */
	private final ColorSchemePreferences colorSchemeSettings;

	/**
	 * These hold color resource ids, not resolved colors; resolveColor converts the chosen one
	 * through ContextCompat.
	 */
	public int colorPositive;
	public int colorWarning;
	public int colorNeutral;

	private boolean neutral = false;

	private boolean colorize = true;


	public BetragTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BetragTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);


		colorSchemeSettings = new ColorSchemePreferences(getContext());

	}

	private void updateColors() {
		ColorScheme scheme = colorSchemeSettings.load();

		// Schemes not listed here keep the ids from the previous load.
		switch (scheme) {
			case GruenRot:
				colorPositive = R.color.markup_positive;
				colorWarning = R.color.warning;
				break;
			case SchwarzRot:
				colorPositive = R.color.font_primary;
				colorWarning = R.color.warning;
				break;
			case GruenSchwarz:
				colorPositive = R.color.markup_positive;
				colorWarning = R.color.font_primary;
				break;
			default:
				break;
		}

		colorNeutral = R.color.font_primary;

	}

	private void applySpans(SpannableString betragText, ParcelableSpan... spans) {
		for (ParcelableSpan span : spans) {
			betragText.setSpan(span, 0, betragText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

	private void setAmountText(Money amount, String currencySymbol) {
		updateColors();
		final SpannableString betragText = new SpannableString(amount.formatGrouped());
		// The non-breaking space keeps symbol and number on one line.
		final SpannableString currencyText = new SpannableString(String.valueOf('\u00A0') + currencySymbol);

		if (colorize) {
			int color = resolveColor(amount.isNegative());
			applySpans(betragText, new ForegroundColorSpan(color));
			applySpans(currencyText, new ForegroundColorSpan(color), new RelativeSizeSpan(1.5f));
		} else {
			applySpans(currencyText, new RelativeSizeSpan(1.5f));
		}

		setText(TextUtils.concat(betragText, currencyText));
	}

	/**
	 * Neutral overrides the sign and gives font_primary. Example: with SchwarzRot a negative
	 * amount gets warning and a positive one gets font_primary.
	 */
	private int resolveColor(boolean isNegative) {
		return ContextCompat.getColor(isNeutral() ? getContext() : getContext(), isNeutral() ? colorNeutral : (isNegative ? colorWarning : colorPositive));
	}

	public boolean isNeutral() {
		return neutral;
	}

	public void setBetrag(AmountCurrency betrag) {
		// Euro amounts go to the Money overload and so use Money's own currencySymbol; other
		// amounts show the waehrung string as the symbol.
		if (EuroChecksKt.isEuroAmount(betrag)) {
			setBetrag(betrag.betrag());
		} else {
			setAmountText(betrag.betrag(), betrag.waehrung());
		}
	}

	public void setBetrag(Money betrag) {
		setAmountText(betrag, betrag.currencySymbol());
	}

	/**
	 * Only stores the flag; the text is restyled by the next setBetrag.
	 */
	public void setColorize(boolean colorize) {
		this.colorize = colorize;
	}

	public void setNeutral(boolean neutral) {
		this.neutral = neutral;
	}
}
