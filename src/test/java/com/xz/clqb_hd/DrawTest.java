/*
 * Checks three low-level rules on a launched game: where Graphics puts an image for a given anchor
 * and how setClip and translate combine, how SpriteX.nextFrame2 holds on the last frame of an
 * action, and that ADUI.drawOpenScreen reports done exactly when its timer reaches
 * UI_SCREEN_OPEN_TIME. Play.launch runs first in each test so the game's statics and assets are
 * set up.
 */
package com.xz.clqb_hd;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rules the jobs rest on: J2ME anchors and clips, the end of an action, the transition time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class DrawTest {
	/**
	 * RED and BLUE are opaque ARGB values. They are compared against pixels of ARGB_8888 bitmaps,
	 * which start fully transparent, so 0 means nothing was drawn there.
	 */
	static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF;

	@Test
	public void anchorsAndClip() throws Exception {
		Play.launch();
		Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		Bitmap img = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		img.eraseColor(RED);
		Graphics g = new Graphics(new Canvas(b));
		g.drawImage(img, 20, 20, 3); // HCENTER|VCENTER: 18..21
		// The pixels at 17 and 22 stay 0, so the four-pixel image covers exactly 18..21 on each
		// axis: 20 - 4/2 = 18.
		assertEquals(RED, b.getPixel(18, 18));
		assertEquals(RED, b.getPixel(21, 21));
		assertEquals(0, b.getPixel(17, 18));
		assertEquals(0, b.getPixel(22, 21));
		g.drawImage(img, 10, 10, 8 | 64); // RIGHT|BASELINE (= BOTTOM for images): 6..9
		assertEquals(RED, b.getPixel(6, 6));
		assertEquals(RED, b.getPixel(9, 9));
		// With a right and bottom anchor the point itself is one past the image, so (10,10) stays
		// empty.
		assertEquals(0, b.getPixel(10, 10));
		// setClip replaces the clip; plain RGB is opaque; translate moves the clip too
		g.setClip(0, 0, 5, 5);
		// The earlier clip at the origin must be replaced rather than intersected, or nothing
		// would show at 30..34. Pixel (2,2) later confirms it got no paint.
		g.translate(10, 0);
		g.setClip(20, 30, 5, 5); // 30..34, 30..34
		// The colour has no alpha byte, yet the fill must read back as the opaque BLUE 0xFF0000FF.
		g.setColor(0x0000FF);
		// After the translate, x -10 maps to device 0, so the fill covers the whole 40x40 bitmap
		// and only the clip limits it.
		g.fillRect(-10, 0, 40, 40);
		assertEquals(BLUE, b.getPixel(30, 30));
		assertEquals(BLUE, b.getPixel(34, 34));
		assertEquals(0, b.getPixel(29, 30));
		assertEquals(0, b.getPixel(35, 34));
		assertEquals(0, b.getPixel(2, 2));
		// drawRegion keeps the clip
		g.drawRegion(img, 0, 0, 4, 4, 22, 28); // 32..35 x 28..31, clipped to 32..34 x 30..31
		// Row 30 gets the image because it lies in both the image's 28..31 and the clip. Row 32
		// keeps the blue fill because the image ends at 31.
		assertEquals(RED, b.getPixel(32, 30));
		assertEquals(BLUE, b.getPixel(32, 32));
		assertEquals(0, b.getPixel(35, 29));
	}

	@Test
	public void nextFrame2EndsAnAction() throws Exception {
		Play.launch();
		SpriteX s = new SpriteX("/assets/a854/321.sprite", "ji321.png");
		assertNotNull(s.m_img);
		int n = s.m_actions[0].length;
		assertTrue(n > 1);
		s.setAction(0);
		for (int i = 1; i < n; i++)
			assertFalse("step " + i, s.nextFrame2());
		assertEquals(n - 1, s.m_frame);
		assertTrue(s.nextFrame2());
		assertTrue(s.nextFrame2());
		assertEquals(n - 1, s.m_frame);
		s.nextFrame();
		assertEquals(0, s.m_frame);
	}

	@Test
	public void openScreenTakesItsTime() throws Exception {
		Play.launch();
		Graphics g = new Graphics(new Canvas(Bitmap.createBitmap(854, 480, Bitmap.Config.ARGB_8888)));
		int t = ADActivity.UI_SCREEN_OPEN_TIME;
		// The opening and the closing transition must each take exactly the same number of counter
		// steps.
		for (boolean open : new boolean[] { true, false }) {
			ADView854.countStart(5);
			while (ADView854.getTime(5) < t) {
				// The call must return false on every frame before timer 5 reaches the time, with
				// a null second argument, and true on the first frame that it does.
				assertFalse(ADUI.drawOpenScreen(g, null, 5, open));
				ADView854.countUp();
			}
			assertTrue(ADUI.drawOpenScreen(g, null, 5, open));
		}
	}
}
