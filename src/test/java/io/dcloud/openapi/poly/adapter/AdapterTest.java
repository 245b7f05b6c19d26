/*
 * Checks the ad adapter's loaders, the SDK start, the privacy settings and the message dispatcher,
 * mostly through recorded events. loader() gets a loader for a slot, wires both listener kinds to
 * recorders, inits, loads and drains the main looper. The tests then compare events as a string.
 * Several tests touch static state (WindAds.sharedAds(), SGMInit.instance and the dispatcher's
 * listener list) and reset or undo it themselves.
 */
package io.dcloud.openapi.poly.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.sigmob.windad.*;
import com.sigmob.windad.Splash.*;

import io.dcloud.Events;
import io.dcloud.openapi.core.DCloudAOLManager;
import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.core.interfaces.AOLLoader;
import io.dcloud.openapi.core.module.DCBaseAOLLoader;
import io.dcloud.openapi.poly.adapter.sgm.*;
import io.dcloud.openapi.poly.adapter.slot.WinXinMinProgramDispatcher;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
	/**
	 * Filled in call order by both listeners as "name" or "name[args]".
	 */
	private final List<String> events = new ArrayList<>();
	/**
	 * JUnit creates a new instance for each test, so every test starts with its own activity,
	 * adapter and empty event list.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final SGMADAdapter adapter = new SGMADAdapter();

	private DCBaseAOLLoader loader(int type, String slotId, boolean bidding) {
		DCBaseAOLLoader loader = adapter.getAd(activity, new DCloudAOLSlot(type, slotId, bidding));
		loader.setListeners(Events.of(AOLLoader.LoadListener.class, events::add),
				Events.of(AOLLoader.VAOLInteractionListener.class, events::add));
		loader.init("app", "key");
		loader.load();
		// Load callbacks posted to the main looper have run before the loader is returned.
		shadowOf(Looper.getMainLooper()).idle();
		return loader;
	}

	@Test
	public void getAdGivesTheLoaderOfEachSlotType() {
		List<String> loaders = new ArrayList<>();
		for (int type : new int[]{1, 7, 15, 9, 3}) {
			DCBaseAOLLoader loader = adapter.getAd(activity, new DCloudAOLSlot(type, "p", false));
			loaders.add(loader == null ? null : loader.getClass().getSimpleName());
		}
		// Types 7 and 15 both give the interstitial loader, and type 3 gives none.
		assertEquals(Arrays.asList("SGMSplashAOL", "SGMInterstitialAOL", "SGMInterstitialAOL", "SGMRewardAOL", null), loaders);
		assertEquals("5.4.0", adapter.getAdapterSDKVersion());
		assertEquals(WindAds.getVersion(), adapter.getSDKVersion());
	}

	@Test
	public void splashLoadsShowsInContainerAndReportsTapAsClickThenClose() {
		FrameLayout container = new FrameLayout(activity);
		loader(1, "p", false).showIn(container);
		// A tap on the ad view reports a click and then a close.
		container.getChildAt(0).performClick();
		assertEquals("[onLoaded, onShow, onClick, onClose]", events.toString());
	}

	@Test
	public void interstitialLoadsAndShows() {
		loader(7, "p", false).show(activity);
		assertEquals("[onLoaded, onShow, onClose]", events.toString());
	}

	@Test
	public void rewardLoadsPlaysAndRewards() {
		loader(9, "p", false).show(activity);
		assertEquals("[onLoaded, onShow, onVideoPlayEnd, onReward, onClose]", events.toString());
	}

	@Test
	public void loadAndShowErrors() {
		// With an empty slot id the load fails with 600100. showIn(null) then gives -5014 and
		// showIn on the unloaded splash gives -5008. The direct SDK callbacks add -5100 and
		// onSkip.
		SGMSplashAOL splash = (SGMSplashAOL) loader(1, "", false);
		splash.showIn(null);
		splash.showIn(new FrameLayout(activity));
		splash.onSplashAdShowError(new WindAdError(7, "bad"), "");
		splash.onSplashAdSkip("");
		// The reward loader follows the same path: the load error, then -5008 from show and -5100
		// from the play error.
		SGMRewardAOL reward = (SGMRewardAOL) loader(9, "", false);
		reward.show(activity);
		reward.onRewardAdPlayError(new WindAdError(7, "bad"), "");
		assertEquals("[onError[600100, placement id is empty], onShowError[-5014, no container to show the ad in], "
				+ "onShowError[-5008, the ad is not ready], onShowError[-5100, type:sgm;code:7;message:bad], onSkip, "
				+ "onError[600100, placement id is empty], onShowError[-5008, the ad is not ready], "
				+ "onShowError[-5100, type:sgm;code:7;message:bad]]", events.toString());
	}

	@Test
	public void ecpmOfBiddingSlotsIsTruncatedOrMinusOne() {
		SGMSplashAOL splash = (SGMSplashAOL) loader(1, "p", true);
		for (String[] price : new String[][]{{"12.7", "12"}, {"", "-1"}, {"x", "-1"}}) {
			// An anonymous subclass feeds each price string; calling onSplashAdLoadSuccess again
			// runs the pricing once more. "12.7" becomes 12, which is truncated rather than
			// rounded.
			splash.splashAd = new WindSplashAD(new WindSplashAdRequest("p", null, null), splash) {
				@Override
				public String getEcpm() {
					return price[0];
				}
			};
			splash.onSplashAdLoadSuccess("p");
			assertEquals(Integer.parseInt(price[1]), splash.getBiddingECPM());
		}
		// A bidding reward slot also ends at -1 after its load.
		assertEquals(-1, loader(9, "p", true).getBiddingECPM());
	}

	@Test
	public void biddingNoticesCarryLossReasonAndWinPrice() throws Exception {
		SGMSplashAOL splash = (SGMSplashAOL) loader(1, "p", true);
		SGMInterstitialAOL interstitial = (SGMInterstitialAOL) loader(7, "p", true);
		// Reason 2 maps to the loss reason with code 1 (LOW_PRICE), and reason 1 maps to the one
		// with code 2 (RETURN_TIMEOUT).
		splash.biddingFail(10, 0, 2);
		interstitial.biddingFail(10, 0, 1);
		assertEquals(WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode(), splash.splashAd.notice.get("LOSS_REASON"));
		assertEquals(WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT.getCode(), interstitial.ad.notice.get("LOSS_REASON"));
		splash.biddingSuccess(30, 20);
		interstitial.biddingSuccess(30, 20);
		splash.showIn(new FrameLayout(activity));
		interstitial.show(activity);
		assertEquals(20, interstitial.ad.notice.get("HIGHEST_LOSS_PRICE"));
		assertEquals(30, splash.splashAd.bidEcpm);
		assertEquals(30, interstitial.ad.bidEcpm);
		// A new splash whose showIn runs off the main thread; its bid price is in place only once
		// the main looper is drained.
		SGMSplashAOL posted = (SGMSplashAOL) loader(1, "p", true);
		posted.biddingSuccess(40, 20);
		FrameLayout container = new FrameLayout(activity);
		Thread worker = new Thread(() -> posted.showIn(container));
		worker.start();
		worker.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(40, posted.splashAd.bidEcpm);
	}

	@Test
	public void initSkipsEmptyIdOrKeyStartsOnceAndRetriesAfterFailure() throws Exception {
		// A new SGMInit rather than the shared one, so its state starts empty. Clearing the SDK's
		// shared options shows whether a call started the SDK.
		SGMInit init = new SGMInit();
		WindAds ads = WindAds.sharedAds();
		ads.options = null;
		init.init(activity, "", "key");
		init.init(activity, "app", "");
		// Neither an empty id or key nor a call off the main thread starts the SDK; the next call
		// on the main thread still does.
		Thread worker = new Thread(() -> init.init(activity, "app", "key"));
		worker.start();
		worker.join();
		assertNull(ads.options);
		init.init(activity, "app", "key");
		WindAdOptions started = ads.options;
		// A later call, even with another app id, keeps the options from the first start.
		init.init(activity, "app2", "key");
		assertSame(started, ads.options);
		assertSame(init.customController, started.customController);
	}

	@Test
	public void privacyAndPersonalAdReachTheSdk() {
		// Clearing the singleton makes getInstance build a new controller, which starts out
		// allowing location and the app list.
		SGMInit.instance = null;
		WindCustomController controller = SGMInit.getInstance().customController;
		assertTrue(controller.isCanUseLocation() && controller.isCanUseAppList());
		DCloudAOLManager.PrivacyConfig config = new DCloudAOLManager.PrivacyConfig();
		config.canGetAndroidId = true;
		config.adult = true;
		adapter.updatePrivacyConfig(config);
		// The checks below still match the first config, so a null config leaves the controller as
		// it was.
		adapter.updatePrivacyConfig(null);
		// Config fields left unset are false and turn those permissions off.
		assertFalse(controller.isCanUseLocation() || controller.isCanUseAppList() || controller.isCanUsePhoneState());
		assertTrue(controller.isCanUseAndroidId() && WindAds.sharedAds().adult);
		adapter.setPersonalAd(false);
		assertFalse(WindAds.sharedAds().personalized);
	}

	@Test
	public void eachMessageReachesEachListenerOnTheMainThread() throws Exception {
		List<String> got = new ArrayList<>();
		WinXinMinProgramDispatcher.MessageListener first = obj -> got.add("first:" + obj + ":" + Looper.getMainLooper().isCurrentThread());
		WinXinMinProgramDispatcher.MessageListener second = obj -> got.add("second:" + obj);
		WinXinMinProgramDispatcher.registerListener(first);
		WinXinMinProgramDispatcher.registerListener(second);
		// Both messages are dispatched from another thread; the first listener records whether it
		// ran on the main looper's thread.
		Thread worker = new Thread(() -> {
			WinXinMinProgramDispatcher.dispatchMessage("a");
			WinXinMinProgramDispatcher.dispatchMessage(null);
		});
		worker.start();
		worker.join();
		// Per the assert, the second listener still gets "a" although it is removed before the
		// looper runs, and it does not get "b".
		WinXinMinProgramDispatcher.unregisterListener(second);
		WinXinMinProgramDispatcher.dispatchMessage("b");
		shadowOf(Looper.getMainLooper()).idle();
		// The listener list is static, so this keeps the listener out of other tests.
		WinXinMinProgramDispatcher.unregisterListener(first);
		assertEquals(List.of("first:a:true", "second:a", "first:b:true"), got);
	}
}
