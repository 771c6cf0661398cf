package com.xz.clqb_hd;

import android.view.MotionEvent;
import java.util.function.BooleanSupplier;

/** Test-side shortcuts through the game's own screens, on top of the Play host. */
class Flow {
	/** Frames until c holds; fails after 6000 frames (about five minutes of play). */
	static void until(BooleanSupplier c) {
		for (int i = 0; !c.getAsBoolean(); i++) {
			if (i > 6000)
				throw new AssertionError("never reached");
			Play.frames(1);
		}
	}

	/** Launch, the logo, the sound prompt (left soft key: on, right: off), the splash skipped. */
	static ADActivity toMenu(boolean sound) throws Exception {
		ADActivity a = Play.launch();
		until(() -> ADView854.s_gameState == 1);
		Play.tap(sound ? 30 : 830, 460);
		until(() -> ADView854.s_gameState == 2);
		Play.frames(2);
		Play.tap(830, 460);
		until(() -> ADView854.s_gameState == 3);
		return a;
	}

	/** A save at the given level, the menu's Continue, the intro and talk tapped through, to the war. */
	static ADActivity toBattle(int level) throws Exception {
		ADActivity a = toMenu(true);
		ADView854.s_level = level;
		ADView854.shared(true, 0);
		Play.tap(54, 205);
		until(() -> ADView854.s_gameState == 4 && ADView854.spx_dear.getAction() == 1);
		Play.tap(427, 240);
		Play.frames(1);
		Play.tap(427, 240);
		until(() -> ADView854.s_inGame_state == ADActivity.IN_WAR);
		return a;
	}

	/** Finger down, two frames, finger up: a tap as long as a finger's in real time. */
	static void hold(int x, int y) {
		Play.touch(MotionEvent.ACTION_DOWN, x, y);
		Play.frames(2);
		Play.touch(MotionEvent.ACTION_UP, x, y);
		Play.idle();
	}

	/** Drags animal head i (bottom right) onto field cell (row, column). */
	static void place(int i, int row, int col) {
		Play.drag(466 + i * 84, 448, 72 + col * 64, 147 + row * 64);
	}

	/** Taps the animal at (row, column), then the buy area: it takes the shown fruit, apples first. */
	static void arm(int row, int col) {
		Play.tap(72 + col * 64, 147 + row * 64);
		Play.tap(427, 400);
	}
}
