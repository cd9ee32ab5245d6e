/*
 * Loads the campaign list with one asynchronous GET to /kampagnen through a Retrofit RestClient
 * and passes the Kampagnen result to the caller.
 */
package de.prirovik.ihb.bankingapp.kampagnen;

import de.prirovik.ihb.bankingapp.callback.ResultCallback2;
import de.prirovik.ihb.bankingapp.callback.ResultCallbackAdapter;
import de.prirovik.ihb.bankingapp.json.Kampagnen;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;

public class HttpKampagnenService implements KampagnenService {

	private final RestClient restClient;

	public HttpKampagnenService(RestAdapter restAdapter) {
		this.restClient = restAdapter.create(RestClient.class);
	}

	@Override
	public void loadCampaigns(final ResultCallback2<Kampagnen> callback) {
		// Uses ResultCallbackAdapter, which registers no error mappings, unlike the services that
		// use ErrorAwareCallback.
		restClient.loadKampagnen(new ResultCallbackAdapter<Kampagnen>(callback));
	}

	private interface RestClient {
		@GET("/kampagnen")
		void loadKampagnen(Callback<Kampagnen> callback);
	}
}
