/*
 * Shows a grid of seventeen tiles, each of which opens a fixed web address in whatever external
 * app handles it, alongside a banner ad and an interstitial ad. onCreate decodes the tile images,
 * fills gridArray in a fixed order and binds it to the GridView through CustomGridViewAdapter. The
 * click listener maps the tapped position to an address and passes it to openWebsite. A static
 * counter that outlives activity instances decides when showAd runs. The interstitial is loaded
 * once in onCreate and reloaded each time it closes, so showAd only has to check whether one is
 * ready.
 */
package com.cv.sawan.tvmyanmar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    GridView gridView;
    CustomGridViewAdapter customGridAdapter;
    ArrayList<Item> gridArray = new ArrayList<Item>();
    /**
     * Overwritten on every tile click, so it only ever holds the most recently opened address; it
     * starts out null.
     */
    String url =null;

    //Interstitial time counter
    public static int INTERSTITIAL_TRACKER=0;

    //ads
    private AdView mAdView;
    //interstitial  Ad
    private InterstitialAd interstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this has to come
        // before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The banner and the interstitial are loaded independently; the interstitial is only
        // displayed later, from showAd.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


        AdRequest adReq = new AdRequest.Builder().build();
        interstitialAd.loadAd(adReq);

        // The listener replaces a consumed interstitial. Once one is closed it cannot be shown
        // again, so a fresh request is made and the next third click has something to display.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }
        });



        // Each resource is decoded into a full Bitmap up front, and all of them stay in memory for
        // the activity's life through the Item objects.
        Bitmap mrtv = BitmapFactory.decodeResource(getResources(),
                R.drawable.mrtv);
        Bitmap nrc = BitmapFactory.decodeResource(getResources(),
                R.drawable.nrc);
        Bitmap readers = BitmapFactory.decodeResource(getResources(),
                R.drawable.readers);
        Bitmap plus = BitmapFactory.decodeResource(getResources(),
                R.drawable.plus);
        Bitmap channel_7 = BitmapFactory.decodeResource(getResources(),
                R.drawable.channel_7);
        Bitmap channel_9 = BitmapFactory.decodeResource(getResources(),
                R.drawable.channel_9);
        Bitmap mahar_bawdi = BitmapFactory.decodeResource(getResources(),
                R.drawable.mahar_bawdi);
        Bitmap mrtv_4 = BitmapFactory.decodeResource(getResources(),
                R.drawable.mrtv_4);
        Bitmap mrtv_ent = BitmapFactory.decodeResource(getResources(),
                R.drawable.mrtv_ent);
        Bitmap edu = BitmapFactory.decodeResource(getResources(),
                R.drawable.edu);
        Bitmap mwd = BitmapFactory.decodeResource(getResources(),
                R.drawable.mwd);
        Bitmap dvb = BitmapFactory.decodeResource(getResources(),
                R.drawable.dvb);

        Bitmap mizzima_tv = BitmapFactory.decodeResource(getResources(),
                R.drawable.mizzima_tv);

        Bitmap mitv = BitmapFactory.decodeResource(getResources(),
                R.drawable.mitv);

        Bitmap movie = BitmapFactory.decodeResource(getResources(),
                R.drawable.movie);

        Bitmap mwd_doc = BitmapFactory.decodeResource(getResources(),
                R.drawable.mwd_doc);
        Bitmap buddha = BitmapFactory.decodeResource(getResources(),
                R.drawable.buddha);

        // The add order fixes each tile's grid position, and that position is the case number used
        // in the click switch below.
        gridArray.add(new Item(mrtv,"MRTV"));
        gridArray.add(new Item(nrc,"NRC"));
        gridArray.add(new Item(readers,"Readers "));
        gridArray.add(new Item(plus,"5 Plus"));
        gridArray.add(new Item(channel_7,"Channel 7"));
        gridArray.add(new Item(channel_9,"Channel 9"));
        gridArray.add(new Item(mahar_bawdi,"Mahar Bawdi"));
        gridArray.add(new Item(mrtv_4,"MRTV 4"));
        gridArray.add(new Item(mrtv_ent,"MRTV Ent"));
        gridArray.add(new Item(edu,"4edu"));
        gridArray.add(new Item(mwd,"MWD"));
        gridArray.add(new Item(dvb,"DVB"));
        gridArray.add(new Item(mizzima_tv,"Mizzima TV"));
        gridArray.add(new Item(mitv,"MITV"));
        gridArray.add(new Item(movie,"Movie"));
        gridArray.add(new Item(mwd_doc,"MWD Doc"));
        gridArray.add(new Item(buddha,"Buddha"));


        gridView = findViewById(R.id.gvGridView1);
        // The adapter receives the same list instance, so any change to gridArray would need the
        // adapter notified before the grid reflects it.
        customGridAdapter = new CustomGridViewAdapter(this, R.layout.row_grid, gridArray);
        gridView.setAdapter(customGridAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // The counter rises on every tap, whether or not an ad ends up shown. For example,
                // taps 3, 6 and 9 reach showAd, while taps 1, 2, 4 and 5 do not.
                INTERSTITIAL_TRACKER++;

                if(INTERSTITIAL_TRACKER %3==0){//every third grid click
                    // Near Integer.MAX_VALUE the counter is reset to 0 before it can wrap to a
                    // negative value. The ad for that click is still shown, and counting starts
                    // over at a multiple of three.
                    if(INTERSTITIAL_TRACKER<Integer.MAX_VALUE-100) {
                        showAd();//   show Interstitial Ads
                    }else{
                        INTERSTITIAL_TRACKER = 0;
                        showAd(); //   show Interstitial Ads
                    }
                }

                // Positions follow the order in which gridArray is filled above, so reordering
                // those adds changes which page each tile opens.
                switch (position) {
                    case 0:
                        url ="http://www.myanmartvchannel.com/mrtv.html";
                        openWebsite(url);
                        break;
                    case 1:
                        url ="http://www.myanmartvchannel.com/nrc.html";
                        openWebsite(url);
                        break;
                    case 2:
                        url ="http://www.myanmartvchannel.com/readers.html ";
                        openWebsite(url);
                        break;

                    case 3:
                        url ="http://www.myanmartvchannel.com/5-plus-channel.html";
                        openWebsite(url);
                        break;
                    case 4:
                        url ="http://www.myanmartvchannel.com/channel-7.html";
                        openWebsite(url);
                        break;
                    case 5:
                        url ="http://www.myanmartvchannel.com/channel9.html";
                        openWebsite(url);
                        break;
                    case 6:
                        url ="http://www.myanmartvchannel.com/mahar-bawdi.html";
                        openWebsite(url);
                        break;
                    case 7:
                        url ="http://www.myanmartvchannel.com/mrtv4.html";
                        openWebsite(url);
                        break;
                    case 8:
                        url ="http://www.myanmartvchannel.com/mrtv-entertainment.html";
                        openWebsite(url);
                        break;
                    case 9:
                        url ="http://www.myanmartvchannel.com/4edu.html";
                        openWebsite(url);
                        break;
                    case 10:
                        url ="http://www.myanmartvchannel.com/mwd.html";
                        openWebsite(url);
                        break;
                    case 11:
                        url ="http://www.myanmartvchannel.com/dvb.html";
                        openWebsite(url);
                        break;
                    case 12:
                        url ="http://www.myanmartvchannel.com/mizzima.html";
                        openWebsite(url);
                        break;
                    case 13:
                        url ="https://livestream.com/myanmaritv/live";
                        openWebsite(url);
                        break;
                    case 14:
                        url ="https://www.myanmarmovie.net/result.html?movie-type=&movie-actor=&movie-actress=";
                        openWebsite(url);
                        break;

                    case 15:
                        url ="http://www.myanmartvchannel.com/mwd-documentary.html";
                        openWebsite(url);
                        break;
                    case 16:
                        url ="http://www.myanmartvchannel.com/buddha.html";
                        openWebsite(url);
                        break;
                    // Reached only for a position outside 0 to 16. With seventeen items added
                    // above, the grid never produces one, so this opens the same page as position
                    // 4.
                    default:
                        url ="http://www.myanmartvchannel.com/channel-7.html";
                        openWebsite(url);

                }
            }

        });
    }

    /**
     * Wraps the address in an ACTION_VIEW intent and lets the system pick an app for its scheme.
     * startActivity throws ActivityNotFoundException if no installed app can handle it.
     */
    private void  openWebsite(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * The banner is paused before the superclass call and resumed after it in onResume. Ad refresh
     * therefore stops while the activity is hidden.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (mAdView != null) {
            // Destroying the banner here releases its resources. The null check covers the case
            // where onCreate did not get as far as the findViewById call.
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Called from the grid listener only. If the interstitial is still loading or its request
     * failed, the chance is skipped with just a log line. The counter keeps advancing, so the next
     * attempt comes three taps later.
     */
    public void showAd() {
        if(interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("MainActivity", "The interstitial wasn't loaded yet.");
        }
    }
}
