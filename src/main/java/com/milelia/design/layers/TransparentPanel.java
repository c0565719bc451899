/*
 * Linear layout that paints a rounded, outlined background behind its children, using two paints
 * that callers may replace through the setters.
 */
package com.milelia.design.layers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TransparentPanel extends LinearLayout {
	private Paint innerPaint, borderPaint ;

	public TransparentPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
        init();
	}

	public TransparentPanel(Context context) {
		super(context);
        init();
	}

    private void init(){
        innerPaint = new Paint();
        innerPaint.setARGB(225, 0, 0, 0); //inner
        innerPaint.setAntiAlias(true);
        // setColor replaces the whole ARGB value set above, alpha included, so the fill ends up as
        // that opaque color.
        innerPaint.setColor(0xff2c3460);
        borderPaint = new Paint();
        borderPaint.setARGB(255, 0, 0, 0);
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
    }
	
	public void setInnerPaint(Paint paint) { this.innerPaint = paint; } ;
	
	public void setBorderPaint(Paint paint) { this.borderPaint = paint; } ;


	@Override
	protected void dispatchDraw(Canvas canvas){
		
		RectF drawRect = new RectF();
		// The rectangle spans the full measured size, so it is correct only after measuring.
		drawRect.set(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());

		canvas.drawRoundRect(drawRect, 5, 5, innerPaint);
		// The fill is drawn first and the outline over it, both with a 5 px corner radius.
		canvas.drawRoundRect(drawRect, 5, 5, borderPaint);
		// Children are drawn last, so they appear on top of the panel background.
		super.dispatchDraw(canvas);
	}

}
