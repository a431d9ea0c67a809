// Stand-in for the Firebase Realtime Database client (not served by any registry reached here).
package com.google.firebase.database;

/**
 * A slash-separated path in the in-memory database.
 */
public class DatabaseReference {

    private final FirebaseDatabase database;
    final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = FirebaseDatabase.normalize(path);
    }

    public DatabaseReference child(String pathString) {
        // The path is not checked, unlike Firebase, which throws on characters such as . # $ [ ].
        return new DatabaseReference(database, path + "/" + pathString);
    }

    /**
     * Stores the value here, replacing what was there; null deletes it.
     */
    public void setValue(Object value) {
        // Returns nothing, unlike Firebase, whose setValue returns a Task.
        database.write(path, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }
}
