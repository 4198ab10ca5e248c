/*
 * Draws an ImageTextButton into a bitmap and checks every pixel. Inside the icon's box (centred
 * horizontally, starting at the top), the drawn pixels must equal the decoded icon's pixels. Any
 * other visible pixel must lie below the icon, and at least one must exist, namely the text.
 */
package com.dallalix.TimePicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;

import com.dallalix.IpcMc.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.StandInCamera;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageTextButtonTest {
	private static final int SIZE = 120;
	private Context context;

	@Before
	public void start() {
		StandInCamera.reset();
		context = RuntimeEnvironment.getApplication();
	}

	/** Draws a button with the text "Go" and checks that it shows the icon centred on top, the text below it. */
	private void assertIconAboveText(ImageTextButton button, int iconId) {
		// Without a background, the only non-transparent pixels left are the icon's and the
		// text's.
		button.setBackground(null);
		button.setText("Go");
		button.setTextColor(Color.RED);
		button.measure(MeasureSpec.makeMeasureSpec(SIZE, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(SIZE, MeasureSpec.EXACTLY));
		button.layout(0, 0, SIZE, SIZE);
		Bitmap drawn = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
		button.draw(new Canvas(drawn));

		Bitmap icon = BitmapFactory.decodeResource(context.getResources(), iconId);
		// Horizontal centring: a 48-pixel icon, for example, would start at (120-48)/2 = 36.
		int left = (SIZE - icon.getWidth()) / 2;
		int textBelow = 0;
		for (int y = 0; y < SIZE; y++) {
			for (int x = 0; x < SIZE; x++) {
				boolean inIcon = y < icon.getHeight() && x >= left && x < left + icon.getWidth();
				if (inIcon) {
					// An exact match means the icon must be drawn unscaled, from the top edge.
					assertEquals(icon.getPixel(x - left, y), drawn.getPixel(x, y));
				} else if (Color.alpha(drawn.getPixel(x, y)) != 0) {
					assertTrue("text beside the icon at " + x + "," + y, y >= icon.getHeight());
					textBelow++;
				}
			}
		}
		assertTrue(textBelow > 0);
	}

	@Test
	public void drawsTheIconOfItsLayoutAboveItsText() {
		// The button is inflated from the scan screen's layout, whose icon the test expects to be
		// ic_menu_revert.
		View scan = LayoutInflater.from(context).inflate(R.layout.codescan_fragment, null);
		assertIconAboveText((ImageTextButton) scan.findViewById(R.id.btn_back_codescan), android.R.drawable.ic_menu_revert);
	}

	@Test
	public void drawsThePlaceholderIconWhenNoneIsGiven() {
		// An empty attribute set gives the button no icon, so the test expects ic_launcher in its
		// place.
		assertIconAboveText(new ImageTextButton(context, Robolectric.buildAttributeSet().build()), R.drawable.ic_launcher);
	}
}
