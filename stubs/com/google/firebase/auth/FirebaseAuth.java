// Stand-in for Firebase Authentication (a sign-in service, not rebuilt here): the player is
// always signed in, with the phone number named by the system property firebase.auth.phone.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        // Never null, unlike Firebase, which gives null when no one is signed in.
        return new FirebaseUser(System.getProperty("firebase.auth.phone", "+15550100"));
    }
}
