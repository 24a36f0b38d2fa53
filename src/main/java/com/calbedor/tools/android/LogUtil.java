package com.calbedor.tools.android;

import android.util.Log;

/**
 * Thin static wrappers over android.util.Log.
 */
public final class LogUtil {

	/** Verbose message. */
	public static void log(String tag, String message) {
		// String.valueOf logs a null message as the text "null" instead of passing null on.
		Log.v(tag, String.valueOf(message));
	}

	/** Info message. */
	public static void info(String tag, String message) {
		Log.i(tag, String.valueOf(message));
	}

	/** Debug message. */
	public static void debug(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	/** Short form of debug. */
	public static void d(String tag, String message) {
		debug(tag, message);
	}

	/** Plain printout, logged at info level. */
	public static void print(String tag, String message) {
		// Same level and output as info.
		Log.i(tag, String.valueOf(message));
	}
}
