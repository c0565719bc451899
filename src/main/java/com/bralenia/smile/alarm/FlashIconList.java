/*
 * Holds the two flash icon ids, off first then on; the head is the current flash state.
 */
package com.bralenia.smile.alarm;

import java.util.LinkedList;

/**
 * List of flash mode icons
 */
final class FlashIconList extends LinkedList<Integer> {
    final OpenCVActivity activity;

    FlashIconList(OpenCVActivity activity) {
        super();
        this.activity = activity;
        add(R.drawable.ic_action_flash_off);
        add(R.drawable.ic_action_flash_on);
    }
}
