/*
 * Builds and shows a popup menu of action rows anchored to a view, with an arrow pointing at the
 * anchor. addAction inflates one row per ActionItem into the tracks container and gives each row
 * an ActionClickListener holding its item index and action id. A click reports through the
 * OnActionItemClickListener and closes the menu unless the item is sticky. show measures the
 * content, places it beside the anchor (above it when there is more room there) and opens the
 * window. The dismissed flag is shared with ActionClickListener and reset on each show.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bralenia.smile.alarm.R;

import java.util.ArrayList;
import java.util.List;

public final class ActionMenu extends BasePopup implements PopupWindow.OnDismissListener {
    private DismissListener dismissListener;
    /**
     * Package-private so ActionClickListener can call it; while null, clicks report nothing.
     */
    OnActionItemClickListener listener;
    /**
     * ActionClickListener sets this just before it dismisses the menu and show clears it, so
     * onDismiss can tell a click-driven close from other closes.
     */
    boolean dismissed = false;
    private List<ActionItem> items = new ArrayList<ActionItem>();
    private LayoutInflater inflater;
    private ViewGroup tracks;
    private ImageView arrowDown;
    private ImageView arrowUp;
    private ScrollView scroller;
    /**
     * Counts items only, so it always equals the next index in items and becomes each row's item
     * index.
     */
    private int itemCount;
    /**
     * Next child index in tracks; unlike itemCount it also advances for each separator view.
     */
    private int position;
    private int popupWidth = 0;
    private View root;
    // animation selector 1..5; 5 picks the style from the arrow position
    private int animationType;
    private int orientation = LinearLayout.VERTICAL;

    public ActionMenu(Context context) {
        super(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The field initializer has already run here, so orientation's initial value decides which
        // layout is inflated.
        if (this.orientation == LinearLayout.HORIZONTAL)
            inflateLayout(R.layout.popup_horizontal);
        else
            inflateLayout(R.layout.popup_vertical);

        animationType = 5;
        itemCount = 0;
    }

    public final ActionItem getAction(int index) {
        return items.get(index);
    }

    /**
     * Looks up the views that addAction and show use (tracks, both arrows, scroller) and installs
     * root as the window content.
     */
    private void inflateLayout(int resourceId) {
        root = (ViewGroup) inflater.inflate(resourceId, null);
        tracks = (ViewGroup) root.findViewById(R.id.tracks);
        arrowDown = (ImageView) root.findViewById(R.id.arrow_down);
        arrowUp = (ImageView) root.findViewById(R.id.arrow_up);
        scroller = (ScrollView) root.findViewById(R.id.scroller);

        root.setLayoutParams(new ViewGroup.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public final void setListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The two counters drift apart once separators exist: in horizontal mode the third item gets
     * item index 2 but lands at tracks index 4, after item0, separator, item1 and separator.
     */
    public final void addAction(ActionItem action) {
        items.add(action);
        String title = action.getTitle();
        Drawable icon = action.getIcon();

        View container;

        if (this.orientation == LinearLayout.HORIZONTAL) {
            container = inflater.inflate(R.layout.action_item_horizontal, null);
        } else {
            container = inflater.inflate(R.layout.action_item_vertical, null);
        }
        ImageView img = (ImageView) container.findViewById(R.id.iv_icon);
        TextView text = (TextView) container.findViewById(R.id.tv_title);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "Byekan.ttf");
        // A null icon or title hides that view instead of leaving an empty slot.
        if (icon != null) {
            img.setImageDrawable(icon);
        } else {
            img.setVisibility(View.GONE);
        }

        if (title != null) {
            text.setText(title);
            text.setTypeface(tf);
            text.setTextColor(Color.WHITE);
            text.setTextSize(20);
        } else {
            text.setVisibility(View.GONE);
        }

        // Captured before itemCount is incremented, so the listener's index matches this item's
        // slot in items, which getAction reads on click.
        final int pos = itemCount;
        final int actionId = action.getActionId();

        container.setOnClickListener(new ActionClickListener(this, pos, actionId));
        container.setFocusable(true);
        container.setClickable(true);

        // Separators go only between rows, never before the first one, and only in horizontal
        // mode.
        if (this.orientation == LinearLayout.HORIZONTAL && itemCount != 0) {
            View separator = inflater.inflate(R.layout.horiz_separator, null);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.FILL_PARENT);
            separator.setLayoutParams(params);
            separator.setPadding(5, 0, 5, 0);

            tracks.addView(separator, position);
            position++;
        }

        tracks.addView(container, position);
        itemCount++;
        position++;
    }



    public final void show(View parent) {
        // Reapplies background, size and touch settings to the window before each show.
        preparePopup();

        dismissed = false;
        int[] location = new int[2];
        parent.getLocationOnScreen(location);

        Rect anchor = new Rect(location[0], location[1], location[0] + parent.getWidth(), location[1]
                + parent.getHeight());

        // Measures the content to learn its natural size before placing it.
        root.measure(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        int rootHeight = root.getMeasuredHeight();

        // The width comes from the first show only; later calls reuse the cached value even if
        // rows were added since.
        if (popupWidth == 0) {
            popupWidth = root.getMeasuredWidth();
        }


        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();

        int xPos, yPos;

        // Example: screen 1080 wide, anchor left 900 and width 100, popup 300. Since 900 + 300
        // overflows, xPos = 900 - (300 - 100) = 700, which lines the popup's right edge up with
        // the anchor's right edge at 1000; a negative result is clamped to 0.
        if ((anchor.left + popupWidth) > screenWidth) {
            xPos = anchor.left - (popupWidth - parent.getWidth());
            xPos = (xPos < 0) ? 0 : xPos;
        } else {
            // When it fits, a popup narrower than the anchor is centered on it; otherwise it
            // starts at the anchor's left edge.
            if (parent.getWidth() > popupWidth) {
                xPos = anchor.centerX() - (popupWidth / 2);
            } else {
                xPos = anchor.left;
            }
        }

        // Anchor center relative to the popup's left edge: in the example above, 950 - 700 = 250.
        int arrowPos = anchor.centerX() - xPos;
        int dyTop = anchor.top;
        int dyBottom = screenHeight - anchor.bottom;

        // The side with more free space wins; a tie puts the popup below.
        boolean onTop = dyTop > dyBottom;

        if (onTop) {
            // Content taller than the space above is capped by shrinking the scroller, and the
            // popup is pinned near the top of the screen.
            if (rootHeight > dyTop) {
                ViewGroup.LayoutParams l = scroller.getLayoutParams();
                l.height = dyTop - parent.getHeight();

                yPos = 15;
            } else {
                yPos = anchor.top - rootHeight;
            }
        } else {
            yPos = anchor.bottom;

            // Below the anchor the scroller is capped at the space left down to the screen bottom.
            if (rootHeight > dyBottom) {
                ViewGroup.LayoutParams l = scroller.getLayoutParams();
                l.height = dyBottom;
            }
        }

        int arrowId;

        if (onTop) {
            arrowId = R.id.arrow_down;
        } else {
            arrowId = R.id.arrow_up;
        }

        ImageView arrow;
        ImageView arrowSpaceFilter;

        if (arrowId == R.id.arrow_up) {
            arrow = arrowUp;
            arrowSpaceFilter = arrowDown;
        } else {
            arrow = arrowDown;
            arrowSpaceFilter = arrowUp;
        }

        // Both arrows are centered using the up arrow's measured width.
        int arrowWidth = arrowUp.getMeasuredWidth();


        arrow.setVisibility(View.VISIBLE);

        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) arrow.getLayoutParams();
        // With arrowPos 250 this gives a margin of 250 - arrowWidth / 2, centering the arrow on
        // the anchor's center.
        param.leftMargin = arrowPos - (arrowWidth / 2);


        // INVISIBLE rather than GONE keeps the unused arrow's space in the layout.
        arrowSpaceFilter.setVisibility(View.INVISIBLE);

        final int arrowLeft = anchor.centerX() - (arrowUp.getMeasuredWidth() / 2);

        // The constructor sets animationType to 5 and nothing shown changes it.
        switch (animationType) {
            case 1:
                window.setAnimationStyle(R.style.Animations_PopUpMenu_Right);
                break;

            case 2:
                window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right);
                break;

            case 3:
                window.setAnimationStyle(R.style.Animations_PopUpMenu_Right);
                break;

            case 4:
                window.setAnimationStyle(R.style.Animations_PopUpMenu_Right);
                break;

            case 5:
                // Quarters of the screen width decide. With width 1080 the limits are 270 and 810,
                // so an arrow at 900 falls in the right quarter, the only band that uses the
                // drop-down style when the popup is below.
                if (arrowLeft <= screenWidth / 4) {
                    window.setAnimationStyle(R.style.Animations_PopUpMenu_Right);
                } else if (arrowLeft > screenWidth / 4 && arrowLeft < (screenWidth / 4) * 3) {
                    window.setAnimationStyle(R.style.Animations_PopUpMenu_Right);
                } else {
                    window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right);
                }
                break;
        }
        // NO_GRAVITY makes xPos and yPos absolute offsets from the screen's top-left.
        window.showAtLocation(parent, Gravity.NO_GRAVITY, xPos, yPos);
    }



    @Override
    public final void onDismiss() {
        if (!this.dismissed && dismissListener != null) {
            DismissListener current = dismissListener;
        }
    }
}
