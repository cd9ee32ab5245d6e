/*
 * Fetches the server's Version with an asynchronous Retrofit GET on the adapter's root path. The
 * result goes to the caller's ResultCallback through an ErrorAwareCallback wrapper.
 */
package de.prirovik.ihb.bankingapp.version;

import de.prirovik.ihb.bankingapp.json.Version;
import de.prirovik.ihb.bankingapp.callback.ErrorAwareCallback;
import de.prirovik.ihb.bankingapp.callback.ResultCallback;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;

public class HttpVersionService implements VersionService {
	private final RestClient restClient;

	public HttpVersionService(RestAdapter restAdapter) {
		restClient = restAdapter.create(RestClient.class);
	}

	@Override
	public void requestVersion(ResultCallback<Version> callback) {
		restClient.loadVersion(new ErrorAwareCallback<Version>(callback) {

			// No extra work is needed after the response here.
			@Override
			public void onResponseHandled() {

			}
		});
	}

	private interface RestClient {
		@GET("/")
		void loadVersion(Callback<Version> callback);
	}
}
