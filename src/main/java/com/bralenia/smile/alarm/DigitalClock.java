// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.content.Context; import android.util.AttributeSet; import android.widget.LinearLayout; import java.util.Calendar;
public class DigitalClock extends LinearLayout {
    boolean running; Calendar calendar;
    public DigitalClock(Context c, AttributeSet a) { super(c, a); }
    void start() {} void updateFormat() {} void updateTime() {}
}
