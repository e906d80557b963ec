// Stand-in for Account Kit's AccountKit (stubs/): holds the phone login in memory. The login
// screen (ui.AccountKitActivity) logs a verified number in; until then there is no access
// token and getCurrentAccount reports an error.
package com.facebook.accountkit;

import com.facebook.AccessToken;

import java.nio.charset.Charset;
import java.util.UUID;

public final class AccountKit {

    private static AccessToken currentAccessToken;
    private static Account currentAccount;

    private AccountKit() {
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    /**
     * Calls back at once; real Account Kit fetches the account over the network.
     */
    public static void getCurrentAccount(AccountKitCallback<Account> callback) {
        Account account;
        synchronized (AccountKit.class) {
            account = currentAccessToken == null ? null : currentAccount;
        }
        if (account == null) {
            callback.onError(new AccountKitError(AccountKitError.Type.LOGIN_INVALIDATED));
        } else {
            callback.onSuccess(account);
        }
    }

    /** Logs in the given verified phone number (called by the login screen). */
    public static synchronized void logInWithPhoneNumber(String phoneNumber) {
        String accountId = UUID.nameUUIDFromBytes(phoneNumber.getBytes(Charset.forName("UTF-8"))).toString();
        currentAccount = new Account(new PhoneNumber(phoneNumber));
        currentAccessToken = new AccessToken(UUID.randomUUID().toString(), accountId);
    }
}
