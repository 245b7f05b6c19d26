package io.dcloud.openapi.core;

/** Stand-in for the ad-aggregation core's manager. */
public class DCloudAOLManager {
	public static class PrivacyConfig {
		public boolean canUseLocation, canGetInstallAppList, canGetAndroidId, canUsePhoneState, adult;

		public boolean isCanUseLocation() {
			return canUseLocation;
		}

		public boolean isCanGetInstallAppList() {
			return canGetInstallAppList;
		}

		public boolean isCanGetAndroidId() {
			return canGetAndroidId;
		}

		public boolean isCanUsePhoneState() {
			return canUsePhoneState;
		}

		public boolean isAdult() {
			return adult;
		}
	}
}
