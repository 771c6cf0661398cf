/*
 * Walks the menu's Continue, the shop and the info pages by tapping, checking game state, statics
 * and the requests sent to the charging activity. Play.idle runs each activity started for result
 * and adds its intent to Play.answered. The charging activity always answers charging_res 10001,
 * so pay delivers paid answers straight to onActivityResult.
 */
package com.xz.clqb_hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Runs under Robolectric on the landscape 854x480 mdpi screen the game draws to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class MenuShopTest {
	@Test
	public void continueShowsNoRecordLoadsTheSaveOrAsksForActivation() throws Exception {
		Flow.toMenu(true);
		// Without a save, Continue raises is_draw_norecord, and a tap in the middle clears it.
		Play.tap(54, 205);
		assertTrue(ADView854.is_draw_norecord);
		Play.tap(427, 240);
		assertFalse(ADView854.is_draw_norecord);
		ADView854.s_level = 5;
		ADView854.shared(true, 0);
		Play.tap(54, 205);
		Play.idle();
		// A save at level 5 sends one charging request with this pbid. Its unpaid answer leaves
		// the game unactivated and still on the menu five frames later, while a level 4 save loads
		// directly.
		assertEquals("ZQCLQB0101", Play.answered.iterator().next().getStringExtra("pbid"));
		assertFalse(ADActivity.is_activate_game);
		Play.frames(5);
		assertEquals(ADActivity.GAME_MENU, ADView854.s_gameState);
		ADView854.s_level = 4;
		ADView854.shared(true, 0);
		Play.tap(54, 205);
		assertEquals(ADActivity.GAME_LOAD_INGAME, ADView854.s_gameState);
	}

	/** The shop from a battle: seven purchases through the billing stand-in, then back to the waves. */
	@Test
	public void shopAsksTheStandInAndOnlyAPaidAnswerApplies() throws Exception {
		Flow.toBattle(1);
		Play.frames(30);
		Play.tap(790, 30);
		assertEquals(99, ADView854.s_gameState);
		int[][] areas = { { 265, 165 }, { 265, 255 }, { 265, 345 }, { 265, 435 }, { 580, 165 }, { 580, 255 }, { 580, 345 } };
		// The four areas at x 265 send a request on a single tap. The three at x 580 first open a
		// list dialog whose item 0 is picked, giving seven requests in all.
		for (int[] a : areas) {
			Play.tap(a[0], a[1]);
			if (a[0] > 500)
				shadowOf(Play.dialog()).clickOnItem(0);
			Play.idle();
		}
		assertEquals(7, Play.answered.size());
		// All seven answers were unpaid, so tech points stay 0 and tech 7 stays at -1.
		assertEquals(0, ADView854.s_tech_num);
		assertEquals(-1, ADView854.s_skill.getTechLevel(7));
		pay("ZQCLQB0102");
		assertEquals(3, ADView854.s_tech_num);
		int bread = ADView854.getBreadNum();
		pay("ZQCLQB0105");
		// A paid 0105 answer adds 200 bread and sets skillpoint to 7.
		assertEquals(bread + 200, ADView854.getBreadNum());
		assertEquals(7, ADActivity.skillpoint);
		pay("ZQCLQB0108");
		assertEquals(0, ADView854.s_skill.getTechLevel(7));
		// After three upLevel calls on tech 4, the same purchase shows a message dialog instead of
		// sending an eighth request.
		ADView854.s_skill.upLevel(4);
		ADView854.s_skill.upLevel(4);
		ADView854.s_skill.upLevel(4);
		Play.tap(580, 255);
		shadowOf(Play.dialog()).clickOnItem(0);
		assertEquals("属性已升到最高!", shadowOf(Play.dialog()).getMessage());
		assertEquals(7, Play.answered.size());
		int counter = ADView854.counter_2;
		Play.tap(830, 460);
		assertEquals(ADActivity.GAME_INGAME, ADView854.s_gameState);
		// Leaving the shop returns to GAME_INGAME, with timer 2 set one past the counter_2 saved
		// before the tap.
		assertEquals(counter + 1, ADView854.s_allTimer[2]);
	}

	/**
	 * Sends a paid answer with the game's RequestCode and the given pbid directly to the activity.
	 * No activity is started, so Play.answered is unchanged.
	 */
	static void pay(String pbid) {
		Play.act.onActivityResult(ADActivity.RequestCode, Activity.RESULT_OK,
				new Intent().putExtra("charging_res", ADActivity.ChargSuccess).putExtra("pbid", pbid));
	}

	@Test
	public void achievementsHelpAndAboutPagesGoBackToTheMenu() throws Exception {
		Flow.toMenu(true);
		// Each row holds the menu tap's x and y, the expected game state, and the page count. For
		// example, state 6 has 10 pages, so nine next-page taps move s_menu_select from 1 to 9.
		int[][] screens = { { 800, 82, 6, 10 }, { 800, 248, 7, 4 }, { 800, 331, 8, 1 } };
		for (int[] s : screens) {
			Play.tap(s[0], s[1]);
			assertEquals(s[2], ADView854.s_gameState);
			for (int i = 1; i < s[3]; i++) {
				Play.tap(542, s[2] == 6 ? 320 : 370);
				assertEquals(i, ADView854.s_menu_select);
			}
			Play.frames(20);
			Play.tap(830, 460);
			assertEquals(ADActivity.GAME_MENU, ADView854.s_gameState);
		}
	}
}
