/*
 * Callbacks for social login results, each tagged with the provider's tag string.
 */
package auth.login;

public interface SocialLoginListener {
    public void onSocialLoginSuccess(String social, String userId);

    public void onSocialLoginFailure(String social, String error);
}
