// Stand-in for the Firebase Realtime Database client (not served by any registry reached here).
package com.google.firebase.database;

/**
 * A failed read. The in-memory database never fails, so none is ever made.
 */
public class DatabaseError {
}
