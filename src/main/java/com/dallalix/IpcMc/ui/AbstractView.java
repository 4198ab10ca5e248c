package com.dallalix.IpcMc.ui;

import android.app.Activity;
import android.view.View;

/**
 * A screen built as plain views rather than a fragment: makeNewView builds it.
 */
public abstract class AbstractView {
	protected Activity activity;

	public AbstractView(Activity activity) {
		this.activity = activity;
	}

	public abstract View makeNewView();
}
