/*
 * Wraps a PopupWindow for subclasses. The constructor creates the window, installs a touch
 * interceptor that closes it on outside touches, and looks up the WindowManager that subclasses
 * use for the screen size. setContentView must be called before preparePopup, which then applies
 * background, wrap-content size and focus settings just before a subclass shows the window.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopup {
    protected Context context;
    protected PopupWindow window;
    protected View contentView;
    protected WindowManager windowManager;
    protected Drawable background = null ;

    public BasePopup(Context context){
        this.context = context;
        window = new PopupWindow(context);

        window.setTouchInterceptor(new DismissTouchListener(this));

        windowManager =  (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }


    protected void onDismiss() {
    }

    protected final void preparePopup() {
        if (contentView == null) {
            throw new IllegalStateException("setContentView was not called with a view to display.");
        }
        // With no background set, an empty BitmapDrawable is used so the window still has a
        // background drawable.
        if (background == null) {
            window.setBackgroundDrawable(new BitmapDrawable());
        } else {
            window.setBackgroundDrawable(background);
        }
        window.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        window.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        window.setTouchable(true);
        window.setFocusable(true);
        window.setOutsideTouchable(true);

        window.setContentView(contentView);
    }

    public final void setContentView(View contentView) {
        this.contentView = contentView;
        window.setContentView(contentView);
    }


    public final void dismiss() {
        window.dismiss();
    }
}
