package com.alderex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

/** Plays Unity's part, calling both wrappers from a thread of its own: mvn -q test -Dtest=UnityExample */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	@Test
	public void play() throws Exception {
		// Prints each stub log line, so the example shows every call made.
		ShadowLog.stream = System.out;
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		ChartboostAndroid cb = call(ChartboostAndroid::instance);
		run(() -> cb.Init("example-app", "example-sig"));
		run(cb::CacheInterstitial);
		run(cb::ShowInterstitial);
		System.out.println("InterstitialOpened returned " + call(cb::InterstitialOpened));
		MoceanAndroid mocean = call(MoceanAndroid::instance);
		System.out.println("Init returned " + call(() -> mocean.Init(101, 1, 0, 0, 320, 30, false)));
		System.out.println("Init returned " + call(() -> mocean.Init(102, 2, 0, 60, 320, 30, true)));
		run(() -> mocean.Reposition(0, 0, 120));
		run(() -> mocean.Show(1));
		run(() -> mocean.Kill(0));
	}

	/** Makes one call from a thread other than the UI thread, as Unity does, then runs what it posted. */
	static <T> T call(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<T>(call);
		// Starting and then joining makes the call finish before the main looper is idled to run
		// what it posted; get then returns at once and rethrows any failure wrapped in
		// ExecutionException.
		Thread unity = new Thread(task);
		unity.start();
		unity.join();
		shadowOf(Looper.getMainLooper()).idle();
		return task.get();
	}

	static void run(Runnable call) throws Exception {
		call(() -> { call.run(); return null; });
	}

	static String lastLog() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		// Throws on an empty log, since index -1 is out of range.
		return logs.get(logs.size() - 1).msg;
	}
}
