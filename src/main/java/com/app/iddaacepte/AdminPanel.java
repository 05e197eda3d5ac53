/*
 * Admin screen that edits shared content in the Firebase Realtime Database. A reveal button shows
 * a text field and a save button, and saving writes that text to the root node "Kayan Yazı".
 * Fifteen match buttons each open Inputlar with a "maç" extra naming a root node, "maç1" through
 * "maç15", which Inputlar then fills in. The field hangimaç carries that key from the click into
 * the Intent. Pressing back starts AnaEkran instead of running the default back behaviour.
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

public class AdminPanel extends AppCompatActivity {

    /**
     * Fifteen match buttons, one per node key, plus the reveal and save buttons of the text
     * editor. All are bound in onCreate after setContentView, so they are null before then.
     */
    Button maç1admin, maç2admin, maç3admin, maç4admin, maç5admin, maç6admin, maç7admin, maç8admin, maç9admin, maç10admin, maç11admin, maç12admin, maç13admin, maç14admin, maç15admin, kayanbuton, kayankaydet;
    /**
     * Node key of the last match button pressed. Every handler overwrites it just before putting
     * it into the Intent, so it only ever holds "" or one of "maç1" to "maç15".
     */
    String hangimaç = "";
    TextView yazıalanı;
    /**
     * Both database fields are set at construction. myRef points at the database root, so every
     * path written from this screen is a top-level child.
     */
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myRef = database.getReference();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_panel);
        // Each lookup relies on an id in activity_admin_panel. A missing id would leave the field
        // null, and setting its listener below would fail.
        maç1admin = findViewById(R.id.maç1admin);
        maç2admin = findViewById(R.id.maç2admin);
        maç3admin = findViewById(R.id.maç3admin);
        maç4admin = findViewById(R.id.maç4admin);
        maç5admin = findViewById(R.id.maç5admin);
        maç6admin = findViewById(R.id.maç6admin);
        maç7admin = findViewById(R.id.maç7admin);
        maç8admin = findViewById(R.id.maç8admin);
        maç9admin = findViewById(R.id.maç9admin);
        maç10admin = findViewById(R.id.maç10admin);
        maç11admin = findViewById(R.id.maç11admin);
        maç12admin = findViewById(R.id.maç12admin);
        maç13admin = findViewById(R.id.maç13admin);
        maç14admin = findViewById(R.id.maç14admin);
        maç15admin = findViewById(R.id.maç15admin);

        // The ids do not match the field names: kayanbuton is looked up by kayanyazı, and
        // yazıalanı by kayan.
        kayanbuton = findViewById(R.id.kayanyazı);
        yazıalanı = findViewById(R.id.kayan);
        kayankaydet = findViewById(R.id.kayankaydet);
        // Shows the editor field and its save button on demand. Nothing in this class hides them
        // again, so later clicks change nothing.
        kayanbuton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kayankaydet.setVisibility(View.VISIBLE);
                yazıalanı.setVisibility(View.VISIBLE);
            }
        });

        kayankaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the whole "Kayan Yazı" value with the current text, writing "" if the
                // field is blank. setValue runs asynchronously, so the toast appears before the
                // server has confirmed the write.
                myRef.child("Kayan Yazı").setValue(yazıalanı.getText().toString());
                Toast.makeText(getApplicationContext(), "Kaydedildi", Toast.LENGTH_LONG).show();
            }
        });



        // Every match button runs the same three steps with its own key. Adding a match needs a
        // new button id, a field and a handler with the next key; Inputlar creates the node on its
        // first save.
        maç1admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hangimaç = "maç1";
                // The Intent is built from the application context, but startActivity is called on
                // this Activity, so no new-task flag is needed.
                Intent yollayalım = new Intent (getApplicationContext(), Inputlar.class);
                // The extra name "maç" must match the name Inputlar reads with getStringExtra. If
                // the names differ, Inputlar gets a null key.
                yollayalım.putExtra("maç", hangimaç);
                startActivity(yollayalım);
            }
        });

        // Same pattern as the first button, with the key "maç2".
        maç2admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hangimaç = "maç2";
                Intent yollayalım = new Intent (getApplicationContext(), Inputlar.class);
                yollayalım.putExtra("maç", hangimaç);
                startActivity(yollayalım);
            }
        });

        maç3admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hangimaç = "maç3";
                Intent yollayalım = new Intent (getApplicationContext(), Inputlar.class);
                yollayalım.putExtra("maç", hangimaç);
                startActivity(yollayalım);
            }
        });

        maç4admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hangimaç = "maç4";
                Intent yollayalım = new Intent (getApplicationContext(), Inputlar.class);
                yollayalım.putExtra("maç", hangimaç);
                startActivity(yollayalım);
            }
        });

        maç5admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hangimaç = "maç5";
                Intent yollayalım = new Intent (getApplicationContext(), Inputlar.class);
                yollayalım.putExtra("maç", hangimaç);
                startActivity(yollayalım);
            }
        });

        maç6admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hangimaç = "maç6";
                Intent yollayalım = new Intent (getApplicationContext(), Inputlar.class);
                yollayalım.putExtra("maç", hangimaç);
                startActivity(yollayalım);
            }
        });

        maç7admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hangimaç = "maç7";
                Intent yollayalım = new Intent (getApplicationContext(), Inputlar.class);
                yollayalım.putExtra("maç", hangimaç);
                startActivity(yollayalım);
            }
        });

        maç8admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hangimaç = "maç8";
                Intent yollayalım = new Intent (getApplicationContext(), Inputlar.class);
                yollayalım.putExtra("maç", hangimaç);
                startActivity(yollayalım);
            }
        });

        maç9admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hangimaç = "maç9";
                Intent yollayalım = new Intent (getApplicationContext(), Inputlar.class);
                yollayalım.putExtra("maç", hangimaç);
                startActivity(yollayalım);
            }
        });

        // Keys from here on have two digits; "maç10" is a different node from "maç1".
        maç10admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hangimaç = "maç10";
                Intent yollayalım = new Intent (getApplicationContext(), Inputlar.class);
                yollayalım.putExtra("maç", hangimaç);
                startActivity(yollayalım);
            }
        });

        maç11admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hangimaç = "maç11";
                Intent yollayalım = new Intent (getApplicationContext(), Inputlar.class);
                yollayalım.putExtra("maç", hangimaç);
                startActivity(yollayalım);
            }
        });

        maç12admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hangimaç = "maç12";
                Intent yollayalım = new Intent (getApplicationContext(), Inputlar.class);
                yollayalım.putExtra("maç", hangimaç);
                startActivity(yollayalım);
            }
        });

        maç13admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hangimaç = "maç13";
                Intent yollayalım = new Intent (getApplicationContext(), Inputlar.class);
                yollayalım.putExtra("maç", hangimaç);
                startActivity(yollayalım);
            }
        });

        maç14admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hangimaç = "maç14";
                Intent yollayalım = new Intent (getApplicationContext(), Inputlar.class);
                yollayalım.putExtra("maç", hangimaç);
                startActivity(yollayalım);
            }
        });

        // Last slot, "maç15". No button writes a higher key.
        maç15admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hangimaç = "maç15";
                Intent yollayalım = new Intent (getApplicationContext(), Inputlar.class);
                yollayalım.putExtra("maç", hangimaç);
                startActivity(yollayalım);
            }
        });
    }

    /**
     * Back opens AnaEkran on top of this screen. super.onBackPressed() is not called, so this
     * Activity is not finished and stays beneath it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), AnaEkran.class));
    }
}
