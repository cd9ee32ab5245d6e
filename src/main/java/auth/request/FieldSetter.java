/*
 * Shared setters for the provider, token and extra data fields of login requests.
 */
package auth.request;

public interface FieldSetter {

    void setExtraData(String extraData);

    void setToken(String token);

    void setProvider(int provider);
}
