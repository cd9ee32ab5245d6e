/*
 * Shows the start date of a TerminDetails as an abbreviated German month name and a day number, in
 * two TextViews taken from a layout that init inflates into this LinearLayout during construction.
 */
package de.prirovik.ihb.bankingapp.kontakt.terminvereinbarung.success;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prirovik.ihb.bankingapp.json.TerminDetails;
import de.prirovik.ihb.mobile.app.R;

import java.util.Locale;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class CalendarButton extends LinearLayout {

	private static final DateTimeFormatter monthFormatter = DateTimeFormatter.ofPattern("MMM", Locale.GERMANY);
	private TextView monthView, dayView;
	private TerminDetails termin;

	public CalendarButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CalendarButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		inflate(getContext(), R.layout.button_calendar, this);
		monthView = (TextView) findViewById(R.id.month);
		dayView = (TextView) findViewById(R.id.dayOfMonth);
	}

	public TerminDetails getTermin() {
		return termin;
	}

	/**
	 * The termin is stored even when null, but the texts are rewritten only for a non-null termin,
	 * so null leaves the previous month and day on screen.
	 */
	public void setTermin(TerminDetails termin) {
		this.termin = termin;
		if (termin != null) {
			LocalDateTime dateTime = termin.getStart();
			monthView.setText(dateTime.format(monthFormatter));
			dayView.setText(String.valueOf(dateTime.getDayOfMonth()));
		}
	}

}
