/*
 * Subclasses build their screen's views in makeNewView. The constructor ignores its activity.
 */
package com.dallalix.IpcMc.ui;

import android.app.Activity;
import android.view.View;

/**
 * A screen built as plain views rather than a fragment: makeNewView builds it.
 */
public abstract class AbstractView {
	public AbstractView(Activity activity) {
	}

	public abstract View makeNewView();
}
