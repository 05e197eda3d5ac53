/*
 * Drives the app through its screens under Robolectric: each test launches AnaEkran as the
 * launcher would, clicks buttons, builds whatever activity the click started from its intent, and
 * checks views, toasts and database values. Screens share data only through intent extras and the
 * one database, which the tests read and write by path with yer and oku.
 */
package com.app.iddaacepte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class IddaaCepteTest {

    /**
     * Database field names paired by index with the Inputlar text views that fill them, so both
     * arrays must keep the same order and length.
     */
    private static final String[] ALANLAR = {"Oynayanlar", "Kredi", "Oran", "Güven", "Prediction", "Tahmin", "Saat"};
    private static final int[] ALAN_IDLERI = {R.id.oynayanlar, R.id.kredi, R.id.oran, R.id.güven, R.id.tahmining, R.id.tahmintr, R.id.saat};
    /**
     * FirebaseAuth here always has the same user, so every test works under the same
     * Kullanıcılar/<uid> node.
     */
    private final String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

    @Before
    public void veritabanınıBoşalt() {
        // An empty path is the root, so this wipes every value; the database is one static
        // instance, so without this one test's writes could be read by the next.
        yer().setValue(null);
    }

    @Test
    public void anaEkranBuyaKredisiniVerirVeAdminPaneliAçar() throws Exception {
        yer("Kullanıcılar", uid, "Kredi").setValue("250");
        AnaEkran ana = başlat();
        Buy buy = tıkla(ana, R.id.kredial);
        // -1 as the default tells a missing extra apart from a real credit of 0.
        assertEquals(250, buy.getIntent().getIntExtra("kredisi", -1));
        assertEquals(AdminPanel.class, tıkla(ana, R.id.adminpanel).getClass());
    }

    @Test
    public void kayanYazıGösterilirVeKaydedilir() throws Exception {
        AdminPanel admin = tıkla(başlat(), R.id.adminpanel);
        TextView kayan = admin.findViewById(R.id.kayan);
        View kaydet = admin.findViewById(R.id.kayankaydet);
        assertEquals(View.GONE, kayan.getVisibility());
        admin.findViewById(R.id.kayanyazı).performClick();
        assertEquals(View.VISIBLE, kayan.getVisibility());
        assertEquals(View.VISIBLE, kaydet.getVisibility());
        kayan.setText("Bugün 3 maç var");
        kaydet.performClick();
        assertEquals("Bugün 3 maç var", oku("Kayan Yazı"));
        assertEquals("Kaydedildi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void herMaçButonuKendiMaçınıAçarGeriAnaEkranıAçar() throws Exception {
        AdminPanel admin = tıkla(başlat(), R.id.adminpanel);
        for (int i = 1; i <= 15; i++) {
            // Builds the ids maç1admin to maç15admin by name; a name with no such id gives 0,
            // findViewById returns null and performClick throws.
            admin.findViewById(admin.getResources().getIdentifier("maç" + i + "admin", "id", admin.getPackageName())).performClick();
            // Taking each intent off the queue here leaves the next pass only its own click's
            // intent.
            Intent inputlar = shadowOf(admin).getNextStartedActivity();
            assertEquals(Inputlar.class.getName(), inputlar.getComponent().getClassName());
            assertEquals("maç" + i, inputlar.getStringExtra("maç"));
        }
        admin.onBackPressed();
        assertEquals(AnaEkran.class, sonraki(admin).getClass());
    }

    @Test
    public void maçBilgileriKendiMaçınaKaydedilir() throws Exception {
        AdminPanel admin = tıkla(başlat(), R.id.adminpanel);
        for (String maç : new String[] {"maç2", "maç7"}) {
            Inputlar inputlar = tıkla(admin, admin.getResources().getIdentifier(maç + "admin", "id", admin.getPackageName()));
            for (int i = 0; i < ALANLAR.length; i++) {
                ((TextView) inputlar.findViewById(ALAN_IDLERI[i])).setText(maç + " " + ALANLAR[i]);
            }
            // Saving starts AdminPanel again, and the loop goes on from that new instance.
            admin = tıkla(inputlar, R.id.kaydetbuton);
            assertEquals("Kaydedildi...", ShadowToast.getTextOfLatestToast());
        }
        for (String maç : new String[] {"maç2", "maç7"}) {
            for (String alan : ALANLAR) {
                assertEquals(maç + " " + alan, oku(maç, alan));
            }
        }
    }

    @Test
    public void mağazaArkaplanıGösterirVeMağazasızHiçbirŞeySatmaz() throws Exception {
        yer("Kullanıcılar", uid, "Kredi").setValue("250");
        Buy buy = tıkla(başlat(), R.id.kredial);
        // Buy is expected to toast buyerror as soon as it opens here, and the clicks below must
        // then change nothing.
        assertEquals(buy.getString(R.string.buyerror), ShadowToast.getTextOfLatestToast());
        ImageView resim = buy.findViewById(R.id.imageView6);
        assertEquals(R.drawable.arkaplan, shadowOf(resim.getDrawable()).getCreatedFromResId());
        for (int id : new int[] {R.id.binkredi, R.id.yuzkredi, R.id.ikiyuzkredi, R.id.besyuzkredi, R.id.vip}) {
            buy.findViewById(id).performClick();
        }
        assertEquals("250", oku("Kullanıcılar", uid, "Kredi"));
        assertNull(shadowOf(buy).getNextStartedActivity());
    }

    @Test
    public void satınAlınanPaketKrediyeEklenirVipÜyelikBaşlatır() throws Exception {
        Buy buy = tıkla(başlat(), R.id.kredial);
        // Each pair is a product id and the credit expected after buying it from an empty
        // database, so binkredi should add 1000, ikiyuzkredi 200 and besyuzkredi 500; after vip
        // the total is 50000.
        String[][] paketler = {{"yuzkredi", "100"}, {"binkredi", "1100"}, {"ikiyuzkredi", "1300"}, {"besyuzkredi", "1800"}, {"vip", "50000"}};
        for (String[] paket : paketler) {
            buy.onProductPurchased(paket[0], null);
            assertEquals(paket[1], oku("Kullanıcılar", uid, "Kredi"));
            // A purchase is expected to start AnaEkran, which rereads the credit, so opening Buy
            // from it carries the new total as kredisi into the next round.
            AnaEkran ana = sonraki(buy);
            buy = tıkla(ana, R.id.kredial);
        }
        assertEquals(new SimpleDateFormat("dd MM yyyy").format(new Date()), oku("Kullanıcılar", uid, "VIP Üyelik Başlangıcı"));
        assertEquals("Evet", oku("Kullanıcılar", uid, "VIP"));
        // An unknown product id must leave the credit at 50000 and open no screen.
        buy.onProductPurchased("bilinmeyen", null);
        assertEquals("50000", oku("Kullanıcılar", uid, "Kredi"));
        assertNull(shadowOf(buy).getNextStartedActivity());
    }

    /** Starts the app as its launcher does, from the manifest's launcher activity. */
    static AnaEkran başlat() {
        Context uygulama = RuntimeEnvironment.getApplication();
        Intent açılış = uygulama.getPackageManager().getLaunchIntentForPackage(uygulama.getPackageName());
        assertEquals(AnaEkran.class.getName(), açılış.getComponent().getClassName());
        // setup() runs create, start and resume, so the credit read and button listeners are in
        // place on return.
        return Robolectric.buildActivity(AnaEkran.class, açılış).setup().get();
    }

    /**
     * T is inferred from the caller's variable, so a click that opens a different screen fails
     * with ClassCastException at the assignment.
     */
    private static <T extends Activity> T tıkla(Activity ekran, int buton) throws Exception {
        ekran.findViewById(buton).performClick();
        return sonraki(ekran);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T sonraki(Activity ekran) throws Exception {
        // getNextStartedActivity removes the intent it returns; if the screen started nothing,
        // intent is null and the next line throws NullPointerException.
        Intent intent = shadowOf(ekran).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    private static DatabaseReference yer(String... yol) {
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference();
        // Each key adds one child level; with no keys the root comes back, which is how the
        // @Before method clears everything.
        for (String anahtar : yol) {
            ref = ref.child(anahtar);
        }
        return ref;
    }

    private static String oku(String... yol) {
        final String[] değer = new String[1];
        yer(yol).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                değer[0] = dataSnapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // Holds a value only because the listener here is called before
        // addListenerForSingleValueEvent returns; a callback delivered later would leave null.
        return değer[0];
    }
}
