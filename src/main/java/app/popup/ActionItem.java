package app.popup;

import android.graphics.drawable.Drawable;

/**
 * A menu entry for ActionMenu. Fields are set only through the constructor, and sticky has no
 * setter here, so isSticky returns false unless set elsewhere.
 */
public final class ActionItem {

    private String title;
    private Drawable icon;
    private int actionId = -1;
    private boolean sticky;

    /**
     * Action item, displayed as menu with icon and text.
     *
     * @param actionId Action id
     * @param title    Title
     * @param icon     Icon to use
     */
    public ActionItem(int actionId, String title, Drawable icon) {
        this.title = title;
        this.icon = icon;
        this.actionId = actionId;
    }

    /**
     * Action item, displayed as menu with icon and text.
     */
    public ActionItem() {
        // -1 means no action id. A null title or icon makes ActionMenu hide that view.
        this(-1,null, null);
    }


    public final String getTitle() {
        return title;
    }

    /**
     * Get icon of this item
     *
     * @return Icon
     */
    public final Drawable getIcon() {
        return icon;
    }

    /**
     * Get action id of this item
     *
     * @return Action id
     */
    public final int getActionId() {
        return actionId;
    }

    /**
     * @return true if the popup window stays open when the item is
     * clicked.
     */
    public final boolean isSticky() {
        return sticky;
    }
}
