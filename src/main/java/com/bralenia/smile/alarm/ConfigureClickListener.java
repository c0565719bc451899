package com.bralenia.smile.alarm;

import android.view.View;

/**
 * Click listener forwarding to the widget configure activity
 */
final class ConfigureClickListener implements View.OnClickListener 
{
    final AnalogAppWidgetConfigure configure;

    /**
     * @param configure configure activity
     */
    ConfigureClickListener(final AnalogAppWidgetConfigure configure) {
        this.configure = configure;
    }
    
    @Override
    public final void onClick(final View view) {
        // Any click on the attached view confirms the widget configuration.
        this.configure.confirm();
    }
}
