// Stand-in for Firebase's DatabaseError: the in-memory database never fails a read.
package com.google.firebase.database;

/**
 * Empty here; Firebase's DatabaseError carries a code and a message.
 */
public class DatabaseError {
}
