package com.ddmaq.manke;

import android.os.Bundle;

import com.facebook.react.ReactActivity;

/**
 * The app's main screen, which hosts React Native. The ad code reaches it through sMainActivity.
 */
public class MainActivity extends ReactActivity {
    public static MainActivity sMainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sMainActivity = this;
    }
}
