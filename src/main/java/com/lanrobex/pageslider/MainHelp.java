/*
 * Portrait-only activity that hosts the help slider, wiring a HelpPagerAdapter into the ViewPager
 * and binding a circle indicator to it for page dots.
 */
package com.lanrobex.pageslider;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.bralenia.smile.alarm.R;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

public class MainHelp extends FragmentActivity {
	HelpPagerAdapter adapter;
	PageIndicator pageIndicator;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        adapter = new HelpPagerAdapter(getSupportFragmentManager());
        ViewPager pager = (ViewPager)findViewById(R.id.pager);
        pager.setAdapter(adapter);
		CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
		pageIndicator = indicator;

        // The indicator must be bound after the pager has its adapter so it can read the page
        // count.
        indicator.setViewPager(pager);
        // Sizes are in dp and scaled to pixels, for example density 2 gives a 12 px dot radius and
        // a 2 px stroke.
        final float density = getResources().getDisplayMetrics().density;
        indicator.setRadius(6 * density);
        indicator.setPageColor(0xff025f6d);
        indicator.setFillColor(0xfff13a0a);
        indicator.setStrokeColor(0xff025f6d);
        indicator.setStrokeWidth(1 * density);	}
}
