package com.facebook.react;

import android.app.Activity;

/** Stand-in for React Native's ReactActivity: a plain Activity, with no JS engine behind it. */
public class ReactActivity extends Activity {
}
