// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.app.Activity; import android.os.Handler; import android.widget.ImageView;
public class Image extends Activity { String photoPath; Handler handler; ImageView smileImage; ImageView view; }
