/*
 * Click handler for one menu row: reports its item index and action id to the menu's listener,
 * then closes the menu unless the item is sticky.
 */
package app.popup;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {

    private final int position;
    private final int actionId;
    final ActionMenu outer;

    ActionClickListener(ActionMenu outer, int position, int actionId) {
        this.outer = outer;
        this.position = position;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View v) {
        if (this.outer.listener != null) {
            this.outer.listener.onActionSelected(position, actionId);
        }
        if (!this.outer.getAction(position).isSticky()) {
            // Set before dismissing so ActionMenu.onDismiss sees a click-driven close.
            this.outer.dismissed = true;
            this.outer.dismiss();
        }
    }
}
