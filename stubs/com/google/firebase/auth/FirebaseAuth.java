// Stand-in for Firebase Auth's FirebaseAuth (stubs/): keeps the signed-in user in memory.
// Signing in with a credential succeeds when the credential carries a non-empty token (the
// user then gets the provider id and a uid derived from provider and token) and fails otherwise;
// signOut() signs out. There is no server here.
package com.google.firebase.auth;

import java.nio.charset.Charset;
import java.util.UUID;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String token = credential == null ? null : credential.signInToken();
        if (token == null) {
            return Tasks.forException(new IllegalArgumentException("The credential carries no token"));
        }
        // The same provider and token always give the same uid here; Firebase assigns uids on its
        // server.
        String uid = UUID.nameUUIDFromBytes((credential.providerId + ":" + token).getBytes(Charset.forName("UTF-8")))
                .toString().replace("-", "");
        currentUser = new FirebaseUser(uid, credential.providerId, null, null, null, null);
        return Tasks.forResult(new AuthResult(currentUser));
    }

    /** Signs the current user out. */
    public synchronized void signOut() {
        currentUser = null;
    }
}
