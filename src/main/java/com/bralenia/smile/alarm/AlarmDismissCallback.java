package com.bralenia.smile.alarm;

/**
 * Called when a ringing alarm's timeout passes unanswered
 */
interface AlarmDismissCallback {
    /**
     * Called on the main thread, through AlarmScheduler's main-looper handler.
     */
    void onDismiss();
}
