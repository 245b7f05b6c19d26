package io.dcloud.ads.core.entry;

/** Stand-in for DCloud's app ad SDK. */
public class SplashConfig {
	public final int width;
	public final int height;

	private SplashConfig(Builder builder) {
		width = builder.width;
		height = builder.height;
	}

	public static class Builder {
		private int width;
		private int height;

		public Builder width(int width) {
			this.width = width;
			return this;
		}

		public Builder height(int height) {
			this.height = height;
			return this;
		}

		public SplashConfig build() {
			return new SplashConfig(this);
		}
	}
}
