package de.prirovik.ihb.bankingapp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import de.prirovik.ihb.bankingapp.App;
import de.prirovik.ihb.bankingapp.json.KukoAnzahlUngeleseneNachrichten;
import de.prirovik.ihb.bankingapp.callback.ResultCallback;
import de.prirovik.ihb.bankingapp.error.ErrorInfo;
import de.prirovik.ihb.bankingapp.session.nachrichten.NachrichtenCounter;
import de.prirovik.ihb.bankingapp.session.SessionTracker;
import de.prirovik.ihb.mobile.app.R;

public class BadgeTextView extends FrameLayout {
	private boolean badgeCountEnabled = true;
	private ResultCallback<KukoAnzahlUngeleseneNachrichten> listener;
	private int count = 0;

	public BadgeTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		View root = inflate(getContext(), R.layout.view_badgecount, this);

		final TextView badgeText = (TextView) root.findViewById(R.id.text);
		badgeText.setVisibility(INVISIBLE);

		listener = new ResultCallback<KukoAnzahlUngeleseneNachrichten>() {

			private void updateBadgeVisibility() {
				badgeText.setVisibility(count > 0 ? VISIBLE : INVISIBLE);
			}

			@Override
			public void onResult(KukoAnzahlUngeleseneNachrichten anzahlUngeleseneNachrichten) {
				count = anzahlUngeleseneNachrichten.getAnzahl();
				badgeText.setText(count > 99 ? "99+" : String.valueOf(count));
				updateBadgeVisibility();
			}

			@Override
			public void onError(ErrorInfo err) {
				updateBadgeVisibility();
			}

			@Override
			public void onCompleted() {
				updateBadgeVisibility();
			}
		};
	}

	public boolean isBadgeCountEnabled() {
		return badgeCountEnabled;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (isBadgeCountEnabled()) {
			SessionTracker sessionTracker = App.sessionTracker;
			if (sessionTracker.isAvailable()) {
				NachrichtenCounter nc = sessionTracker.getServices().getNachrichtenCounter();
				nc.addListener(listener);
				nc.refresh(listener);
			}

		}
	}

	public void setBadgeCountEnabled(boolean badgeCountEnabled) {
		this.badgeCountEnabled = badgeCountEnabled;
	}
}
