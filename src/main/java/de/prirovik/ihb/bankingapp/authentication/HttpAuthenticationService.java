/*
 * Authentication service that talks to the session endpoints through a Retrofit client built from
 * the given RestAdapter. Both login methods first tell the SessionTracker that a login has
 * started, then post the credentials and translate the reply: a 204 becomes EMPTY_LOGIN_RESPONSE,
 * known pairs of HTTP status and server code become typed login or session errors, and other
 * results go to the caller's callback. Logout notifies the tracker at once and sends the request
 * without waiting for or reporting its outcome.
 */
package de.prirovik.ihb.bankingapp.authentication;

import de.prirovik.ihb.bankingapp.callback.ErrorCallback;
import de.prirovik.ihb.bankingapp.callback.ResultCallback2;
import de.prirovik.ihb.bankingapp.callback.ResultCallbackAdapter;
import de.prirovik.ihb.bankingapp.error.ErrorCodes.LoginErrors;
import de.prirovik.ihb.bankingapp.error.ErrorCodes.SessionErrors;
import de.prirovik.ihb.bankingapp.json.FreigabeVerfahren;
import de.prirovik.ihb.bankingapp.json.NoContent;
import de.prirovik.ihb.bankingapp.json.SessionLogin;
import de.prirovik.ihb.bankingapp.json.SessionLoginInputPin;
import de.prirovik.ihb.bankingapp.json.SessionLoginInputToken;
import de.prirovik.ihb.bankingapp.session.SessionTracker;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;

public class HttpAuthenticationService implements AuthenticationService
{
  /**
   * Retrofit proxy for the RestClient interface below; every call is asynchronous and answers
   * through its Callback argument.
   */
  private final RestClient restClient;

  private final SessionTracker sessionTracker;

  public HttpAuthenticationService(final RestAdapter restAdapter, final SessionTracker sessionTracker)
  {
    restClient = restAdapter.create(RestClient.class);

    this.sessionTracker = sessionTracker;
  }

  private interface RestClient
  {
    @GET("/sessions/logininformationen")
    public void loginInformationen(final Callback<SessionLogin> callback);

    @POST("/sessions/actions/loginMitOnlinePin")
    public void loginMitOnlinePin(@Body final SessionLoginInputPin sessionLoginInput, final Callback<FreigabeVerfahren> callback);

    @POST("/sessions/actions/loginMitToken")
    public void loginMitToken(@Body final SessionLoginInputToken sessionLoginInput, final Callback<FreigabeVerfahren> callback);

    @POST("/sessions/actions/logout")
    public void logout(@Body String ignored, Callback<NoContent> callback);
  }

  @Override
  public void loginWithPin(SessionLoginInputPin sessionLoginInput, ResultCallback2<FreigabeVerfahren> callback)
  {
    // The tracker is notified before the request is sent, so it sees the attempt even when the
    // call later fails.
    sessionTracker.onLoginStarted();

    restClient.loginMitOnlinePin(sessionLoginInput, new ErrorCallback<FreigabeVerfahren>(callback)
    {
      @Override
      public void success(FreigabeVerfahren result, Response response)
      {
        // A 204 carries no FreigabeVerfahren, so it is reported as EMPTY_LOGIN_RESPONSE instead of
        // passing an empty result on; the null check keeps a missing Response on the normal
        // success path.
        if (response != null && response.getStatus() == 204)
          callback.onError(LoginErrors.EMPTY_LOGIN_RESPONSE);
        else
          super.success(result, response);
      }

      @Override
      public void registerErrors()
      {
        // Each entry pairs an HTTP status with the server's error code, so the same code under
        // another status is not matched here; for example a 403 with WRONG_CREDENTIALS becomes the
        // PIN variant of WrongCredentials.
        mapError(400, "UNSUPPORTED_CLIENT_VERSION", LoginErrors.UNSUPPORTED_CLIENT_VERSION);
        mapError(400, "AUFRUF_MIT_SESSION_NICHT_ERLAUBT", SessionErrors.CALL_WITH_SESSION_NOT_ALLOWED);
        mapError(400, "SESSIONLIMIT_UEBERSCHRITTEN", LoginErrors.SESSION_LIMIT_EXCEEDED);
        mapError(400, "INSTITUT_ABGESCHALTEN", LoginErrors.INSTITUT_DISABLED);
        mapError(403, "FEHLEINGABE_NAECHSTE_FALSCHE_PINEINGABE_FUEHRT_ZU_SPERRE", LoginErrors.NEXT_WRONG_PIN_LOCKS_ACCESS);
        mapError(403, "ONLINE_ZUGANG_GESPERRT", LoginErrors.ONLINE_ACCESS_LOCKED);
        mapError(403, "WRONG_CREDENTIALS", LoginErrors.WrongCredentials.PIN);
        mapError(412, "INSTITUT_NOT_AVAILABLE", LoginErrors.INSTITUT_NOT_AVAILABLE);
      }
    });
  }

  @Override
  public void loginWithToken(SessionLoginInputToken sessionLoginInput, ResultCallback2<FreigabeVerfahren> callback)
  {
    sessionTracker.onLoginStarted();

    restClient.loginMitToken(sessionLoginInput, new ErrorCallback<FreigabeVerfahren>(callback)
    {
      @Override
      public void success(FreigabeVerfahren result, Response response)
      {
        if (response != null && response.getStatus() == 204)
          callback.onError(LoginErrors.EMPTY_LOGIN_RESPONSE);
        else
          super.success(result, response);
      }

      @Override
      public void registerErrors()
      {
        mapError(400, "UNSUPPORTED_CLIENT_VERSION", LoginErrors.UNSUPPORTED_CLIENT_VERSION);
        mapError(400, "AUFRUF_MIT_SESSION_NICHT_ERLAUBT", SessionErrors.CALL_WITH_SESSION_NOT_ALLOWED);
        mapError(400, "SESSIONLIMIT_UEBERSCHRITTEN", LoginErrors.SESSION_LIMIT_EXCEEDED);
        mapError(400, "INSTITUT_ABGESCHALTEN", LoginErrors.INSTITUT_DISABLED);
        mapError(403, "FEHLEINGABE_NAECHSTE_FALSCHE_PINEINGABE_FUEHRT_ZU_SPERRE", LoginErrors.NEXT_WRONG_PIN_LOCKS_ACCESS);
        mapError(403, "ONLINE_ZUGANG_GESPERRT", LoginErrors.ONLINE_ACCESS_LOCKED);
        // TOKEN instead of PIN lets the caller tell which kind of credential was rejected; the
        // other mappings match loginWithPin.
        mapError(403, "WRONG_CREDENTIALS", LoginErrors.WrongCredentials.TOKEN);
        mapError(412, "INSTITUT_NOT_AVAILABLE", LoginErrors.INSTITUT_NOT_AVAILABLE);
      }
    });
  }

  @Override
  public void loadLoginInformation(ResultCallback2<SessionLogin> callback)
  {
    // Unlike the login calls, no 204 check or error mapping is added; the adapter passes the
    // result straight to the caller's callback.
    restClient.loginInformationen(new ResultCallbackAdapter<SessionLogin>(callback)
    {
    });
  }

  @Override
  public void logout()
  {
    // The tracker is told of the logout before the request is sent, and nothing below reports
    // back, so it records a logout even when the server call fails.
    sessionTracker.onLogout();

    // The empty string fills the required @Body; both callback methods are empty, so success and
    // failure are ignored.
    restClient.logout("", new Callback<NoContent>()
    {
      @Override
      public void success(NoContent noContent, Response response)
      {
      }

      @Override
      public void failure(RetrofitError retrofitError)
      {
      }
    });
  }
}
