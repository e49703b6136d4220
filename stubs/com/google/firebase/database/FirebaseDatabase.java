/*
 * Stand-in for the Firebase Realtime Database client, whose server can't be had here: a small
 * working replacement that reads the whole database as one JSON document from the file named by
 * the system property firebase.database.file (stubs/database.json is a sample).
 */
package com.google.firebase.database;

public class FirebaseDatabase {

    public static final String FILE_PROPERTY = "firebase.database.file";

    private static FirebaseDatabase instance;

    /**
     * No FirebaseApp is needed here, whereas the real client throws until a default FirebaseApp is
     * initialized.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
