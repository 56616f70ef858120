/*
 * Places MASTAdView banners over the Unity activity and tracks them by their index in a list. Each
 * Init call builds one configured 320x50 banner, adds it to a single shared absolute layout and
 * reattaches that layout to the activity's content. Show, Reposition and Kill look banners up by
 * the index they are given. View work is queued onto the UI thread, but Init's return value is
 * read on the calling thread.
 */
package com.alderex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.MASTAdView.MASTAdView;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

public class MoceanAndroid{
	private static MoceanAndroid _instance;
    private Activity activity ;
	private Context context ;
	/**
	 * The position in this list is the adID that Show, Reposition and Kill take.
	 */
	private List<MASTAdView> adserverViewList;
	/**
	 * Holds every banner; prepLayout creates it on first use.
	 */
	private AbsoluteLayout _layout;
	
	public static MoceanAndroid instance(){
		if (_instance==null){
			_instance = new MoceanAndroid();
		}
		Log.i("MOCEAN!!","INSTACE___!!!!!!!!");
		return _instance;
	}
	
	public MoceanAndroid(){
		activity = UnityPlayer.currentActivity;
        context = activity.getApplicationContext();
		adserverViewList = new ArrayList<MASTAdView>();
	}
	
    /**
     * Only the left and top arguments place the banner; its bounds stay between 320x40 and 320x50.
     */
    public int Init(final int site, final int zone,final int left, final int top,int width, final int updateTime, final boolean internalBrowser) {     
	     activity.runOnUiThread(new Runnable() {
        	public void run() {
                final MASTAdView adserverView = new MASTAdView(activity, site, zone);
                adserverView.setLayoutParams(new AbsoluteLayout.LayoutParams(320, 50, left, top));
                adserverView.setScrollBarStyle(MASTAdView.SCROLLBARS_INSIDE_OVERLAY);
                adserverView.setPadding(0, 0, 0, 0);
                adserverView.setTest(false);
                adserverView.setUpdateTime(updateTime);
                adserverView.setMinSizeX(320);
                adserverView.setMinSizeY(40);
                adserverView.setMaxSizeX(320);
                adserverView.setMaxSizeY(50);
                adserverView.setBackgroundColor(Color.parseColor("white"));
                adserverView.setInternalBrowser(internalBrowser);
                adserverView.update();
		        adserverViewList.add(adserverView);
				// Detaches the shared layout first, because addContentView below re-adds it and a
				// view that still has a parent cannot be added again.
				prepLayout(0);
                _layout.addView(adserverView);
                activity.addContentView(_layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
				_layout.setVisibility(View.VISIBLE);
        		Log.i("MOCEAN!!"," ===> INIT FINISH!!!!!");    
	     	}
	    });		
        // When called on the UI thread the runnable runs first, so the new banner is counted
        // (first call returns 1); from another thread the count may be taken before the add.
        return adserverViewList.size();
    }
    
	public void Show(final int adID) {
        activity.runOnUiThread(new Runnable() {
        	public void run() {   
                adserverViewList.get(adID).show();
        	}
        });
    }

	public void Reposition(final int adID, final int left, final int top) {
        activity.runOnUiThread(new Runnable() {
        	public void run() {   
        		// The size stays at 320x50, and only the position changes.
        		adserverViewList.get(adID).setLayoutParams(new AbsoluteLayout.LayoutParams(320, 50, left, top));
        	}
        });
    }
	
	/**
	 * Removing by index shifts later banners down: with banners 0, 1 and 2, Kill(0) makes the old
	 * 1 become 0, so callers' stored IDs change.
	 */
	public void Kill(final int adID) {
		activity.runOnUiThread(new Runnable() {
        	public void run() {   
				// Every banner was added to _layout, so its parent is cast to AbsoluteLayout.
				AbsoluteLayout adLayout = (AbsoluteLayout) adserverViewList.get(adID).getParent();
				adLayout.removeView(adserverViewList.get(adID));
				adserverViewList.get(adID).destroy();
				adserverViewList.remove(adID);
        	}
		});
    }
	
	/**
	 * The alignment argument does not affect the result; the method either creates the layout or
	 * detaches the existing one.
	 */
	private void prepLayout(int alignment) {
		if (_layout==null) {
			Log.i("MOCEAN!! =>>","CREATE LAYOUT!!!!");
    	    _layout = new AbsoluteLayout(activity);
		}
		else {
    	 	// The parent is cast to FrameLayout, and a layout that is not yet attached has a null
    	 	// parent and is left as is.
    	 	FrameLayout parentView = (FrameLayout) _layout.getParent();

			if (parentView!=null) {
        		parentView.removeView(_layout);
			}
		}
	}	
}
