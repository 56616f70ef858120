/*
 * Bridges a Unity game to the Chartboost SDK through one lazily created instance that is bound to
 * the activity Unity reports when the instance is constructed. Init must run first, because every
 * other method calls straight into the shared Chartboost object that Init sets up on the UI
 * thread.
 */
package com.alderex;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.unity3d.player.UnityPlayer;

public class ChartboostAndroid {	
	private Activity activity;
	private Chartboost cb;
	boolean backPressed;
	private static ChartboostAndroid _instance;
	
	/**
	 * Creates the instance on first use without locking, so the first caller fixes which activity
	 * is used.
	 */
	public static ChartboostAndroid instance(){
		if (_instance==null){
			_instance = new ChartboostAndroid();
		}
		return _instance;
	}
	
	public ChartboostAndroid(){
		activity = UnityPlayer.currentActivity;
	}
	
	/**
	 * Creation, session start and onStart are queued on the UI thread, and cb stays null until
	 * that runnable has run.
	 */
	public void Init(final String appId, final String appSignature){
		activity.runOnUiThread(new Runnable(){
			public void run(){
				cb = Chartboost.sharedChartboost();
				cb.onCreate(activity, appId, appSignature, null);
				cb.startSession();
				cb.onStart(activity);
			}
		});
	}

	public void StartCB(){
		Log.i("Chartboost >>","OnStart");		
		cb.onStart(activity);
	}

	public void StopCB(){
		Log.i("Chartboost >>","OnStop");				
		cb.onStop(activity);
	}

	public void CacheInterstitial(){
		Log.i("CHART BOOST ===>>","Cache Interstitial");
		cb.cacheInterstitial();
	}

	public void ShowInterstitial(){
		Log.i("CHART BOOST ===>>","Interstitial");
		cb.showInterstitial();
	}

	public void CacheMoreApps(){
		Log.i("CHART BOOST ===>>","CacheMoreApps");
		cb.cacheMoreApps();
	}

	public void ShowMoreApps(){
		Log.i("CHART BOOST ===>>","ShowMoreApps");
		cb.showMoreApps();
	}

	/**
	 * onBackPressed's result is written into backPressed on the UI thread, and this method returns
	 * the field's value without waiting, so a call from another thread may see a previous result.
	 */
	public boolean InterstitialOpened(){
		activity.runOnUiThread(new Runnable() {
			public void run() {
				backPressed = cb.onBackPressed();
			}
		});
		return backPressed;
	}
}
