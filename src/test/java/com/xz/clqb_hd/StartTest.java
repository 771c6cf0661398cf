/*
 * Checks start-up and the menu's system actions through Play and Flow: the logo, the sound prompt
 * and music across pause and focus, a second screen width, the sound setting, an unpaid purchase,
 * the exit dialog and the more-games intent.
 */
package com.xz.clqb_hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Runs under Robolectric on a landscape 854x480 mdpi screen, and one test overrides the width.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class StartTest {
	@Test
	public void startReachesTheMenuWithItsMusic() throws Exception {
		Play.launch();
		Play.frames(2);
		assertEquals(ADActivity.GAME_LOGO, ADView854.s_gameState);
		// -1 is 0xFFFFFFFF, an opaque white pixel, in the top-left corner of the logo frame.
		assertEquals(-1, Play.pixel(2, 2));
		Flow.until(() -> ADView854.s_gameState == ADActivity.GAME_SOUND);
		Play.tap(30, 460);
		Play.frames(1);
		assertEquals(1, ADView854.music_id);
		Play.tap(830, 460);
		Flow.until(() -> ADView854.s_gameState == ADActivity.GAME_MENU);
		Play.frames(1);
		// The xuan[0] pixel at (54,26) appears on screen at (54,122), so that image is drawn with
		// its top-left at (0,96).
		assertEquals(ADView854.xuan[0].getPixel(54, 26), Play.pixel(54, 122));
		assertEquals(0, ADView854.music_id);
		assertTrue(GameSound.mp_Game.isPlaying());
		Play.ctl.pause();
		assertFalse(GameSound.mp_Game.isPlaying());
		Play.act.onWindowFocusChanged(true);
		assertTrue(GameSound.mp_Game.isPlaying());
		// A second focus change must keep the running game thread rather than start another.
		Thread loop = ADView854.gameThread;
		Play.act.onWindowFocusChanged(true);
		assertSame(loop, ADView854.gameThread);
	}

	@Test
	@Config(qualifiers = "w720dp-h480dp-land-mdpi")
	public void aScreenOfAnotherWidthStartsTheGameToo() throws Exception {
		Play.launch();
		Play.frames(2);
		assertEquals(ADActivity.GAME_LOGO, ADView854.s_gameState);
	}

	@Test
	public void soundOffKeepsTheMusicStoppedUntilTheSettingTurnsItOn() throws Exception {
		Flow.toMenu(false);
		assertFalse(GameSound.mp_Game.isPlaying());
		// The settings entry reopens GAME_SOUND. Choosing the left key there sets s_sound to 0 and
		// starts the music.
		Play.tap(800, 165);
		assertEquals(ADActivity.GAME_SOUND, ADView854.s_gameState);
		Play.tap(30, 460);
		assertEquals(0, ADView854.s_sound);
		assertTrue(GameSound.mp_Game.isPlaying());
		Play.tap(830, 460);
		assertEquals(ADActivity.GAME_MENU, ADView854.s_gameState);
	}

	@Test
	public void unpaidPurchaseChangesNothing() throws Exception {
		Flow.toMenu(true);
		// Handler message 3 sends one charging request. Its unpaid answer adds no money.
		ADView854.myhandler.sendEmptyMessage(3);
		Play.idle();
		assertEquals(1, Play.answered.size());
		assertFalse(ADActivity.is_add_money);
		assertEquals(0, ADView854.s_money);
	}

	@Test
	public void exitAsksFirstFromTheMenuAndTheBackKey() throws Exception {
		Flow.toMenu(true);
		Play.tap(800, 414);
		assertTrue(Play.dialog().isShowing());
		Play.button("negative");
		// After the dialog is dismissed, the back key opens it again, and the state stays on the
		// menu.
		Play.back();
		assertTrue(Play.dialog().isShowing());
		assertEquals(ADActivity.GAME_MENU, ADView854.s_gameState);
	}

	@Test
	public void moreGamesOpensItsAddress() throws Exception {
		Flow.toMenu(true);
		ADView854.myhandler.sendEmptyMessage(0);
		Play.idle();
		// Handler message 0 starts an ACTION_VIEW intent carrying a web address.
		Intent i = shadowOf(Play.act).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://wapgame.189.cn", i.getDataString());
	}
}
