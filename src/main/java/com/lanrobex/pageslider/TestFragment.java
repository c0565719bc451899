/*
 * One page of the help slider, identified by its drawable resource id, which chooses the page's
 * caption and animation.
 */
package com.lanrobex.pageslider;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralenia.smile.alarm.R;

public final class TestFragment extends Fragment {
    int imageRes;

    /**
     * The drawable id passed here stays the page's identity for the fragment's life.
     */
    public TestFragment(int img) {
        // That same id is used as the switch key in onCreateView.
        imageRes = img;
    }

    public TestFragment() {

    }
	
	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the id comes back from the bundle written by onSaveInstanceState, under
        // the same key.
        if ((savedInstanceState != null) && savedInstanceState.containsKey("TestFragment:Content")) {
            imageRes = savedInstanceState.getInt("TestFragment:Content");
        }
    }
	
	

    /**
     * Builds the page from layout page2, applies the asset font to text and button, then lets the
     * switch on imageRes set the caption and start the image animation.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	Context cxt = inflater.getContext();
    	ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.page2, null);
    	Animation anim = AnimationUtils.loadAnimation(cxt, R.anim.slow_fade_in);
    	Animation shake = AnimationUtils.loadAnimation(cxt, R.anim.load2);
    	Animation recordAnimation2 = AnimationUtils.loadAnimation(cxt, R.anim.wave_scale);
    	Animation anim2 = AnimationUtils.loadAnimation(cxt, R.anim.push_down_in);
    	Button button = (Button)layout.findViewById(R.id.buttonnarm);
    	// The button starts hidden and is shown only for the last drawable.
    	button.setVisibility(View.INVISIBLE); 

		TextView textView = (TextView)layout.findViewById(R.id.textView);
		String fontPath = "IRYekan.otf";

		Typeface tf = Typeface.createFromAsset(cxt.getAssets(), fontPath);
		ImageView imageView = (ImageView)layout.findViewById(R.id.slider_image);
		textView.setTypeface(tf);
		button.setTypeface(tf);
		String textViewText = "";
        // An id matching none of the six cases leaves the caption empty and the image unanimated,
        // but the image is still set below.
        switch(imageRes){
        case R.drawable.pagerpage1:
        	textViewText = "Do you love to sleep too?!";
			textView.setText(textViewText);
			imageView.startAnimation(anim);
        	
        	break;
        	
        // The shake animation is also reused for page four.
        case R.drawable.pagerpage2:
        	textViewText = "Do you oversleep in the mornings?!";
			textView.setText(textViewText);
			imageView.startAnimation(shake);
        	break;
        	
        case R.drawable.pagerpage3:
        	textViewText = "You need a Different alarm clock";
			textView.setText(textViewText);
			imageView.startAnimation(recordAnimation2);
        	break;
        	
        case R.drawable.pagerpage4:
        	textViewText = "making you to smile at it every day!";
			textView.setText(textViewText);
			imageView.startAnimation(shake);
        	break;
        	
        case R.drawable.pagerpage5:
        	textViewText = "and wakes you up somehow ";
			textView.setText(textViewText);
			imageView.startAnimation(anim);
			break;
        // Only this final page shows the button; clicking it finishes the activity and opens the
        // Help screen.
        case R.drawable.pagerpage6:
        	textViewText = "Welcome to Smile Time";
        	button.setVisibility(View.VISIBLE);
			textView.setText(textViewText);
			imageView.startAnimation(anim);
			button.startAnimation(anim2);

			button.setOnClickListener(new FinishClickListener(this));
        break;
        	
        }

        imageView.setImageResource(imageRes);

        // The fragment is kept across configuration changes, so imageRes persists without a
        // bundle.
        setRetainInstance(true);
        return layout;
    }
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the id under the key onCreate reads back.
        outState.putInt("TestFragment:Content", imageRes);
    }
}
