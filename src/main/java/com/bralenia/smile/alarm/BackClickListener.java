package com.bralenia.smile.alarm;

import android.view.View;

/**
 * Listener for clicks on the "Back" button
 * 
 */
final class BackClickListener implements View.OnClickListener 
{
    final Image image;

    /**
     * @param image Image Activity
     */
    BackClickListener(final Image image) {
        this.image = image;
    }
    
    @Override
    public final void onClick(final View view) {
        // Behaves the same as the system back key.
        this.image.onBackPressed();
    }
}
