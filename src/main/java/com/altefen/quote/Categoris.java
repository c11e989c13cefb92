/*
 * Lists the categories and opens the quote list for the one tapped. onCreate builds the model and
 * an empty list, replaces that list with CategoryModel.getAllCategories, and binds it through
 * CategoryAdapter. A tap passes the row's cid to the Quotes activity and tries to show an
 * interstitial, which is requested again after each attempt and on resume.
 */
package com.altefen.quote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.altefen.adapter.CategoryAdapter;
import com.altefen.library.Common;
import com.altefen.models.CategoryModel;
import com.altefen.vo.CategoriesVo;

import java.util.ArrayList;

public class Categoris extends AppCompatActivity implements
		AdapterView.OnItemClickListener {
	private Context mContext;
	private ListView listView;
	private CategoryAdapter adapter;
	private ArrayList<CategoriesVo> data;
	private Activity homescreen;
	CategoryModel categoryModel;
	private ImageView back;
	private AdRequest adRequest;
	private LinearLayout add_layout;
	InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_screen);
		mContext = this;
		homescreen = this;
		InitComponents();
		AddListener();
		SyncData();
		// setAdapter must come after SyncData: SyncData assigns a new list to data, and an adapter
		// built earlier would keep the empty list from InitComponents.
		setAdapter();
		adRequest = new AdRequest.Builder().build();
		Common.AddsLoading(mContext, add_layout, adRequest);
		// Creating an interstitial and setting its ad unit id
		mInterstitialAd = new InterstitialAd(mContext);
		if (AppController.full_id != null) {
			mInterstitialAd.setAdUnitId(AppController.full_id);
		} else {
			mInterstitialAd.setAdUnitId(mContext
					.getString(R.string.full_screen_id));
		}
		mInterstitialAd.loadAd(adRequest);

	}

	@Override
	public void onResume() {
		super.onResume();
		if (mInterstitialAd != null) {
			// Requests a fresh interstitial on returning to the screen if none is ready, so a
			// later tap can show one.
			if (!mInterstitialAd.isLoaded()) {
				mInterstitialAd.loadAd(adRequest);
			}
		}
	}

	private void SyncData() {
		data = categoryModel.getAllCategories();

	}

	private void setAdapter() {
		adapter = new CategoryAdapter(mContext, data);
		listView.setAdapter(adapter);
	}

	private void InitComponents() {
		back = findViewById(R.id.img_back);
		listView = findViewById(R.id.cat_listView);
		add_layout = findViewById(R.id.home_adView_layout);
		data = new ArrayList<CategoriesVo>();
		categoryModel = new CategoryModel(mContext);
	}

	private void AddListener() {
		listView.setOnItemClickListener(this);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent i = new Intent(mContext, Quotes.class);
		// data is the same list the adapter displays, so position maps straight to its category;
		// for the Others row the extra is "-1".
		i.putExtra("key", data.get(position).getCid());
		startActivity(i);
		showInterstitial();
	}

	private void ShowToast(String s) {
		Toast.makeText(mContext, s, Toast.LENGTH_LONG).show();
	}

	private void showInterstitial() {
		// A ready ad is shown over the Quotes screen just started, and the next one is requested
		// at once; otherwise a load starts so that a later tap may find an ad ready.
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
			mInterstitialAd.loadAd(adRequest);
		} else {
			mInterstitialAd.loadAd(adRequest);
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
