/*
 * Portrait screen with three tappable layouts (sutcam, cookbook, tdcam) that animate in, six text
 * views in a custom font, and a back button. onCreate wires all of these. onResume registers the
 * activity as AlarmApplication.currentActivity and replays the entrance animations, so they run
 * again each time the screen comes back.
 */
package com.bralenia.smile.alarm;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ActivityProg extends Activity {
	private RelativeLayout sutcamLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first0);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		sutcamLayout = (RelativeLayout)findViewById(R.id.sutcam);
		cookbookLayout = (RelativeLayout)findViewById(R.id.cookbook);
		tdcamLayout = (RelativeLayout)findViewById(R.id.tdcam);
		// sutcam and tdcam share load1, while cookbook uses load2.
		Animation anim = AnimationUtils.loadAnimation(this,R.anim.load1);
		Animation anim1 = AnimationUtils.loadAnimation(this,R.anim.load2);
		sutcamLayout.startAnimation(anim);
		tdcamLayout.startAnimation(anim);
		cookbookLayout.startAnimation(anim1);
		
		// One Typeface loaded from assets is shared by all six text views.
		final Typeface tf =  Typeface.createFromAsset( getAssets(),"IRYekan.otf");
		TextView textView = (TextView) findViewById(R.id.textView);
		TextView textView2 = (TextView) findViewById(R.id.textView2);
		TextView textView3 = (TextView) findViewById(R.id.textView3);
		TextView textView4 = (TextView) findViewById(R.id.textView4);
		TextView textView5 = (TextView) findViewById(R.id.textView5);
		TextView textView6 = (TextView) findViewById(R.id.textView6);
		textView.setTypeface(tf);
		textView2.setTypeface(tf);
		textView3.setTypeface(tf);
		textView4.setTypeface(tf);
		textView5.setTypeface(tf);
		textView6.setTypeface(tf);
		
		
		
		
		Button button = (Button) findViewById(R.id.backPrefBurron);
		button.setOnClickListener(new ProgCloseListener(this));
		
		sutcamLayout.setOnClickListener(new SutcamClickListener(this));
		cookbookLayout.setOnClickListener(new CookbookClickListener(this));
		tdcamLayout.setOnClickListener(new TdcamClickListener(this));
		

	}
	/**
	 * Assigned in onCreate, which runs before onResume, so they are set when onResume animates
	 * them.
	 */
	private RelativeLayout cookbookLayout,tdcamLayout;
	@Override
	protected void onResume(){
		AlarmApplication.currentActivity = this;
		super.onResume();
		// Fresh Animation objects are loaded on every resume; on first launch this restarts the
		// animations onCreate just started.
		Animation anim = AnimationUtils.loadAnimation(this,R.anim.load1);
		Animation anim1 = AnimationUtils.loadAnimation(this,R.anim.load2);
		sutcamLayout.startAnimation(anim);
		tdcamLayout.startAnimation(anim);
		cookbookLayout.startAnimation(anim1);
	}
	
	
}
