package com.bralenia.smile.alarm;

/**
 * Interface implemented by picker dialogs
 * 
 */
public interface PickerDialog 
{
    /**
     * @param listener Listener to execute when the dialog 
     * is done 
     */
    void setListener(final OnDoneListener listener);

    /**
     * Shows the dialog
     */
    void show();
}
