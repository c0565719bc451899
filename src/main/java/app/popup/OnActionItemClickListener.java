/*
 * Callback for a menu click, given the item's index and action id.
 */
package app.popup;

public interface OnActionItemClickListener {
    void onActionSelected(int index, int actionId);
}
