/*
 * Click handler for the last help page: it finishes the fragment's host activity, then starts the
 * Help activity using that same activity as context.
 */
package com.lanrobex.pageslider;

import android.content.Intent;
import android.view.View;

import com.example.gallery.Help;

final class FinishClickListener implements View.OnClickListener {
	final TestFragment fragment;

	FinishClickListener(TestFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View paramView) {
		fragment.getActivity().finish();
		fragment.startActivity(new Intent(fragment.getActivity(), Help.class));
	}
}
