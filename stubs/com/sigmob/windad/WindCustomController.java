package com.sigmob.windad;

/** Stand-in for the ad network SDK's privacy questions; by default it may use everything. */
public abstract class WindCustomController {
	public boolean isCanUseLocation() {
		return true;
	}

	public boolean isCanUseAppList() {
		return true;
	}

	public boolean isCanUseAndroidId() {
		return true;
	}

	public boolean isCanUsePhoneState() {
		return true;
	}
}
