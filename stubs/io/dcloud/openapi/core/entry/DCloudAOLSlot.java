package io.dcloud.openapi.core.entry;

/** Stand-in for the ad-aggregation core's slot. */
public class DCloudAOLSlot {
	private final int type;
	public final String slotId;
	public final boolean bidding;

	public DCloudAOLSlot(int type, String slotId, boolean bidding) {
		this.type = type;
		this.slotId = slotId;
		this.bidding = bidding;
	}

	public int getType() {
		return type;
	}
}
