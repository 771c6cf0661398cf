/*
 * Plays the farm and tech screens by tapping the way a player would, checking the game's statics
 * after each step. It covers plot states, money and per-plot fruit while planting and removing,
 * then tech levels and points. Flow.toMenu relaunches the game, and the farm test reads back which
 * values survive that relaunch.
 */
package com.xz.clqb_hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs under Robolectric on a landscape 854x480 mdpi screen, the size that ADView854 and Play draw
 * to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class FarmTechTest {
	/** Taps farm plot n twice: the second tap acts on it. */
	static void plot(int n) {
		// Plots lie on a three-column grid: column n % 3, row n / 3. For example, plot 5 is column
		// 2, row 1, so the tap lands at (454, 215).
		for (int i = 0; i < 2; i++)
			Play.tap(310 + n % 3 * 72, 175 + n / 3 * 40);
	}

	@Test
	public void farmBuysGrowsRemovesAndKeepsItsPlotsOverARestart() throws Exception {
		Flow.toMenu(true);
		Play.tap(54, 288);
		Flow.until(() -> ADView854.s_gameState == ADActivity.GAME_FARM);
		// Entering the farm shows two entries in the plant list. Later, removing a plant brings
		// the list back to this count.
		assertEquals(2, ADView854.s_vec_plant.size());
		int bottom = Color.rgb(219, 182, 103); // the farm's ground
		plot(2);
		assertEquals(1, ADView854.s_farmState);
		// The buy tap is made before money is set, so it leads to state 3 rather than a planting.
		Play.tap(427, 400);
		assertEquals(3, ADView854.s_farmState);
		Flow.hold(427, 240);
		assertEquals(0, ADView854.s_farmState); // the message takes the whole tap
		ADView854.s_money = 100;
		plot(2);
		Play.tap(427, 400);
		// A planting costs 18: 100 becomes 82, and plot 2's fruit slot becomes 0.
		assertEquals(82, ADView854.s_money);
		assertEquals(0, ADView854.s_farm_fruit[2][0]);
		// The newest plant is the last element of the list. The wait runs frames until its action
		// reaches PLANT_ACTION_OK.
		Plant p = (Plant) ADView854.s_vec_plant.lastElement();
		Flow.until(() -> p.m_action == ADActivity.PLANT_ACTION_OK);
		assertEquals(bottom, Play.pixel(600, 420)); // each frame starts unclipped: the panel is gone
		plot(2);
		assertEquals(2, ADView854.s_farmState);
		// Tapping a grown plot gives state 2. Two taps at this spot then clear the plot to -1 and
		// remove its plant.
		Play.tap(450, 210);
		Play.tap(450, 210);
		assertEquals(-1, ADView854.s_farm_fruit[2][0]);
		assertEquals(2, ADView854.s_vec_plant.size());
		ADView854.s_allEffort.m_count[ADActivity.EFFORT_TYPE_XYR] = 3333;
		ADView854.s_skill.upLevel(9);
		// The second planting costs another 18 (82 becomes 64). Relaunching then checks that the
		// plot, the money and the effort count are read back.
		plot(5);
		Play.tap(427, 400);
		Flow.toMenu(true);
		assertEquals(0, ADView854.s_farm_fruit[5][0]);
		assertEquals(64, ADView854.s_money);
		assertEquals(3333, ADView854.s_allEffort.m_count[ADActivity.EFFORT_TYPE_XYR]);
		assertEquals(0, ADView854.s_skill.getTechLevel(9));
		assertEquals(-1, ADView854.s_skill.getTechLevel(8));
	}

	@Test
	public void techUpgradesUntilFullAndTipsWhenPointsRunOut() throws Exception {
		Flow.toBattle(1);
		// One tech point is set before the game enters the tech screen through GAME_UNLOADGAME.
		ADView854.s_tech_num = 1;
		ADView854.setGameState(ADActivity.GAME_UNLOADGAME);
		Flow.until(() -> ADView854.s_gameState == ADActivity.GAME_TECH);
		Play.tap(30, 460);
		Play.tap(482, 297);
		Play.tap(482, 297);
		Play.frames(1);
		assertEquals(0, ADView854.s_skill.getTechLevel(0));
		assertEquals(0, ADView854.s_tech_num);
		// The drawn pixel must match the leaf image at (30,10), showing the upgraded tech on
		// screen.
		assertEquals(ADView854.img_leaf.getPixel(30, 10), Play.pixel(407, 285));
		Play.tap(30, 460);
		// With no points left, the same taps give state 2, a toast and shanshuo.
		Play.tap(482, 297);
		assertEquals(2, ADView854.s_techState);
		assertTrue(ShadowToast.showedToast("科技值不够用？不要紧，商城中正在吐血大甩卖，快去看看吧！"));
		assertTrue(ADView854.shanshuo);
		Play.tap(427, 240);
		Play.tap(790, 30);
		assertEquals(99, ADView854.s_gameState);
		Flow.hold(830, 460);
		assertEquals(ADActivity.GAME_TECH, ADView854.s_gameState); // the shop's BACK is not read again as Next
		// Two more upLevel calls on tech 0 put it where the same taps give state 3, the full state
		// named by the test.
		ADView854.s_skill.upLevel(0);
		ADView854.s_skill.upLevel(0);
		Play.tap(30, 460);
		Play.tap(482, 297);
		assertEquals(3, ADView854.s_techState);
	}
}
