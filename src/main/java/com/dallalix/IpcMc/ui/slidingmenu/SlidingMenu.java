/*
 * Stacks two full-size children in a FrameLayout: the menu at index 0, drawn first, and the
 * content above it. showMenu and showContent only flip mMenuShowing, the menu's visibility and the
 * content's translation and alpha, with no animation. While the menu shows, dispatchDraw adds the
 * shadow. Fade and shadow settings take effect at the next showMenu or draw; setBehindOffset also
 * relayouts the menu at once.
 */
package com.dallalix.IpcMc.ui.slidingmenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A menu that lies behind the content: showing it slides the content to the right, leaving
 * behindOffset pixels of the content in view.
 */
public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int TOUCHMODE_MARGIN = 0;

	private View mMenu;
	private View mContent;
	private boolean mMenuShowing = false;
	private int mMode = LEFT;
	private int mBehindOffset = 0;
	private int mShadowWidth = 0;
	private Drawable mShadowDrawable;
	private boolean mFadeEnabled = false;
	private float mFadeDegree = 0f;
	private float mBehindScrollScale = 0f;
	private int mTouchModeAbove = TOUCHMODE_MARGIN;

	public SlidingMenu(Context context) {
		super(context);
	}

	public void setMenu(View menu) {
		if (mMenu != null) {
			removeView(mMenu);
		}
		mMenu = menu;
		LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		lp.rightMargin = mBehindOffset;
		// Index 0 keeps the menu under the content even if the content was added first, and the
		// right margin makes the menu end where the shifted content begins.
		addView(mMenu, 0, lp);
		mMenu.setVisibility(mMenuShowing ? View.VISIBLE : View.INVISIBLE);
	}

	public void setContent(View content) {
		if (mContent != null) {
			removeView(mContent);
		}
		mContent = content;
		addView(mContent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setMode(int mode) {
		mMode = mode;
	}

	public void setShadowWidth(int pixels) {
		mShadowWidth = pixels;
	}

	public void setShadowDrawable(int resId) {
		mShadowDrawable = getContext().getResources().getDrawable(resId);
	}

	public void setBehindOffset(int pixels) {
		mBehindOffset = pixels;
		if (mMenu != null) {
			((LayoutParams) mMenu.getLayoutParams()).rightMargin = pixels;
			mMenu.requestLayout();
		}
	}

	public void setFadeEnabled(boolean enabled) {
		mFadeEnabled = enabled;
	}

	public void setFadeDegree(float degree) {
		mFadeDegree = degree;
	}

	public void setBehindScrollScale(float scale) {
		mBehindScrollScale = scale;
	}

	public void setTouchModeAbove(int mode) {
		mTouchModeAbove = mode;
	}

	public boolean isMenuShowing() {
		return mMenuShowing;
	}

	public void showMenu() {
		mMenuShowing = true;
		if (mMenu != null) {
			mMenu.setVisibility(View.VISIBLE);
		}
		if (mContent != null) {
			// Falls back to the screen width before the first layout, when getWidth is 0. With
			// width 1280 and offset 200 the content moves 1080 pixels right, leaving its left 200
			// pixels showing at the right edge beside a menu 1080 wide.
			int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
			mContent.setTranslationX(width - mBehindOffset);
			// The content that stays in view is dimmed by the fade degree.
			mContent.setAlpha(mFadeEnabled ? 1f - mFadeDegree : 1f);
		}
		invalidate();
	}

	public void showContent() {
		mMenuShowing = false;
		if (mContent != null) {
			mContent.setTranslationX(0);
			mContent.setAlpha(1f);
		}
		if (mMenu != null) {
			mMenu.setVisibility(View.INVISIBLE);
		}
		invalidate();
	}

	public void toggle() {
		if (mMenuShowing) {
			showContent();
		} else {
			showMenu();
		}
	}

	@Override
	protected void dispatchDraw(android.graphics.Canvas canvas) {
		super.dispatchDraw(canvas);
		// The shadow falls on the menu, along the left edge of the content.
		if (mMenuShowing && mShadowDrawable != null && mContent != null) {
			// Drawn after the children, so it lies over the menu in the strip just left of the
			// content's edge; with translation 1080 and shadow width 20 it spans 1060 to 1080.
			int left = (int) mContent.getTranslationX() - mShadowWidth;
			mShadowDrawable.setBounds(left, 0, left + mShadowWidth, getHeight());
			mShadowDrawable.draw(canvas);
		}
	}
}
