/*
 * Prints sample flows one line at a time, and each print drains the main looper first, so queued
 * callbacks print ahead of it. open() builds the screen an intent names. Where that screen has the
 * splash container, open() describes the ad with shows(), taps it and follows any next started
 * screen recursively. The examples share static state across calls: MainActivity.sMainActivity,
 * the dispatcher's listeners and the SDK's shared options.
 */
package io.dcloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.ddmaq.manke.*;
import com.ddmaq.manke.utils.ScreenUtils;
import com.facebook.react.bridge.*;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import com.sigmob.windad.*;

import io.dcloud.openapi.core.DCloudAOLManager;
import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.core.interfaces.AOLLoader;
import io.dcloud.openapi.core.module.DCBaseAOLLoader;
import io.dcloud.openapi.poly.adapter.sgm.SGMADAdapter;
import io.dcloud.openapi.poly.adapter.slot.WinXinMinProgramDispatcher;
import io.dcloud.uni_ad.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/**
 * Not in the default test run. startApp starts the app from its manifest's launcher; the *Example
 * methods play the hosts' parts: React Native and JS, the ad core, a caller of the dispatcher.
 */
@RunWith(RobolectricTestRunner.class)
public class Examples {
	private static void print(String line) {
		// Running posted work first keeps the output in the order the events happen, including
		// lines printed by listener callbacks.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(line);
	}

	private static String shows(ViewGroup container) {
		// Needs at least one child view, because getChildAt(0) gives null on an empty container.
		View ad = container.getChildAt(0);
		return "its ad container holds " + container.getChildCount() + " view, "
				+ ad.getLayoutParams().width + " x " + ad.getLayoutParams().height + " px; a tap on it";
	}

	private static void open(Intent intent) throws Exception {
		// The intent is passed to the activity, so extras such as FROM arrive; a class that is not
		// an Activity makes asSubclass throw.
		Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
		print("screen " + screen.getClass().getSimpleName());
		// A screen without this container, such as MainActivity, ends the recursion.
		ViewGroup container = screen.findViewById(R.id.ll_splash_container);
		if (container != null) {
			print("  '" + ((TextView) screen.findViewById(R.id.tv)).getText() + "', a placeholder picture; " + shows(container));
			container.getChildAt(0).performClick();
			// getNextStartedActivity removes the intent it returns, so each started screen is
			// followed only once.
			Intent next = shadowOf(screen).getNextStartedActivity();
			// An empty string is printed when a next screen exists, because the recursive open
			// prints its name.
			print("  finishes it: " + screen.isFinishing() + "; next screen: " + (next == null ? "none" : ""));
			if (next != null) {
				open(next);
			}
		}
	}

	@Test
	public void startApp() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	@Test
	public void awardVideExample() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ReactApplicationContext context = new ReactApplicationContext(main);
		// Each JS event is printed as "JS got emit[name, data]".
		context.putJSModule(RCTDeviceEventEmitter.class, Events.of(RCTDeviceEventEmitter.class, e -> print("JS got " + e)));
		for (NativeModule module : new AwardVidePackage().createNativeModules(context)) {
			// Only the module named AwardVide gets calls, and both are made through reflection
			// with no arguments.
			for (String method : module.getName().equals("AwardVide") ? new String[]{"show", "showSplash"} : new String[0]) {
				print("JS calls AwardVide." + method + "()");
				module.getClass().getMethod(method).invoke(module);
			}
		}
		// The screen that showSplash started from main; the tests expect FROM to be "MAIN".
		Intent splash = shadowOf(main).getNextStartedActivity();
		print("  over MainActivity, FROM=" + splash.getStringExtra("FROM"));
		open(splash);
		// MainActivity.onCreate overwrites sMainActivity on every new instance, so this shows
		// whether the splash flow created another MainActivity.
		print("back on the first MainActivity: " + (MainActivity.sMainActivity == main));
	}

	@Test
	public void splashDialogExample() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		SplashDialog dialog = new SplashDialog(main);
		dialog.show();
		ViewGroup container = dialog.findViewById(R.id.ll_splash_container);
		print("SplashDialog: container height " + container.getLayoutParams().height + " px = screen "
				+ ScreenUtils.getScreenHeight(main) + " + navigation bar " + ScreenUtils.getNavigationBarHeight(main));
		print("  " + shows(container));
		container.getChildAt(0).performClick();
		// A tap on the ad closes the dialog.
		print("  dismisses it: " + !dialog.isShowing());
	}

	@Test
	public void adapterExample() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SGMADAdapter adapter = new SGMADAdapter();
		print("adapter " + adapter.getAdapterSDKVersion() + ", SDK " + adapter.getSDKVersion());
		// Type 1 is a splash, 7 an interstitial and 9 a reward video; 3 gets no loader.
		for (int type : new int[]{1, 7, 9, 3}) {
			DCBaseAOLLoader loader = adapter.getAd(activity, new DCloudAOLSlot(type, "placement" + type, false));
			print("slot type " + type + ": " + (loader == null ? "no loader" : loader.getClass().getSimpleName()));
			if (loader != null) {
				loader.setListeners(Events.of(AOLLoader.LoadListener.class, e -> print("  " + e)),
						Events.of(AOLLoader.VAOLInteractionListener.class, e -> print("  " + e)));
				loader.init("appId", "appKey");
				loader.load();
				print("  showing it");
				FrameLayout container = new FrameLayout(activity);
				// Only the splash is shown inside a container; the full-screen loaders show over
				// the activity.
				if (type == 1) {
					loader.showIn(container);
					print("  " + shows(container));
					container.getChildAt(0).performClick();
				} else {
					loader.show(activity);
				}
			}
		}
		DCloudAOLManager.PrivacyConfig config = new DCloudAOLManager.PrivacyConfig();
		// The chained assignment sets both fields to true.
		config.canUseLocation = config.adult = true;
		adapter.updatePrivacyConfig(config);
		adapter.setPersonalAd(false);
		WindAds ads = WindAds.sharedAds();
		// Reads the SDK's shared state back to show what the adapter passed on.
		print("SDK started for " + ads.options.appId + "; adult " + ads.adult + ", personalised " + ads.personalized
				+ ", location " + ads.options.customController.isCanUseLocation()
				+ ", app list " + ads.options.customController.isCanUseAppList());
	}

	@Test
	public void dispatcherExample() {
		WinXinMinProgramDispatcher.MessageListener listener =
				obj -> print("listener got " + obj + ", on the main thread " + Looper.getMainLooper().isCurrentThread());
		WinXinMinProgramDispatcher.registerListener(listener);
		// Per AdapterTest, the null message reaches no listener.
		for (String message : new String[]{"first", "second", null}) {
			print("dispatching " + message);
			WinXinMinProgramDispatcher.dispatchMessage(message);
		}
		// Printing drains the main looper, so any listener call still queued runs before this
		// line.
		print("main thread idle");
		// The listener list is static, so removing the listener keeps it out of later runs.
		WinXinMinProgramDispatcher.unregisterListener(listener);
	}
}
