package io.dcloud.ads.core.entry;

/** Stand-in for DCloud's app ad SDK. */
public class DCloudAdSlot {
	public static class Builder {
		public Builder adpid(String adpid) {
			return this;
		}

		public DCloudAdSlot build() {
			return new DCloudAdSlot();
		}
	}
}
