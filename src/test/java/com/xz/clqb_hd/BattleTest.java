/*
 * Drives the game through taps, touches and frames under Robolectric on an 854x480 landscape
 * screen, then checks battle state held in ADView854's statics. Each test first brings the game to
 * the menu or to a level-1 battle. Setting ADView854.s_random to a fixed seed makes the miss, crit
 * and dizzy rolls of t_Random repeat from run to run. Humans and animals added or changed directly
 * test Human.hurt and Animal.act by themselves, without waiting for waves.
 */
package com.xz.clqb_hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class BattleTest {
	static Animal animal(int i) {
		return (Animal) ADView854.s_vec_animal.elementAt(i);
	}

	@Test
	public void tutorialPlaysToItsWinAndTheTechScreen() throws Exception {
		Flow.toMenu(true);
		ADView854.s_random = new Random(1);
		Play.tap(54, 122);
		Flow.until(() -> ADView854.s_gameState == 4 && ADView854.spx_dear.getAction() == 1);
		assertEquals(2, ADView854.music_id);
		Play.tap(427, 240);
		Play.frames(1);
		Play.tap(427, 240);
		Flow.until(() -> ADView854.s_inGame_state == ADActivity.IN_WAR);
		for (int i = 0; i < 7; i++)
			Play.tap(300, 300);
		Flow.place(0, 0, 0);
		Play.frames(1);
		assertEquals(4, ADView854.s_vec_animal.size());
		assertEquals(5, ADView854.getBreadNum());
		Play.tap(300, 300);
		Play.tap(300, 300);
		Flow.arm(0, 0);
		assertEquals(0, animal(3).m_fruit_type);
		Play.tap(300, 300);
		Play.tap(300, 300);
		assertEquals(13, ADView854.s_teachStep);
		Flow.until(() -> ADView854.s_teachStep == 14);
		assertTrue(ADView854.s_copy_fruit[0] < 10);
		Play.tap(300, 300);
		assertEquals(ADActivity.IN_WIN, ADView854.s_inGame_state);
		assertEquals(3, ADView854.music_id);
		Play.frames(20);
		Play.tap(427, 240);
		Flow.until(() -> ADView854.s_gameState == ADActivity.GAME_TECH);
		assertEquals(1, ADView854.s_level);
		assertEquals(1, ADView854.s_tech_num);
		assertTrue(ADView854.s_money >= 10 && ADView854.s_money < 20);
		assertTrue(ADView854.s_allEffort.getEffortOpen(ADActivity.EFFORT_TYPE_CCSG));
	}

	@Test
	public void secondNewGameAsksFirst() throws Exception {
		Flow.toMenu(true);
		ADView854.my_count = 1;
		Play.tap(54, 122);
		Play.frames(1);
		assertEquals(ADActivity.start_second, ADView854.s_gameState);
		Play.tap(830, 460);
		assertEquals(ADActivity.GAME_MENU, ADView854.s_gameState);
		Play.tap(54, 122);
		Play.frames(1);
		Play.tap(30, 460);
		assertEquals(ADActivity.GAME_LOAD_INGAME_FIRST, ADView854.s_gameState);
	}

	/** Level 1 with bread and apples to spare: every lane armed holds, a bare lane is lost. */
	static int level1(int lanes) throws Exception {
		Flow.toBattle(1);
		ADView854.s_random = new Random(7);
		ADView854.s_copy_fruit[4] = 1000;
		ADView854.s_copy_fruit[0] = 500;
		for (int row = 0; row < lanes; row++)
			for (int col = 3; col < 5; col++) {
				Flow.place(0, row, col);
				Flow.arm(row, col);
			}
		Flow.until(() -> ADView854.s_inGame_state >= ADActivity.IN_WIN);
		return ADView854.s_inGame_state;
	}

	@Test
	public void levelOneIsWonWithEveryLaneArmed() throws Exception {
		assertEquals(ADActivity.IN_WIN, level1(3));
		assertTrue(ADView854.s_copy_fruit[0] < 500);
		assertTrue(ShadowToast.showedToast("鉴于你的出色表现，丛林商城中为您准备了体验大礼包，试一试不同水果的威力吧！"));
	}

	@Test
	public void levelOneIsLostWithABareLane() throws Exception {
		// With one lane armed, a logger in a bare lane walks past ANI_START_X-MAP_BIGSIZE during
		// IN_WAR, and Human.act then sets IN_FAILED.
		assertEquals(ADActivity.IN_FAILED, level1(1));
		assertEquals(4, ADView854.music_id);
	}

	/** The rules the battle rests on, in a level-1 war whose waves are stopped. */
	@Test
	public void battleRules() throws Exception {
		Flow.toBattle(1);
		ADView854.countStop(2);
		ADView854.s_copy_fruit[4] = 1000;
		ADView854.s_copy_fruit[1] = 0;
		Flow.place(0, 0, 4);
		Play.tap(72 + 4 * 64, 147);
		Play.tap(712, 450);
		Play.tap(427, 400);
		Animal panda = animal(3);
		// The panda holds watermelons while s_copy_fruit[1] is 0, so Animal.act never starts an
		// attack for it: m_shot stays false and the logger facing it keeps its 110 hp.
		assertEquals(ADActivity.FRUIT_TYPE_WATER_MELON, panda.m_fruit_type);
		// A hamster needs no fruit, so the logger in its lane is beaten even with no watermelons
		// left.
		Flow.place(4, 1, 4);
		Human walker = new Human(0, 0, 1), beaten = new Human(0, 0, 2);
		ADView854.s_vec_human.addElement(walker);
		ADView854.s_vec_human.addElement(beaten);
		Flow.until(() -> walker.m_action % 3 == ADActivity.MAN_ACTION_ATTACK);
		assertEquals(110, walker.m_hp);
		assertFalse(panda.m_shot);
		Flow.until(() -> beaten.m_hp < 110);
		assertEquals(0, ADView854.s_copy_fruit[1]);
		// miss, crit (twice the blow, effort 8) and dizzy (it stops walking)
		Human man = new Human(0, 0, 3);
		// A miss returns before any damage is dealt, so hp stays at 110 and no crit is counted.
		man.m_miss = 100;
		man.hurt(50, 0, 0, -1);
		assertEquals(ADActivity.MAN_SPE_MISS, man.m_spe);
		assertEquals(110, man.m_hp);
		man.m_miss = 0;
		// The expected values fix the defence at 1. A blow of 21 leaves 20, doubled by the crit to
		// 40, so hp goes from 110 to 70. The next blow of 11 takes 10, leaving 60.
		man.hurt(21, 100, 0, -1);
		assertEquals(ADActivity.MAN_SPE_CRIT, man.m_spe);
		assertEquals(70, man.m_hp);
		assertEquals(1, ADView854.s_allEffort.m_temp[ADActivity.EFFORT_TYPE_XYR]);
		man.hurt(11, 0, 100, -1);
		assertEquals(60, man.m_hp);
		// The logger goes into the list only now, so updateMan runs for it. Thirty frames fall
		// inside DIZZY_FRAMES (40), so act keeps returning before the walking step and m_x does
		// not change.
		ADView854.s_vec_human.addElement(man);
		int x = man.m_x;
		Play.frames(30);
		assertEquals(x, man.m_x);
		man.hurt(100, 0, 0, ADActivity.EFFORT_TYPE_PGDR);
		// m_dead is set only when the MAN_ACTION_DEAD animation ends in updateMan. The effort
		// passed to the killing blow is counted in m_temp.
		Flow.until(() -> man.m_dead);
		assertEquals(1, ADView854.s_allEffort.m_temp[ADActivity.EFFORT_TYPE_PGDR]);
		// a dead animal is revived by dragging a head onto it, maybe as another animal
		panda.hurt(1000);
		assertTrue(panda.m_dead);
		int bread = ADView854.getBreadNum();
		Flow.place(1, 0, 4);
		// Revival goes through reCreatAni, which clears m_dead, takes the new type and resets hp.
		assertFalse(panda.m_dead);
		assertEquals(ADActivity.ANI_TYPE_JOCKO, panda.m_type);
		assertEquals(bread - ADActivity.ANI_PRICE[1], ADView854.getBreadNum());
		// the confirm key buys the held head at the hand for its price, once
		Play.touch(MotionEvent.ACTION_DOWN, 466, 448);
		Play.touch(MotionEvent.ACTION_MOVE, 72 + 3 * 64, 147 + 2 * 64);
		int animals = ADView854.s_vec_animal.size();
		bread = ADView854.getBreadNum();
		Play.view.keyPressed(5);
		Play.frames(1);
		assertEquals(animals + 1, ADView854.s_vec_animal.size());
		// The price charged is ANI_PRICE[0], so the head held at the bar is type 0's.
		assertEquals(bread - ADActivity.ANI_PRICE[0], ADView854.getBreadNum());
	}

	@Test
	public void pauseMenu() throws Exception {
		Flow.toBattle(1);
		Play.frames(30);
		Play.tap(30, 460);
		assertEquals(ADActivity.IN_MENU, ADView854.s_inGame_state);
		Play.frames(10);
		assertEquals(0, ADView854.s_allTimer[2]);
		Play.tap(427, 105);
		assertEquals(ADActivity.IN_WAR, ADView854.s_inGame_state);
		assertEquals(ADView854.counter_2 + 1, ADView854.s_allTimer[2]);
		Play.tap(30, 460);
		Play.tap(427, 159);
		assertEquals(ADActivity.IN_HELP, ADView854.s_inGame_state);
		Play.tap(830, 460);
		assertEquals(ADActivity.IN_MENU, ADView854.s_inGame_state);
		Play.tap(427, 213);
		// The same spot toggles the sound: the first tap stops the music and the second starts it
		// again.
		assertEquals(1, ADView854.s_sound);
		assertFalse(GameSound.mp_Game.isPlaying());
		Play.tap(427, 213);
		assertTrue(GameSound.mp_Game.isPlaying());
		Play.tap(427, 321);
		assertTrue(Play.dialog().isShowing());
		Play.button("negative");
		Play.tap(427, 267);
		Flow.until(() -> ADView854.s_gameState == ADActivity.GAME_MENU);
	}

	@Test
	public void breadShortTipShowsOnce() throws Exception {
		Flow.toBattle(1);
		for (int i = 0; i < 2; i++) {
			Flow.place(3, 0, 0);
			assertEquals(3, ADView854.s_shop_state);
			Play.tap(427, 240);
		}
		assertEquals(1, ShadowToast.shownToastCount());
		// The toast count stays at 1 after two tries, and the animal count stays at 3, so neither
		// placement went through.
		assertEquals(3, ADView854.s_vec_animal.size());
	}
}
