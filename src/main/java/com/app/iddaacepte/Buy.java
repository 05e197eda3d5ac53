/*
 * Sells credit packs and a VIP upgrade through Google Play billing and records the result in the
 * user's Firebase node. The caller passes the current balance as the "kredisi" extra. Each button
 * starts a Play purchase for a product id, and onProductPurchased maps that id to a new balance,
 * writes it under Kullanıcılar/<uid>/Kredi and returns to AnaEkran. The other billing callbacks do
 * nothing.
 */
package com.app.iddaacepte;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Buy extends AppCompatActivity implements BillingProcessor.IBillingHandler  {

    Button binkredi, yuzkredib, ikiyuzkredib, besyuzkredi, vip;
    private FirebaseAuth mAuth;

    /**
     * Balance at the moment the screen opened, read from the "kredisi" extra and 0 when the extra
     * is absent. Purchases add to this snapshot, not to a value read back from the database.
     */
    int kredi;
    Intent intent;
    ImageView imageview6;
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myRef = database.getReference();


    BillingProcessor bp;
    String key = "YOUR_PLAY_LICENSE_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        intent = getIntent();
        kredi = intent.getIntExtra("kredisi", 0);
        // Shows the buyerror string resource as a long toast every time the screen opens, before
        // any purchase is tried.
        String str = Buy.this.getResources().getString(R.string.buyerror);
        Toast.makeText(getApplicationContext(), str, Toast.LENGTH_LONG).show();
        mAuth = FirebaseAuth.getInstance();
        imageview6 = findViewById(R.id.imageView6);
        // If loading the arkaplan drawable throws, the ImageView keeps its layout default and a
        // toast tells the user a plain colour is used.
        try {
            imageview6.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.arkaplan));
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Arka plan, cihazınızda desteklenmediği için düz renk olarak atanmıştır", Toast.LENGTH_LONG).show();
        }
        // The processor gets this Activity as both context and billing handler, so purchase
        // results arrive at onProductPurchased below.
        bp = new BillingProcessor(this, key, this);
        binkredi = findViewById(R.id.binkredi);
        yuzkredib = findViewById(R.id.yuzkredi);
        ikiyuzkredib = findViewById(R.id.ikiyuzkredi);
        besyuzkredi = findViewById(R.id.besyuzkredi);
        vip = findViewById(R.id.vip);
        // Each button's product id must equal a branch in onProductPurchased. An id with no branch
        // completes a purchase without changing any database value.
        binkredi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bp.purchase(Buy.this,"binkredi");
                bp.consumePurchase("binkredi");
            }
        });
        yuzkredib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bp.purchase(Buy.this,"yuzkredi");
                bp.consumePurchase("yuzkredi");
            }
        });
        ikiyuzkredib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bp.purchase(Buy.this,"ikiyuzkredi");
                bp.consumePurchase("ikiyuzkredi");
            }
        });
        besyuzkredi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bp.purchase(Buy.this,"besyuzkredi");
                bp.consumePurchase("besyuzkredi");
            }
        });
        vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bp.purchase(Buy.this,"vip");
                bp.consumePurchase("vip");
            }
        });
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        if (productId.toString().equals("binkredi")) {
            myRef.child("Kullanıcılar").child(mAuth.getCurrentUser().getUid()).child("Kredi").setValue(Integer.toString(kredi + 1000));
            startActivity(new Intent(getApplicationContext(), AnaEkran.class));
        } else if (productId.toString().equals("yuzkredi")) {
            myRef.child("Kullanıcılar").child(mAuth.getCurrentUser().getUid()).child("Kredi").setValue(Integer.toString(kredi + 100));
            startActivity(new Intent(getApplicationContext(), AnaEkran.class));
        } else if (productId.toString().equals("ikiyuzkredi")) {
            myRef.child("Kullanıcılar").child(mAuth.getCurrentUser().getUid()).child("Kredi").setValue(Integer.toString(kredi + 200));
            startActivity(new Intent(getApplicationContext(), AnaEkran.class));
        } else if (productId.toString().equals("besyuzkredi")) {
            myRef.child("Kullanıcılar").child(mAuth.getCurrentUser().getUid()).child("Kredi").setValue(Integer.toString(kredi + 500));
            startActivity(new Intent(getApplicationContext(), AnaEkran.class));
        }
        else if (productId.toString().equals("vip")) {
            // VIP sets the balance to a fixed 50000 instead of adding to kredi. It then stores the
            // current date in the pattern "dd MM yyyy", with spaces between day, month and year,
            // and sets the VIP flag to "Evet".
            myRef.child("Kullanıcılar").child(mAuth.getCurrentUser().getUid()).child("Kredi").setValue(Integer.toString(50000));
            Date date = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MM yyyy");
            myRef.child("Kullanıcılar").child(mAuth.getCurrentUser().getUid()).child("VIP Üyelik Başlangıcı").setValue(simpleDateFormat.format(date));
            myRef.child("Kullanıcılar").child(mAuth.getCurrentUser().getUid()).child("VIP").setValue("Evet");
            startActivity(new Intent(getApplicationContext(), AnaEkran.class));
        }
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {

    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }
}
