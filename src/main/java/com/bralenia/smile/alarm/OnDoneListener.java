package com.bralenia.smile.alarm;

/**
 * A classic "done" interface
 */
public interface OnDoneListener 
{
    /**
     * Notify that the dialog is done
     */
    void onDone();
}
