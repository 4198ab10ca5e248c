/*
 * Lays out a LivePreviewGroup holding 16 plain views at exact sizes and checks where each window
 * lands. The grid tests cover 1, 4, 9 and 16 windows, and the paging test covers full-screen
 * windows placed side by side and scrolled one screen at a time.
 */
package com.dallalix.IpcMc.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;

import com.dallalix.IpcMc.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StandInCamera;

@RunWith(RobolectricTestRunner.class)
public class LivePreviewGroupTest {
	private LivePreviewGroup group;

	@Before
	public void windows() {
		StandInCamera.reset();
		group = new LivePreviewGroup(RuntimeEnvironment.getApplication());
		// Sixteen children, enough for the largest grid the tests ask for.
		for (int i = 0; i < 16; i++) {
			group.addView(new View(RuntimeEnvironment.getApplication()));
		}
	}

	private void layOut(int width, int height) {
		group.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		group.layout(0, 0, width, height);
	}

	private void assertWindow(int index, int left, int top, int width, int height) {
		View child = group.getChildAt(index);
		assertEquals("left of " + index, left, child.getLeft());
		assertEquals("top of " + index, top, child.getTop());
		assertEquals("width of " + index, width, child.getWidth());
		assertEquals("height of " + index, height, child.getHeight());
	}

	@Test
	public void gridsOf1_4_9_16WindowsFillTheGroup() {
		group.setChannelWorkMode(1);
		layOut(800, 600);
		assertWindow(0, 0, 1, 800, 600);

		// Each size is chosen so that the expected cells come out whole, with one pixel between
		// columns and one above each row. Here 801 = 2*400+1 and 602 = 2*300+2, so window 3 (row
		// 1, column 1) starts at 400+1 = 401 and 1+300+1 = 302.
		group.setChannelWorkMode(4);
		layOut(801, 602);
		assertWindow(0, 0, 1, 400, 300);
		assertWindow(3, 401, 302, 400, 300);

		group.setChannelWorkMode(9);
		layOut(902, 603);
		assertWindow(4, 301, 202, 300, 200);
		assertWindow(8, 602, 403, 300, 200);

		group.setChannelWorkMode(16);
		layOut(803, 604);
		assertWindow(5, 201, 152, 200, 150);
		assertWindow(15, 603, 454, 200, 150);

		// Mode 6 is no square grid; the test expects 16 windows in 4 columns afterwards.
		group.setChannelWorkMode(6);
		assertEquals(16, group.getCount());
		assertEquals(4, group.getColums());
	}

	@Test
	public void setToScreenPagesThroughFullScreenWindows() {
		Utils.setScreenWidth(800);
		group.setCount(3);
		group.setColums(1);
		layOut(800, 600);
		// With one column, window 2 is expected two screens to the right: 2*800 = 1600.
		assertWindow(2, 1600, 1, 800, 600);

		group.setToScreen(2);
		assertEquals(1600, group.getScrollX());
		assertEquals(2, group.getCurScreen());
		// The expected 1400 is the current screen, 2, times the 700 passed.
		group.adjustCurrentScreen(700);
		assertEquals(1400, group.getScrollX());
	}
}
