// Stand-in for the Firebase Realtime Database client (not served by any registry reached here).
package com.google.firebase.database;

/**
 * Told the value at a path when it is added and after every write at, above or below that path.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    /**
     * Never called by this stub.
     */
    void onCancelled(DatabaseError databaseError);
}
