// Stand-in for Account Kit's AccountKitLoginResult (stubs/): what the login screen returns:
// an error, a cancellation, or (neither) a successful login. Parcelable, as an Intent extra.
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountKitLoginResult implements Parcelable {

    private final AccountKitError error;
    private final boolean cancelled;

    public AccountKitLoginResult(AccountKitError error, boolean cancelled) {
        this.error = error;
        this.cancelled = cancelled;
    }

    public AccountKitError getError() {
        return error;
    }

    public boolean wasCancelled() {
        return cancelled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(error == null ? null : error.getErrorType().name());
        out.writeInt(cancelled ? 1 : 0);
    }

    public static final Creator<AccountKitLoginResult> CREATOR = new Creator<AccountKitLoginResult>() {
        @Override
        public AccountKitLoginResult createFromParcel(Parcel in) {
            String errorType = in.readString();
            AccountKitError error = errorType == null ? null : new AccountKitError(AccountKitError.Type.valueOf(errorType));
            return new AccountKitLoginResult(error, in.readInt() != 0);
        }

        @Override
        public AccountKitLoginResult[] newArray(int size) {
            return new AccountKitLoginResult[size];
        }
    };
}
