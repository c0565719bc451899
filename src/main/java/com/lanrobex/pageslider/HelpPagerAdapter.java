/*
 * Supplies the help pager's pages: each position becomes a TestFragment showing the drawable at
 * that index, with a title taken from TITLES.
 */
package com.lanrobex.pageslider;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bralenia.smile.alarm.R;

final class HelpPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Its length of six fixes the page count, so it must stay in step with imageResources, which
	 * getItem indexes directly.
	 */
	protected static final String[] TITLES = new String[]{"This" , "Is", "A", "Test","Test","Test" };
	private int[] imageResources = {
			R.drawable.pagerpage1,
			R.drawable.pagerpage2,
			R.drawable.pagerpage3,
			R.drawable.pagerpage4,
			R.drawable.pagerpage5,
			R.drawable.pagerpage6
	};
    private int count = TITLES.length;

    public HelpPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final Fragment getItem(int position) {
    	return new TestFragment(imageResources[position]); 
    }

    @Override
    public final int getCount() {
        return count;
    }
    
    @Override
    public final CharSequence getPageTitle(int position) {
      // The modulo keeps any position inside the array, for example position 7 gives 7 % 6 = 1,
      // "Is".
      return TITLES[position % TITLES.length];
    }
}
