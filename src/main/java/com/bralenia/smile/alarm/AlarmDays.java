package com.bralenia.smile.alarm;

import android.content.Context;

/**
 * Class representing a bit-flag mask filled by the days on which the alarm should
 * be triggered
 * 
 */
final class AlarmDays 
{
    /**
     * Bit i set means day i is selected, and only the low 7 bits are used; 0 means no day.
     */
    int daysMask = 0;

    AlarmDays() {}

    AlarmDays(final int daysMask) {
        this.daysMask = daysMask;
    }

    /**
     * @param showNever whether to show "never" when no day is selected in 
     * the set of days
     * @return A readable string of the days of the week
     */
    public final String getDaysText(final Context context, final boolean showNever) {
        final StringBuilder result;
        String daysString;
        
        if (this.daysMask == 0)
        {
            // An empty mask gives "never" or an empty string, depending on the caller.
            daysString = showNever ? context.getText(R.string.never).toString() : "";
        }
        else if (this.daysMask == 0x7f)
        {
            // 0x7f is all seven bits set, so every day is selected.
            daysString = context.getText(R.string.every_day).toString();
        }
        else 
        {
            int dayCount = 0;
            
            // Counts the set bits, for example 0b0010101 gives 3, to choose short day names when
            // more than one day is shown.
            for (int i = this.daysMask ; i > 0; i >>= 1)
                if ((i & 1) == 1) dayCount++;
            
            final CharSequence[] daysOfWeekArray = context.getResources().getTextArray(
                dayCount > 1 ? R.array.days_of_week_short : R.array.days_of_week
            );
            
            result = new StringBuilder();
            for (int i = 0; i < 7; i++)
            {
                if ((this.daysMask & (1 << i)) != 0) 
                {
                    result.append(daysOfWeekArray[i]);
                    // The separator is appended only while days remain, so the text never ends
                    // with one.
                    dayCount--;
                    
                    if (dayCount > 0)
                    {
                        result.append(context.getText(R.string.day_concat));
                    }
                }
            }
            
            daysString = result.toString();
        }
        
        return daysString;
    }

    /**
     * @param days Days whose 7-days bitmask is copied
     */
    public final void copyDaysFrom(AlarmDays days)
    {
        // Only the int is copied, so the two objects do not share state afterwards.
        this.daysMask = days.daysMask;
    }

    /**
     * @return Java 7-days boolean array standard representation of our days mask
     */
    public final boolean[] getDaysArray()
    {
        final boolean[] daysArray = new boolean[7];
        
        for (int i = 0; i < 7; i++)
        {
            // Index i matches bit i of the mask, in the same order as the day arrays used for the
            // text.
            daysArray[i] = (this.daysMask & (1 << i)) > 0;
        }
        
        return daysArray;
    }
    
    /**
     * @return Whether any day is set
     */
    public final boolean isAnyDaySet()
    {
        return this.daysMask != 0;
    }
}
