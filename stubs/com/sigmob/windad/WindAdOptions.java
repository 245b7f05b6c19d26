package com.sigmob.windad;

/** Stand-in for the ad network SDK's start options. */
public class WindAdOptions {
	public final String appId;
	public WindCustomController customController;

	public WindAdOptions(String appId, String appKey) {
		this.appId = appId;
	}

	public void setCustomController(WindCustomController customController) {
		this.customController = customController;
	}
}
