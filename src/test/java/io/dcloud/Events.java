package io.dcloud;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.function.Consumer;

/** A listener of any interface that hands on each call as "name" or "name[args]". */
public final class Events {
	public static <T> T of(Class<T> type, Consumer<String> sink) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
			sink.accept(method.getName() + (args == null ? "" : Arrays.toString(args)));
			return null;
		}));
	}
}
