/*
 * Gives the screen height and the system navigation bar height in pixels; the bar height is read
 * from the platform's own dimension resource.
 */
package com.ddmaq.manke.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

public class ScreenUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // A missing resource gives 0, not an error.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
