/*
 * Finds the AM and PM labels inside the am_pm layout under a given root view. It colours the
 * chosen label with the "on" colour and the other with the "off" colour, and setVisible hides or
 * shows the whole indicator.
 */
package com.bralenia.smile.alarm;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * AM/PM indicator that highlights the selected half of the day
 * 
 */
final class AmPmToggle 
{
    private LinearLayout ampmLayout;
    private TextView amText;
    private TextView pmText;
    private int onColor;
    private int offColor;

    AmPmToggle(final View theRoot)
    {
        // The root must contain an am_pm LinearLayout holding am and pm TextViews.
        this.ampmLayout = (LinearLayout) theRoot.findViewById(R.id.am_pm);
        this.amText = (TextView) this.ampmLayout.findViewById(R.id.am);
        this.pmText = (TextView) this.ampmLayout.findViewById(R.id.pm);
        
        final Resources resources = theRoot.getResources();
        this.onColor = resources.getColor(R.color.ampm_on);
        this.offColor = resources.getColor(R.color.ampm_off);
    }

    /**
     * @param visibility visibility to set: VISIBLE or GONE
     */
    final void setVisible(final boolean visibility) {
        
        // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
        if (visibility == false)
            this.ampmLayout.setVisibility(View.GONE);
        else
            this.ampmLayout.setVisibility(View.VISIBLE);
    }

    /**
     * @param am true if AM was selected
     */
    final void setAmPmSelected(final boolean am) 
    {
        // Exactly one label gets onColor: am=true turns AM on and PM off, false does the reverse.
        this.amText.setTextColor(am ? this.onColor : this.offColor);
        this.pmText.setTextColor(am ? this.offColor : this.onColor);
    }
}
