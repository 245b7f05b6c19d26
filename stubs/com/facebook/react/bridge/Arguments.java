package com.facebook.react.bridge;

/** Stand-in for React Native's Arguments. */
public class Arguments {
	public static WritableMap createMap() {
		return new WritableMap();
	}
}
