// Stand-in for the Chartboost SDK: it fetches no ads, keeps what the plugin asks for and logs each call.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	private static Chartboost shared;
	private String appId;
	private String appSignature;
	private boolean session;
	private Activity started;
	private final Set<String> cached = new HashSet<String>();
	private String showing;

	public static Chartboost sharedChartboost() {
		if (shared == null) {
			shared = new Chartboost();
		}
		return shared;
	}

	/**
	 * The activity and delegate are ignored here, so no delegate callbacks ever fire, unlike the
	 * Chartboost SDK, which reports ad events to its delegate.
	 */
	public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {
		this.appId = appId;
		this.appSignature = appSignature;
		log("created");
	}

	public void startSession() {
		session = true;
		log("session started");
	}

	public void onStart(Activity activity) {
		started = activity;
		log("started over " + activity);
	}

	public void onStop(Activity activity) {
		if (started == activity) {
			started = null;
		}
		log("stopped " + activity);
	}

	public void cacheInterstitial() {
		cache("Interstitial");
	}

	public void cacheMoreApps() {
		cache("MoreApps");
	}

	public void showInterstitial() {
		show("Interstitial");
	}

	public void showMoreApps() {
		show("MoreApps");
	}

	public boolean onBackPressed() {
		if (showing == null) {
			log("back: nothing shows");
			return false;
		}
		log("closed " + showing);
		showing = null;
		return true;
	}

	private void cache(String ad) {
		cached.add(ad);
		log("cached " + ad);
	}

	private void show(String ad) {
		if (!session || started == null) {
			log("shows nothing");
			return;
		}
		showing = ad;
		log("shows " + ad + (cached.remove(ad) ? ", cached" : ", not cached"));
	}

	private void log(String what) {
		Log.i("Chartboost", "app " + appId + ": " + what);
	}
}
