package com.facebook.react.uimanager;

/** Stand-in for React Native's ViewManager. */
public abstract class ViewManager {
}
