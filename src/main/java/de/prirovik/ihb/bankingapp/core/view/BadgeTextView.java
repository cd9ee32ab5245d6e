package de.prirovik.ihb.bankingapp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import app.session.UserCache;
import app.viewmodel.UnreadMessagesViewModel;
import de.prirovik.ihb.bankingapp.App;
import de.prirovik.ihb.bankingapp.json.KukoAnzahlUngeleseneNachrichten;
import de.prirovik.ihb.mobile.app.R;

public class BadgeTextView extends FrameLayout {
	private boolean badgeCountEnabled = true;
	private Observable.OnPropertyChangedCallback listener;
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

		listener = new Observable.OnPropertyChangedCallback() {

			private void updateBadgeVisibility() {
				badgeText.setVisibility(count > 0 ? VISIBLE : INVISIBLE);
			}

			@Override
			@SuppressWarnings("unchecked")
			public void onPropertyChanged(Observable sender, int propertyId) {
				KukoAnzahlUngeleseneNachrichten anzahlUngeleseneNachrichten =
						((ObservableField<KukoAnzahlUngeleseneNachrichten>) sender).get();
				if (anzahlUngeleseneNachrichten != null) {
					count = anzahlUngeleseneNachrichten.getAnzahl();
					badgeText.setText(count > 99 ? "99+" : String.valueOf(count));
				}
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
			UserCache userCache = App.AppAccessor.getSettings().getUserCache();
			if (userCache != null) {
				UnreadMessagesViewModel nc = userCache.getCacheStore();
				nc.getAnzahlUngelesene().getObservableSuccess().addOnPropertyChangedCallback(listener);
				nc.refresh();
			}

		}
	}

	public void setBadgeCountEnabled(boolean badgeCountEnabled) {
		this.badgeCountEnabled = badgeCountEnabled;
	}
}
