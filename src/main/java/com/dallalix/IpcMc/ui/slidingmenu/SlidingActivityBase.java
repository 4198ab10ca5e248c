/*
 * Declares what an activity hosting a SlidingMenu provides: setting the behind view from a
 * resource, a view or a view with layout params, getting the menu, and showing, hiding or toggling
 * it.
 */
package com.dallalix.IpcMc.ui.slidingmenu;

import android.view.View;
import android.view.ViewGroup;

public interface SlidingActivityBase {

	public void setBehindContentView(int resId);

	public void setBehindContentView(View view);

	public void setBehindContentView(View view, ViewGroup.LayoutParams layoutParams);

	public SlidingMenu getSlidingMenu();

	public void toggle();
	
	public void showSecondaryMenu();

	public void showMenu();
	
	public void showContent();

	public void setSlidingActionBarEnabled(boolean slidingActionBarEnabled);

}
