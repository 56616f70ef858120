// Stand-in for the Mocean MASTAdView SDK: a plain banner View that fetches no ad, keeps its
// settings and logs each call.
package com.MASTAdView;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class MASTAdView extends View {
	private final int site;
	private final int zone;
	private boolean test;
	private int updateTime;
	private int minSizeX, minSizeY, maxSizeX, maxSizeY;
	private boolean internalBrowser;

	public MASTAdView(Context context, int site, int zone) {
		super(context);
		this.site = site;
		this.zone = zone;
	}

	public void setTest(boolean test) {
		this.test = test;
	}

	public void setUpdateTime(int updateTime) {
		this.updateTime = updateTime;
	}

	public void setMinSizeX(int minSizeX) {
		this.minSizeX = minSizeX;
	}

	public void setMinSizeY(int minSizeY) {
		this.minSizeY = minSizeY;
	}

	public void setMaxSizeX(int maxSizeX) {
		this.maxSizeX = maxSizeX;
	}

	public void setMaxSizeY(int maxSizeY) {
		this.maxSizeY = maxSizeY;
	}

	public void setInternalBrowser(boolean internalBrowser) {
		this.internalBrowser = internalBrowser;
	}

	public void update() {
		log("asks for a " + minSizeX + "x" + minSizeY + " to " + maxSizeX + "x" + maxSizeY + " ad every "
				+ updateTime + " s" + (test ? ", test" : "") + (internalBrowser ? ", internal browser" : ""));
	}

	public void show() {
		setVisibility(VISIBLE);
		log("show");
	}

	public void destroy() {
		log("destroy");
	}

	private void log(String what) {
		Log.i("MASTAdView", "site " + site + " zone " + zone + ": " + what);
	}
}
