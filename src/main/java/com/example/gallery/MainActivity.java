/*
 * Gallery screen for the photos saved in the app folder. onCreate builds the Share/Delete action
 * menu, wires the menu and back buttons, and closes the screen when the folder holds a single
 * entry. Each onResume starts a LoadImagesTask, which fills the fields that the listeners later
 * read.
 */
package com.example.gallery;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralenia.smile.alarm.AlarmApplication;
import com.bralenia.smile.alarm.R;

import app.popup.ActionItem;
import app.popup.ActionMenu;

import java.io.File;

public class MainActivity extends Activity {

	Gallery gallery;
	Animation fadeInAnimation;
	Animation slideUpAnimation;

	ActionMenu actionMenu;
	File photoDir;
	File[] files;
	/**
	 * The file a delete removes; set by the loading task and by taps on gallery cells.
	 */
	File selectedFile;

	/**
	 * Parallel arrays in listing order, so index i in each names the same file and matches gallery
	 * position i.
	 */
	String[] filePaths;
	String[] fileNames;

	ImageAdapter imageAdapter;

	String selectedName;

	AnimationDrawable loadingAnimation;
	ImageView loadingImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.gallery);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		fadeInAnimation = AnimationUtils.loadAnimation(this,R.anim.slow_fade_in);		
		slideUpAnimation = AnimationUtils.loadAnimation(this,R.anim.push_up_in);

		// The ids 1 and 2 are what ShareDeleteActionListener receives as actionId, where 1 means
		// share.
		ActionItem shareItem = new ActionItem(1, "Share...", getResources().getDrawable(R.drawable.shareg));
		ActionItem deleteItem = new ActionItem(2, "Delete", getResources().getDrawable(R.drawable.trashg));
		actionMenu = new ActionMenu(this);
		actionMenu.addAction(shareItem);
		actionMenu.addAction(deleteItem);

		Button delbutton = (Button) findViewById(R.id.button10);
		delbutton.setOnClickListener(new OpenMenuListener(this));

		photoDir = new File(AlarmApplication.appFolderPath + "/");
		files = photoDir.listFiles();
		// Exactly one entry, e.g. only ".nomedia", counts as no photos; finish() does not return
		// early, so the rest of onCreate still runs.
		if (((files.length) - 1) == 0) {
			finish();
			Toast toast = Toast.makeText(getBaseContext(),
					"No photos have been saved!", Toast.LENGTH_SHORT);

			LinearLayout toastLayout = (LinearLayout) toast.getView();
			TextView toastTV = (TextView) toastLayout.getChildAt(0);

			Typeface iran = Typeface.createFromAsset(getAssets(),
					"IRYekan.otf");

			toastTV.setTypeface(iran);
			toastTV.setTextSize(12);

			toast.show();

		}

		Button backb = (Button) findViewById(R.id.buttonback);
		Typeface iran = Typeface.createFromAsset(getAssets(), "IRYekan.otf");
		TextView gall = (TextView) findViewById(R.id.textgaleri);
		gall.setTypeface(iran);
		backb.setOnClickListener(new FinishActivityListener(this));

	}

	@Override
	protected void onResume() {

		super.onResume();
		// Running on every resume reloads the listing whenever the screen comes back into view.
		new LoadImagesTask(this).execute();

	}

}
