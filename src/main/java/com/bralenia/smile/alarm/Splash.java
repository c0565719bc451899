/*
 * Shows a portrait-locked splash screen that animates a logo, a label and a site text. It then
 * hands over to SplashTransitionRunnable after three seconds.
 */
package com.bralenia.smile.alarm;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class Splash extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Animation logoAnimation = AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.fade_in);
        Animation siteAnimation = AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.slide_in_left);
        Animation labelAnimation = AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.fade_in);
        // The logo fades in from 500 to 1100 ms and the site text slides in from 1000 to 1500 ms.
        // The label fades at the platform default with no offset.
        logoAnimation.setDuration(600L);
        siteAnimation.setDuration(500L);
        logoAnimation.setStartOffset(500L);
        siteAnimation.setStartOffset(1000L);
        ((ImageView) findViewById(R.id.splash_logo)).startAnimation(logoAnimation);
        ((TextView) findViewById(R.id.textView2)).startAnimation(labelAnimation);
        TextView siteText = (TextView) findViewById(R.id.splash_site);
        siteText.startAnimation(siteAnimation);
        siteText.setTypeface(Typeface.createFromAsset(getAssets(), "GOTHIC.TTF"));
        // The runnable fires 3000 ms after onCreate, after the last animation has ended at 1500
        // ms.
        new Handler().postDelayed(new SplashTransitionRunnable(this), 3000L);
    }
}
