/*
 * Tests the Chartboost wrapper against the logging Chartboost stub, reading results from its log;
 * run and call from UnityExample make each wrapper call on a separate thread, then drain the main
 * looper so work posted to the UI thread has finished before any assertion. setUp initialises
 * every test's wrapper for app1.
 */
package com.alderex;

import static com.alderex.UnityExample.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChartboostAndroidTest {
	private ChartboostAndroid cb;

	@Before
	public void setUp() throws Exception {
		// The activity must be set before Init, because the session is expected to start over this
		// exact activity.
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		cb = new ChartboostAndroid();
		run(() -> cb.Init("app1", "sig1"));
	}

	@Test
	public void initStartsSessionOverCurrentActivity() {
		String logs = ShadowLog.getLogsForTag("Chartboost").toString();
		assertTrue(logs.contains("app app1: session started"));
		assertTrue(logs.contains("app app1: started over " + UnityPlayer.currentActivity));
	}

	@Test
	public void stopHidesAdsUntilStart() throws Exception {
		// The stub refuses to show unless a session is on and an activity is started, so StopCB
		// must clear the started activity and StartCB restore it.
		run(() -> { cb.StopCB(); cb.ShowInterstitial(); });
		assertEquals("app app1: shows nothing", lastLog());
		run(() -> { cb.StartCB(); cb.ShowInterstitial(); });
		assertEquals("app app1: shows Interstitial, not cached", lastLog());
	}

	@Test
	public void cachedAdsShow() throws Exception {
		// Caching marks the ad and the next show consumes the mark, so it reports cached.
		run(() -> { cb.CacheInterstitial(); cb.ShowInterstitial(); });
		assertEquals("app app1: shows Interstitial, cached", lastLog());
		run(() -> { cb.CacheMoreApps(); cb.ShowMoreApps(); });
		assertEquals("app app1: shows MoreApps, cached", lastLog());
	}

	@Test
	public void interstitialOpenedAnswersWhatTheLastCheckFound() throws Exception {
		run(cb::ShowInterstitial);
		// The first check answers false although the interstitial is showing, yet the back press
		// it triggers closes it; the second call then answers true and the third false.
		assertFalse(call(cb::InterstitialOpened));
		assertEquals("app app1: closed Interstitial", lastLog());
		assertTrue(call(cb::InterstitialOpened));
		assertFalse(call(cb::InterstitialOpened));
	}
}
