package de.prirovik.ihb.bankingapp.framework.navigation.extern.system.settings;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import de.prirovik.ihb.bankingapp.framework.navigation.extern.ExternActivityNavigation;

/**
 * Navigiert zu den Android Settings um die Standort-Einstellungen zu setzen.
 */
public class LocationSettingsNavigation extends ExternActivityNavigation {
	/**
	 * Opens the system screen for location sources, not the app's own settings page.
	 */
	@Override
	public Intent createIntent(Context context) {
		return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
	}
}
