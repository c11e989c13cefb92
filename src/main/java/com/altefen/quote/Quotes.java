/*
 * Hosts a ViewPager with one QuoteFragment per quote loaded for the "key" extra of the launching
 * intent, along with a page counter, a banner and an interstitial ad. The pager and the StartApp
 * ad are static so that the fragments can reach them. Page selections are counted, and once the
 * count passes ADD_RATE they trigger an interstitial, with a fresh load requested after each
 * attempt.
 */
package com.altefen.quote;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.altefen.adapter.MyPageAdapter;
import com.altefen.library.Common;
import com.altefen.models.QuotesModel;
import com.altefen.vo.QuoteVo;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

public class Quotes extends FragmentActivity {

    private MyPageAdapter pageAdapter;
    private List<Fragment> fragments;
    /**
     * Static so each QuoteFragment's forward and back buttons can move it; it is set in
     * InitComponents.
     */
    public static ViewPager pager;
    private ImageView back;
    private Context mContext;
    private Activity homescreen;
    private AdRequest adRequest;
    private LinearLayout add_layout;
    ArrayList<QuoteVo> data;
    private TextView counter;

    public static   StartAppAd startAppAd =null;
    InterstitialAd mInterstitialAd;

    /**
     * Starts at 1 and rises on every page selection; with ADD_RATE 5, the fifth selection makes it
     * 6 and makes the first attempt to show an ad.
     */
    public int noOfSwipes = 1;
    public int ADD_RATE = 5;
    public int total_Pages;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, getString(R.string.start_app_id), true);
        setContentView(R.layout.qoutes_screen);
        mContext = this;
        startAppAd=new StartAppAd(mContext);
        homescreen = this;
        // Order matters: InitComponents binds the views that AddListener and getFragments use, and
        // setAdapter needs the list SyncData builds.
        InitComponents();
        AddListener();
        SyncData();
        setAdapter();
        AdsStuff();
    }

    private void AdsStuff() {
        adRequest = new AdRequest.Builder().build();
        Common.AddsLoading(mContext, add_layout, adRequest);
        mInterstitialAd = new InterstitialAd(mContext);
        // An id held in AppController.full_id takes precedence over the one in resources.
        if (AppController.full_id != null)
            mInterstitialAd.setAdUnitId(AppController.full_id);
        else
            mInterstitialAd.setAdUnitId(mContext.getString(R.string.full_screen_id));
        mInterstitialAd.loadAd(adRequest);
    }

    private List<Fragment> getFragments() {
        QuotesModel quotesModel = new QuotesModel(mContext);
        // The extra is passed as is; each returned QuoteVo becomes a page, in list order, with
        // qdetail as its text and qby as its title.
        data = quotesModel.getQuotesByCid(getIntent().getStringExtra("key"));

        List<Fragment> fList = new ArrayList<Fragment>();
        for (int i = 0; i < data.size(); i++) {
            QuoteVo quoteVo = data.get(i);
            fList.add(QuoteFragment.newInstance(quoteVo.getQdetail(), quoteVo.getQby()));
        }
        total_Pages = fList.size();
        // The pager opens on page 1, so the counter starts at 1 of the total; with no quotes it
        // reads 1/0.
        counter.setText("1" + "/" + total_Pages);

        return fList;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Requests another ad on returning to the screen if none is ready, for example after the
        // previous one was shown.
        if (mInterstitialAd != null && !mInterstitialAd.isLoaded())
            mInterstitialAd.loadAd(adRequest);
    }

    private void SyncData() {
        fragments = getFragments();
    }

    private void setAdapter() {
        pageAdapter = new MyPageAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(pageAdapter);
    }


    private void InitComponents() {

        back = findViewById(R.id.img_back);
        pager = findViewById(R.id.viewpager);
        add_layout = findViewById(R.id.home_adView_layout);
        counter = findViewById(R.id.counter);
    }

    private void AddListener() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                noOfSwipes++;
                counter.setText((position + 1) + "/" + total_Pages);
                // When no ad is ready, showInterstitial leaves the count alone, so every further
                // selection retries.
                if (noOfSwipes > ADD_RATE) showInterstitial();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults)
    {

        // Only reports the outcome for request code 1; the share itself is started from
        // QuoteFragment.
        switch (permsRequestCode){
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ShowToast("Yohoo you have permissions share now");
                }else{
                    ShowToast("you did now allow permissions to share now");
                }
                break;

        }
    }

    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // Resetting to 0 rather than 1 means the next ad needs six selections (0 to 6) instead
            // of five.
            noOfSwipes=0;
            mInterstitialAd.loadAd(adRequest);
        } else
            mInterstitialAd.loadAd(adRequest);
    }


    private void ShowToast(String s) {
        Toast.makeText(mContext, s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
