/*
 * Touch interceptor for a BasePopup's window: an outside touch dismisses it and is consumed; any
 * other touch returns false so normal handling continues.
 */
package app.popup;

import android.view.MotionEvent;
import android.view.View;

final class DismissTouchListener implements View.OnTouchListener {

    final BasePopup outer;

   DismissTouchListener(BasePopup outer) {
        this.outer = outer;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            this.outer.window.dismiss();
            handled = true;
        }
        return handled;
    }
}
