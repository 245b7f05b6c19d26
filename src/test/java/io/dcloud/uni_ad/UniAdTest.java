/*
 * Checks the splash screen, the splash dialog and the reward-video module. Splash tests read the
 * ad container through container(), which drains the main looper first, and the next screen
 * through next(). Module tests build AwardVideModule on a context whose event emitter records
 * every emit into events, then call show() and drain the looper.
 */
package io.dcloud.uni_ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import com.ddmaq.manke.*;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import io.dcloud.Events;

import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UniAdTest {
	/**
	 * Each test gets a newly set-up splash screen, and its five-second fallback counts from setup.
	 */
	private final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

	static ViewGroup container(Window screen) {
		// Draining the looper first lets the ad's posted show add its view.
		shadowOf(Looper.getMainLooper()).idle();
		return screen.findViewById(R.id.ll_splash_container);
	}

	static String next(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Gives a name relative to the package, such as ".MainActivity", or null when nothing was
		// started. Each call removes the intent it reads.
		return intent == null ? null : intent.getComponent().getShortClassName();
	}

	@Test
	public void adShowsInContainerAndTapLeadsToMain() {
		ViewGroup container = container(splash.getWindow());
		// Four fifths of Robolectric's 470-px screen, with integer division: 470 / 5 * 4 = 376.
		assertEquals(470 / 5 * 4, container.getChildAt(0).getLayoutParams().height);
		container.getChildAt(0).performClick();
		assertEquals(".MainActivity", next(splash));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void tapOnTvLeadsToMain() {
		splash.findViewById(R.id.tv).performClick();
		assertEquals(".MainActivity", next(splash));
	}

	@Test
	public void fallbackLeadsToMainAfterFiveSeconds() {
		// With no tap, five seconds of looper time lead to MainActivity.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertEquals(".MainActivity", next(splash));
	}

	@Test
	public void fallbackStartsNothingAfterTheScreenHasLeft() {
		container(splash.getWindow()).getChildAt(0).performClick();
		// Takes the start caused by the tap, so the check below sees only what the fallback
		// starts.
		next(splash);
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertNull(next(splash));
	}

	@Test
	public void dialogAdFillsScreenAndBarTallContainerAndClosingDismisses() {
		SplashDialog dialog = new SplashDialog(Robolectric.buildActivity(MainActivity.class).setup().get());
		dialog.show();
		ViewGroup container = container(dialog.getWindow());
		// Robolectric's screen is 470 px high, its navigation bar 48 px.
		assertEquals(470 + 48, container.getLayoutParams().height);
		container.getChildAt(0).performClick();
		// A tap on the ad closes the dialog.
		assertFalse(dialog.isShowing());
	}

	private final List<String> events = new ArrayList<>();
	/**
	 * Built after splash for every test; its onCreate sets MainActivity.sMainActivity to this
	 * instance.
	 */
	private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

	private AwardVideModule module() {
		ReactApplicationContext context = new ReactApplicationContext(main);
		// Records each emit as, for example, "emit[onADShow, null]".
		context.putJSModule(RCTDeviceEventEmitter.class, Events.of(RCTDeviceEventEmitter.class, events::add));
		return (AwardVideModule) new AwardVidePackage().createNativeModules(context).get(0);
	}

	private String show() {
		module().show();
		shadowOf(Looper.getMainLooper()).idle();
		return events.toString();
	}

	@Test
	public void showEmitsShowThenReward() {
		assertEquals("[emit[onADShow, null], emit[onRewardGet, null]]", show());
	}

	@Test
	public void showWithoutActivityEmitsError8001() {
		// Clears the only activity reference the module can reach, which leads to onError with
		// code 8001.
		MainActivity.sMainActivity = null;
		assertTrue(show().matches("\\[emit\\[onError, \\{.*code=8001.*}]]"));
	}

	@Test
	public void loadErrorEmitsAllFail111WithCodeAndText() {
		// Finishing main makes the load fail with -5001 "activity is finishing", which is emitted
		// as onAllFail with code 111 and the message "[code, text]".
		main.finish();
		assertTrue(show().matches("\\[emit\\[onAllFail, \\{.*message=\\[-5001, activity is finishing].*}]]"));
		assertTrue(events.get(0).contains("code=111"));
	}

	@Test
	public void showSplashOpensSplashWithFromMainAndClosingStartsNoSecondMain() {
		module().showSplash();
		Intent intent = shadowOf(main).getNextStartedActivity();
		// With FROM set to "MAIN", a tap on the ad or on tv closes the splash without starting a
		// second MainActivity.
		assertEquals("MAIN", intent.getStringExtra("FROM"));
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
		container(splash.getWindow()).getChildAt(0).performClick();
		assertTrue(splash.isFinishing());
		assertNull(next(splash));
		SplashActivity skipped = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
		skipped.findViewById(R.id.tv).performClick();
		assertNull(next(skipped));
	}
}
