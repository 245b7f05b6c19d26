/*
 * Does the one-time WindAds SDK start-up and holds the privacy settings the SDK consults. Loaders
 * call init with an app id and a key. setCustomPermission stores the config that customController
 * reads, and setPersonalAd toggles personalized ads directly on the SDK.
 */
package io.dcloud.openapi.poly.adapter.sgm;

import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.WindCustomController;

import io.dcloud.openapi.core.DCloudAOLManager;
import io.dcloud.openapi.core.util.AdUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public class SGMInit {

	public static SGMInit instance;
	public DCloudAOLManager.PrivacyConfig privacyConfig;
	/**
	 * Lazily creates the singleton, checking for null again inside the class lock so a thread that
	 * waited for the lock uses the instance the first thread built.
	 */
	public static SGMInit getInstance() {
		if (null == instance) {
			synchronized (SGMInit.class) {
				if (null == instance) {
					instance = new SGMInit();
				}
			}
		}
		return instance;
	}
	public AtomicBoolean initialized = new AtomicBoolean(false);

	/**
	 * Each answer comes from the stored privacyConfig when one is set, else from the SDK default.
	 * The field is read at query time, so a later setCustomPermission changes later answers.
	 */
	public WindCustomController customController = new WindCustomController() {
		@Override
		public boolean isCanUseLocation() {
			return privacyConfig == null ? super.isCanUseLocation() : privacyConfig.isCanUseLocation();
		}

		@Override
		public boolean isCanUseAppList() {
			return privacyConfig == null ? super.isCanUseAppList() : privacyConfig.isCanGetInstallAppList();
		}

		@Override
		public boolean isCanUseAndroidId() {
			return privacyConfig == null ? super.isCanUseAndroidId() : privacyConfig.isCanGetAndroidId();
		}

		@Override
		public boolean isCanUsePhoneState() {
			return privacyConfig == null ? super.isCanUsePhoneState() : privacyConfig.isCanUsePhoneState();
		}
	};

	/**
	 * Always returns appId unchanged. Start-up is skipped when appId or encryptKey is empty, or
	 * when a start already succeeded.
	 */
	public String init(Context context, String appId, String encryptKey) {
		if (TextUtils.isEmpty(appId)) {
			return appId;
		}
		if (initialized.get()) {
			return appId;
		}
		if (TextUtils.isEmpty(encryptKey)) {
			return appId;
		}
		WindAds ads = WindAds.sharedAds();
		ads.setPersonalizedAdvertisingOn(AdUtil.getPersonalAd(context));
		WindAdOptions options = new WindAdOptions(appId, encryptKey);
		setCustomPermission(privacyConfig);
		options.setCustomController(customController);
		// Stores the result of startWithOptions, so a start that returns false leaves initialized
		// false and a later init call tries again.
		initialized.set(ads.startWithOptions(context, options));
		return appId;
	}
	public void setCustomPermission(DCloudAOLManager.PrivacyConfig privacyConfig) {
		// A null config is ignored, so any config stored earlier is kept.
		if (privacyConfig == null) {
			return;
		}
		WindAds.sharedAds().setAdult(privacyConfig.isAdult());
		this.privacyConfig = privacyConfig;
	}

	public void setPersonalAd(boolean personal) {
		WindAds.sharedAds().setPersonalizedAdvertisingOn(personal);
	}
}
