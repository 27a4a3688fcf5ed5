// Stand-in for the Firebase Realtime Database's error (a server, not served here). The
// in-memory replacement never cancels a listener, so it makes none.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
