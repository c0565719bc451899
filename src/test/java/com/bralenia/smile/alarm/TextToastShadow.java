package com.bralenia.smile.alarm;

import android.view.View;
import android.widget.Toast;
import android.widget.ToastPresenter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Host part: on a device, an app that targets an SDK below 30 gets the system's text-toast view
 * from Toast.getView(), which the app's code restyles; Robolectric's ShadowToast returns null.
 */
@Implements(Toast.class)
public class TextToastShadow extends ShadowToast {
    private View textView;

    @Implementation
    @Override
    protected View getView() {
        View view = super.getView();
        // A view set on the toast wins; the text-toast view stands in only when there is none.
        if (view == null) {
            // Built once from the text at that moment, so later calls return the same view even if
            // the text changes.
            if (textView == null) {
                textView = ToastPresenter.getTextToastView(RuntimeEnvironment.getApplication(), text());
            }
            view = textView;
        }
        return view;
    }

    private String text() {
        try {
            // ShadowToast keeps the text in its private field "text"; if the field is missing, the
            // test fails with IllegalStateException.
            Field field = ShadowToast.class.getDeclaredField("text");
            field.setAccessible(true);
            return (String) field.get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
