/*
 * Callbacks through which PhoneLoginHelper reports a phone number or a failure message.
 */
package auth.login;

public interface PhoneLoginListener {

    public void onPhoneReceived(String mobile);

    public void onLoginFailed(String error);
}
