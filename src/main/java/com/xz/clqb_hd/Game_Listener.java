package com.xz.clqb_hd;

/**
 * What the game view asks of its host activity: ADView854.myhandler calls these on the UI thread.
 */
public interface Game_Listener {
	void gotoUrl();

	void activateGame();

	void addTech();

	void addMoney();

	void experiencePackage();

	void addBread();

	void addFruitAttribute();

	void addAniAttribute();

	void reduceManAttribute();

	void noLand();

	void updateMax();

	void tishiTech();

	void tishiPackage();

	void tishiBread();

	void sureExitGame();

	void shownull();
}
