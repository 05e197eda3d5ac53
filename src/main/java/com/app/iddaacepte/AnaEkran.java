/*
 * Reads the signed-in user's credit once, when the screen is created, from
 * Kullanıcılar/<uid>/Kredi into kredi. It then wires two buttons: kredial opens Buy carrying that
 * credit as the int extra "kredisi", and adminpanel opens AdminPanel. A later change to the stored
 * credit is not seen until the screen is created again.
 */
package com.app.iddaacepte;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class AnaEkran extends AppCompatActivity {

    Button kredial, adminpanel;
    private FirebaseAuth mAuth;

    int kredi;
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myRef = database.getReference();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ana_ekran);
        mAuth = FirebaseAuth.getInstance();
        // Precondition: a user is signed in, since getCurrentUser() is dereferenced directly.
        myRef.child("Kullanıcılar").child(mAuth.getCurrentUser().getUid()).child("Kredi").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String str = dataSnapshot.getValue(String.class);
                // The credit is stored as a string: "250" gives 250, a missing value gives 0, and
                // a non-numeric one makes parseInt throw.
                kredi = str == null ? 0 : Integer.parseInt(str);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        kredial = findViewById(R.id.kredial);
        adminpanel = findViewById(R.id.adminpanel);
        kredial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent yollayalım = new Intent(getApplicationContext(), Buy.class);
                // Sends kredi as it stands at the tap, which is still 0 if the read has not
                // delivered yet.
                yollayalım.putExtra("kredisi", kredi);
                startActivity(yollayalım);
            }
        });
        adminpanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), AdminPanel.class));
            }
        });
    }
}
