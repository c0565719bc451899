/*
 * Shows a grid of dot images in which a random set is marked as required, and the user must select
 * exactly that set. The constructor builds the layout, picks the expected bit mask and wires every
 * dot to one shared DotClickListener, which keeps currentMask in step with the selections and
 * fires the done listener on a match. Bit i of each mask stands for dots[i], counted row by row.
 */
package com.bralenia.smile.alarm;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

public final class DotCaptchaDialog extends Dialog implements PickerDialog {
	private final View.OnClickListener dotClickListener = new DotClickListener(this);
	OnDoneListener listener;
	int dotCount;
	ImageView[] dots;
	long expectedMask;
	long currentMask;

	@Override
	public final void setListener(OnDoneListener listener) {
		this.listener = listener;
	}

	public DotCaptchaDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.captcha);

		TextView txt = (TextView) findViewById(R.id.textView1);
		Typeface font = Typeface.createFromAsset(context.getAssets(),
				"IRYekan.otf");
		txt.setTypeface(font);

		Button dismiss = (Button) findViewById(R.id.captcha_dismiss);
		dismiss.setTypeface(font);
		dismiss.setOnClickListener(new DotCaptchaCancelListener(this));

		int questionLength = Math.min(4, 4);
		// dotCount is always 4 here, giving a 4 by 4 grid of 16 dots.
		this.dotCount = Math.max(questionLength, 2);
		this.dots = new ImageView[dotCount * dotCount];
		// Keeps the low 16 bits of a random long (2^16 - 1 = 0xFFFF), one bit per dot.
		this.expectedMask = new Random().nextLong()
				& ((long) (Math.pow(2, dotCount * dotCount) - 1));
		this.currentMask = 0;
		showDots();
	}

	private void showDots() {
		ViewGroup group = (ViewGroup) findViewById(R.id.captcha_dots);
		int numberRows = group.getChildCount();

		int rowCount = 0;
		int dotId = 0;
		int row, dot;
		// Walks at most dotCount rows and dotCount children per row; children that are not
		// ImageViews take no dot index, so dotId counts only real dots.
		for (row = 0; row < dotCount && rowCount < numberRows; row++) {
			final View rawRow = group.getChildAt(rowCount);

			if (rawRow instanceof ViewGroup) {
				final ViewGroup currentRow = (ViewGroup) rawRow;
				int childCount = currentRow.getChildCount();

				int dotNumber = 0;
				for (dot = 0; dot < dotCount && dotNumber < childCount; dot++) {
					final View rawDot = currentRow.getChildAt(dotNumber);

					if (rawDot instanceof ImageView) {
						dots[dotId] = (ImageView) rawDot;
						dots[dotId].setVisibility(View.VISIBLE);
						dots[dotId].setSelected(false);
						dots[dotId]
								.setImageResource(isDotSet(dotId) ? R.drawable.captcha_dot_needed_off
										: R.drawable.captcha_dot_off);
						dots[dotId].setOnClickListener(this.dotClickListener);
						dotId++;
					}

					dotNumber++;
				}
			}

			rowCount++;
		}
	}

	boolean isDotSet(int which) {
		// Tests bit which of expectedMask; with mask 0b0101, dots 0 and 2 are required.
		return (expectedMask & (1 << which)) == (1 << which);
	}
}
