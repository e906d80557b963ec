// Stand-in for Firebase Auth's FirebaseUser (stubs/): the signed-in user. getUid() is the uid,
// getPhoneNumber() the phone number; profile facts are null when the credential did not carry them.
package com.google.firebase.auth;

import android.net.Uri;

public final class FirebaseUser {

    private final String uid;
    private final String providerId;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;
    private final String phoneNumber;

    FirebaseUser(String uid, String providerId, String displayName, String email, Uri photoUrl, String phoneNumber) {
        this.uid = uid;
        this.providerId = providerId;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
        this.phoneNumber = phoneNumber;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getProviderId() {
        return providerId;
    }

    /** The user's uid. */
    public String getUid() {
        return uid;
    }

    /** The user's phone number. */
    public String getPhoneNumber() {
        return phoneNumber;
    }
}
