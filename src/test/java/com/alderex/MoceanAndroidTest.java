/*
 * Tests the Mocean banner wrapper inside a Robolectric activity, reading the view tree and the
 * MASTAdView stub's log. setUp makes two banners through Init from a non-UI thread. Init hands out
 * consecutive ids from 0. Both banners end up in one AbsoluteLayout, which is the only child of
 * the activity's content view. Ids behave as positions in that layout, so killing a banner shifts
 * later ids down.
 */
package com.alderex;

import static com.alderex.UnityExample.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.unity3d.player.UnityPlayer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MoceanAndroidTest {
	private MoceanAndroid mocean;
	private int first, second;
	private ViewGroup content;

	@Before
	public void setUp() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		mocean = new MoceanAndroid();
		first = call(() -> mocean.Init(1, 10, 5, 6, 320, 30, false));
		second = call(() -> mocean.Init(2, 20, 7, 8, 320, 30, true));
		// android.R.id.content is the frame holding the activity's content, where the wrapper's
		// shared layout is expected.
		content = activity.findViewById(android.R.id.content);
	}

	@Test
	public void initPlacesBannersInOneSharedLayout() {
		assertEquals(0, first);
		assertEquals(1, second);
		assertEquals(1, content.getChildCount());
		assertEquals(2, layout().getChildCount());
		// Left and top come from Init's third and fourth arguments, so the first banner sits at
		// (5, 6).
		assertBannerAt(0, 5, 6);
		assertBannerAt(1, 7, 8);
	}

	@Test
	public void showShowsThatBanner() throws Exception {
		run(() -> mocean.Show(1));
		assertEquals("site 2 zone 20: show", lastLog());
	}

	@Test
	public void repositionMovesOnlyThatBanner() throws Exception {
		run(() -> mocean.Reposition(1, 40, 60));
		assertBannerAt(1, 40, 60);
		assertBannerAt(0, 5, 6);
	}

	@Test
	public void killRemovesThatBannerAndShiftsIds() throws Exception {
		View killed = layout().getChildAt(0);
		run(() -> mocean.Kill(0));
		// Kill must detach the view from the shared layout as well as destroy the ad.
		assertNull(killed.getParent());
		assertEquals("site 1 zone 10: destroy", lastLog());
		// Id 0 now names the banner that had id 1, so this logs site 2 zone 20.
		run(() -> mocean.Show(0));
		assertEquals("site 2 zone 20: show", lastLog());
	}

	private AbsoluteLayout layout() {
		return (AbsoluteLayout) content.getChildAt(0);
	}

	private void assertBannerAt(int index, int left, int top) {
		AbsoluteLayout.LayoutParams at = (AbsoluteLayout.LayoutParams) layout().getChildAt(index).getLayoutParams();
		// Every banner is expected at width 320 and height 50, whatever its position.
		assertArrayEquals(new int[] {320, 50, left, top}, new int[] {at.width, at.height, at.x, at.y});
	}
}
