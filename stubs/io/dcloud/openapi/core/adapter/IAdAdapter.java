package io.dcloud.openapi.core.adapter;

import android.app.Activity;

import io.dcloud.openapi.core.DCloudAOLManager;
import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.core.module.DCBaseAOLLoader;

/** Stand-in for the ad-aggregation core's plug-in type. */
public interface IAdAdapter {
	DCBaseAOLLoader getAd(Activity activity, DCloudAOLSlot slot);

	String getAdapterSDKVersion();

	String getSDKVersion();

	boolean isSupport();

	void setPersonalAd(boolean isPersonalAd);

	void updatePrivacyConfig(DCloudAOLManager.PrivacyConfig config);
}
