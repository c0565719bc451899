/*
 * Gallery adapter over a list of image file paths: the count is the number of paths, and each cell
 * is a new ImageView holding a down-sampled decode of the file at that position.
 */
package com.example.gallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public final class ImageAdapter extends BaseAdapter {
	
	private String[] names;	
	private String[] paths;
	private Activity activity;
	private static LayoutInflater inflater=null;
	
	public ImageAdapter(Activity activity, String[] paths, String[] names) {
		this.activity = activity;
		this.paths = paths;
		this.names = names;
		inflater = (LayoutInflater)this.activity. getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}		


	public final int getCount() {
		return paths.length;
	}

	public final Object getItem(int position) {
		// Item and id are both just the position; callers index into the activity's path and name
		// arrays themselves.
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView view = new ImageView(activity);
		BitmapFactory.Options options=new BitmapFactory.Options();
		// A sample size of 8 keeps one pixel in eight along each side, e.g. a 4000x3000 file
		// decodes to about 500x375.
		options.inSampleSize = 8;
		Bitmap bm = BitmapFactory.decodeFile(paths[position], options);
		view.setLayoutParams(new Gallery.LayoutParams(180, 180));
		view.setScaleType(ImageView.ScaleType.FIT_XY);
		view.setImageBitmap(bm);
		return view;
	}

}
