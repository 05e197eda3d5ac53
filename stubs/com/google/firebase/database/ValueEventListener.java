// Stand-in for Firebase's ValueEventListener: told the value at a path of the in-memory database.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
