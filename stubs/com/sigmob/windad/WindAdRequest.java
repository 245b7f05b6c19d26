package com.sigmob.windad;

import java.util.Map;

/** Stand-in for the ad network SDK's ad request. */
public class WindAdRequest {
	public final String placementId;

	public WindAdRequest(String placementId, String userId, Map<String, Object> options) {
		this.placementId = placementId;
	}
}
