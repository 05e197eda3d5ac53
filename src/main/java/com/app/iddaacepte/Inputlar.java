/*
 * Form for one match node chosen in AdminPanel. The "maç" extra gives the root key, and saving
 * writes the seven text fields as strings under it, then reopens AdminPanel.
 */
package com.app.iddaacepte;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class Inputlar extends AppCompatActivity {


    TextView oynayanlar, tahmineng, tahmintr, saat, oran, kredi, güven;
    Button kaydet;
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myRef = database.getReference();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inputlar);
        Intent intent = getIntent();
        // Declared final so the click handler can capture it. The extra must be present, since it
        // becomes the root path for every write below.
        final String hangimaç = intent.getStringExtra("maç");

        oynayanlar = findViewById(R.id.oynayanlar);
        tahmineng = findViewById(R.id.tahmining);
        tahmintr = findViewById(R.id.tahmintr);
        saat = findViewById(R.id.saat);
        oran = findViewById(R.id.oran);
        kredi = findViewById(R.id.kredi);
        güven = findViewById(R.id.güven);
        kaydet = findViewById(R.id.kaydetbuton);
        kaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Seven separate setValue calls, each replacing one child. They are not
                    // grouped, so a reader may briefly see old and new fields mixed. An empty
                    // field overwrites its child with "".
                    myRef.child(hangimaç).child("Oynayanlar").setValue(oynayanlar.getText().toString());
                    myRef.child(hangimaç).child("Kredi").setValue(kredi.getText().toString());
                    myRef.child(hangimaç).child("Oran").setValue(oran.getText().toString());
                    myRef.child(hangimaç).child("Güven").setValue(güven.getText().toString());
                    // tahmineng (layout id tahmining) fills the "Prediction" child, and tahmintr
                    // fills "Tahmin".
                    myRef.child(hangimaç).child("Prediction").setValue(tahmineng.getText().toString());
                    myRef.child(hangimaç).child("Tahmin").setValue(tahmintr.getText().toString());
                    myRef.child(hangimaç).child("Saat").setValue(saat.getText().toString());
                    Toast.makeText(getApplicationContext(), "Kaydedildi...", Toast.LENGTH_LONG).show();
                    // Opens a new AdminPanel on top instead of finishing, so this form stays in
                    // the back stack.
                    startActivity(new Intent(getApplicationContext(), AdminPanel.class));

            }
        });
    }
}
