// Stand-in for Firebase Authentication, a sign-in service that is not rebuilt here:
// one local user is always signed in.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();
    private final FirebaseUser user = new FirebaseUser("yerel-kullanici");

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /**
     * Never null here; Firebase gives null when no one is signed in.
     */
    public FirebaseUser getCurrentUser() {
        return user;
    }
}
