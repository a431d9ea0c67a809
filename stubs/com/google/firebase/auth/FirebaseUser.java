// Stand-in for Firebase Authentication (a sign-in service, not rebuilt here).
package com.google.firebase.auth;

/**
 * The signed-in player, known by phone number.
 */
public class FirebaseUser {

    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
