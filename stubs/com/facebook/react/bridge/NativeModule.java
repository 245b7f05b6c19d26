package com.facebook.react.bridge;

/** Stand-in for React Native's NativeModule. */
public interface NativeModule {
	String getName();
}
