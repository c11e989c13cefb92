/*
 * Shows one biography on the bio_screen layout. onCreate finds the views, wires the back button,
 * fills the texts from BiographyModel, and then starts loading the banner and interstitial ads.
 * The view lookup has to run first because the listener and data steps use the fields it sets.
 */
package com.altefen.quote;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.altefen.library.Common;
import com.altefen.models.BiographyModel;
import com.altefen.vo.BioVo;

public class Biography extends AppCompatActivity {
	private Context mContext;
	public Activity homescreen;
	private TextView biography, title;
	private ImageView back;
	private AdRequest adRequest;
	private LinearLayout add_layout;
	InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bio_screen);
		mContext = this;
		homescreen = this;
		InitComponents();
		AddListener();
		SyncData();
		adRequest = new AdRequest.Builder().build();
		// Hands the ad container and the AdRequest to Common.AddsLoading; the same request object
		// is reused for the interstitial below.
		Common.AddsLoading(mContext, add_layout, adRequest);
		mInterstitialAd = new InterstitialAd(mContext);
		// The interstitial unit id comes from AppController.full_id when it is set, otherwise from
		// the full_screen_id string resource.
		if (AppController.full_id != null) {
			mInterstitialAd.setAdUnitId(AppController.full_id);
		} else {
			mInterstitialAd.setAdUnitId(mContext
					.getString(R.string.full_screen_id));
		}
		mInterstitialAd.loadAd(adRequest);

	}

	private void SyncData() {
		BiographyModel biographyModel = new BiographyModel(mContext);
		// The no-argument lookup gives the bio row with the smallest bid, or an empty BioVo if the
		// table has no rows.
		BioVo cVO = biographyModel.getBioByid();
		biography.setText(cVO.getBdetail());
		title.setText(cVO.getBof());

	}

	private void InitComponents() {
		biography = findViewById(R.id.txt_bio);
		title = findViewById(R.id.txt_title);
		back = findViewById(R.id.img_back);
		add_layout = findViewById(R.id.home_adView_layout);
	}

	private void AddListener() {
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

	}

	private void ShowToast(String s) {
		Toast.makeText(mContext, s, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}
}
