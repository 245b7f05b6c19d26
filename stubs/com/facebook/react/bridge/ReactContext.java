package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for React Native's ReactContext: getJSModule gives what the JS side put in. */
public class ReactContext extends ContextWrapper {
	private final Map<Class<?>, JavaScriptModule> jsModules = new HashMap<>();

	public ReactContext(Context base) {
		super(base);
	}

	public <T extends JavaScriptModule> void putJSModule(Class<T> type, T module) {
		jsModules.put(type, module);
	}

	public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
		return type.cast(jsModules.get(type));
	}
}
