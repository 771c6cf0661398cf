/*
 * Hosts the game view and links it to the Android platform. onCreate picks one of four layout
 * tables by display width, loads it into static fields, builds the one ADView854 for that width
 * and routes touches through a GestureDetector, whose onScroll pans the battle map. ADView854.flag
 * links the lifecycle methods: onPause clears it, and onWindowFocusChanged starts a new game
 * thread over the view while it is clear. Purchases start through goOurpalmCharge and return in
 * onActivityResult, which sets static flags and calls back into the view.
 */
package com.xz.clqb_hd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import ourpalm.android.charging.Ourpalm_StartChargingActivity;

public class ADActivity extends Activity implements View.OnTouchListener, Game_Listener, SmsNumber,
		GestureDetector.OnGestureListener {

	/**
	 * Set to the running instance in onCreate; activateResult finishes the activity through this
	 * reference.
	 */
	static public ADActivity activity;
	/**
	 * Exactly one of these four views is created, chosen by the display width in onCreate; the
	 * others stay null. Later calls such as buyToolResult pick the field by screen_width, so the
	 * field used must match the branch that created it: 480 uses game_view, 240 uses game_view240,
	 * 800 uses game_view800 and every other width uses game_view854.
	 */
	ADView854 game_view;
	ADView854 game_view240;
	ADView854 game_view800;
	ADView854 game_view854;
	public static final int ChargSuccess = 10000;
	public static final int ChargFail = 10001;
	public static final int RequestCode = 334455;

	/**
	 * Device width as read in onCreate. For any width other than 240, 480 or 800 it is overwritten
	 * with 854 (and screen_height with 480), so after onCreate it is always one of 240, 480, 800
	 * or 854. Every width test in this class relies on that.
	 */
	static int screen_width;

	static int screen_height;

	/**
	 * Logical layout width and height. They start as a 480x320 table that the static initializers
	 * below compute from. The initData methods reassign them and then recompute each derived
	 * field, so a new field derived from them must also be recomputed in each initData method, or
	 * it keeps its 480x320 value.
	 */
	static int SCREEN_WIDTH = 480;

	static int SCREEN_HEIGHT = 320;

	/**
	 * Half sizes by shifting right one bit: 480 >> 1 = 240 and 320 >> 1 = 160.
	 */
	static int SCREEN_WIDTH_HALF = ADActivity.SCREEN_WIDTH >> 1;

	static int SCREEN_HEIGHT_HALF = ADActivity.SCREEN_HEIGHT >> 1;

	static int STR_W = 16;

	static int SCREEN_MAX_NUM = 4;

	static int SCREEN_STRSOFT_OFF = 6;

	static int SCREEN_HELP_UI = 40;

	static int SCREEN_SHAKE_SIZE = 4;

	static int SCREEN_SHAKE_DOUBLESIZE = ADActivity.SCREEN_SHAKE_SIZE << 1;

	/**
	 * The screen is split into 80-pixel cells (SCREEN_ALPHA_SIZE), counted with integer division:
	 * 480/80 = 6 by 320/80 = 4 gives 24 cells.
	 */
	static int SCREEN_ALPHA_W_NUM = ADActivity.SCREEN_WIDTH / 80;

	static int SCREEN_ALPHA_H_NUM = ADActivity.SCREEN_HEIGHT / 80;

	static int SCREEN_ALPHA_NUM = ADActivity.SCREEN_ALPHA_W_NUM * ADActivity.SCREEN_ALPHA_H_NUM;

	/**
	 * ARGB value with alpha 0x80, so it draws about half transparent.
	 */
	static final int SCREEN_ALPHA_COLOR0 = 0x80FF0000;

	static final int SCREEN_ALPHA_SIZE = 80;

	static int SECOND_UI_H = 140;

	static int SECOND_UI_V = 20;

	/**
	 * Bottom panel geometry: with a 320 height the panel starts at 320 - 140 = 180 and its text at
	 * 200; SECOND_SHIFOU_Y below is 320 - 50 - 30 = 240.
	 */
	static int SECOND_END_Y = ADActivity.SCREEN_HEIGHT - ADActivity.SECOND_UI_H;

	static int SECOND_STRX = 50;

	static int SECOND_STRY = ADActivity.SECOND_END_Y + 20;

	static int SECOND_SHIFOU_OFF = 25;

	static int SECOND_SHIFOU_Y = ADActivity.SCREEN_HEIGHT - ADActivity.SECOND_SHIFOU_OFF * 2 - 30;

	static final int SECOND_STR_COLOR = 0xFF000000;

	static final int SECOND_STR_SOFT_COLOR = 0xFFFF0000;

	/**
	 * Loading bar: top at 60% of the height (192 at 320) and width 60% of the screen (288 at 480).
	 * The outer box adds LOADING_RECT_OFF on each side, giving 290 by 34.
	 */
	static int LOADING_RECTY = ADActivity.SCREEN_HEIGHT * 6 / 10;

	static int LOADING_RECTW = ADActivity.SCREEN_WIDTH * 6 / 10;

	static int LOADING_RECT_OFF = 1;

	static int LOADING_RECT_OFFW = ADActivity.LOADING_RECTW + ADActivity.LOADING_RECT_OFF * 2;

	static int LOADING_RECTH = 32;

	static int LOADING_RECT_OFFH = ADActivity.LOADING_RECTH + ADActivity.LOADING_RECT_OFF * 2;

	static final int LOADING_RECT_COLOR2 = 0xFFFFFFFF;

	static final int LOADING_RECT_COLOR1 = Color.rgb(0x9C, 0x00, 0xFF);

	static final int LOADING_RECT_COLOR0 = 0xFFFFFFFF;

	static final char[] GAME_NUMSTRING = { 0x4e00, 0x4e8c, 0x4e09, 0x56db, 0x4e94, 0x516d, 0x4e03, 0x516b, 0x4e5d,
			0x5341 };

	/**
	 * Values for the game state held in ADView854.s_gameState; onScroll, for example, only acts
	 * when it equals GAME_INGAME.
	 */
	public static final int GAME_LOGO = 0;

	public static final int GAME_SOUND = 1;

	public static final int GAME_SPLASH = 2;

	public static final int GAME_MENU = 3;

	public static final int GAME_INGAME = 4;

	public static final int GAME_FARM = 5;

	public static final int GAME_EFFORT = 6;

	public static final int GAME_HELP = 7;

	public static final int GAME_ABOUT = 8;

	public static final int GAME_TECH = 9;

	/**
	 * Numeric codes kept apart from the state ids above; SECOND_EXIT_GAME is the message onKeyDown
	 * posts to ADView854.myhandler. Several share values with state ids (NO_LAND and GAME_TECH are
	 * both 9, show_null and GAME_SECOND_SURE both 15), so code comparing them must know which set
	 * an int comes from.
	 */
	public static final int NO_LAND = 9;

	public static final int GAME_SECOND_SURE = 15;

	public static final int GAME_CHOICE = 16;

	public static final int SECOND_EXIT_GAME = 14;

	public static final int PACKAGE_TISHI = 12;

	public static final int BREAD_TISHI = 13;

	public static final int TECH_TISHI = 11;

	/**
	 * Purchase kind codes 1 to 8; ACTIVATE_LEVEL repeats the value 5 of ADD_BREAD, so the two
	 * cannot be told apart by value.
	 */
	public static final int ADD_MONEY = 3;

	public static final int ACTIVATE_GAME = 1;

	public static final int ADD_TECH = 2;

	public static final int ADD_BREAD = 5;

	public static final int EXPERIENCE_PACKAGE = 4;

	public static final int ADD_FRUIT_ATTRIBUTE = 6;

	public static final int ADD_ANI_ATTRIBUTE = 7;

	public static final int REDUCE_MAN_ATTRIBUTE = 8;

	public static final int ACTIVATE_LEVEL = 5;

	public static final int show_null = 15;

	public static final int UPDATE_MAX = 10;

	public static final int start_second = 44;

	static final int GAME_ROUND_MONEY = 10;

	public static final int GAME_TIANYI_LOGO = 30;

	public static final int GAME_LOAD_INGAME_FIRST = 28;

	public static final int GAME_LOAD_INGAME = 21;

	public static final int GAME_LOAD_MAINMENU = 20;

	public static final int GAME_PAUSE = 19;

	public static final int GAME_RESTART = 25;

	public static final int GAME_EXIT = -1;

	public static final int GAME_LOAD_FARM = 22;

	public static final int GAME_LOAD_SPLASH = 23;

	public static final int GAME_FRAME = 21;

	public static final int GAME_UNLOADGAME = 26;

	public static final int GAME_UNLOADSPLASH = 27;
	static final int GAME_MAXNUM = 9999;
	/**
	 * 0x40000000 is 2^30 = 1073741824.
	 */
	static final int GAME_MAXCOUNT = 0x40000000;

	static final int GAME_COUNT = 47;

	static int GAME_PHOTO_SIZE = 100;

	static int GAME_HAND_OFFY = 20;

	static int SOUND_ON_X = 45;

	static int SOUND_ON_Y = 145;

	static int SOUND_OFF_Y = 185;

	static int SOUND_RECT_W = 30;

	static int SOUND_RECT_H = 25;

	static int SOUND_RECT_X = ADActivity.SCREEN_WIDTH_HALF + 25;

	static int SOUND_RECT_Y = 155;

	public static final int GOTO_TIANYI = 0;

	/**
	 * In-game sub-states held in ADView854.s_inGame_state; onScroll pans the map only in IN_WAR.
	 * The list skips 8, and IN_AISHOP sits apart at 99.
	 */
	public static final int IN_START = 0;
	public static final int IN_WAIT = 1;
	public static final int IN_321 = 2;
	public static final int IN_WAR = 3;
	public static final int IN_SHOP = 4;
	public static final int IN_TALK = 5;
	public static final int IN_HELP = 6;
	public static final int IN_NOMONEY = 7;
	public static final int IN_WIN = 9;
	public static final int IN_FAILED = 10;
	public static final int IN_MENU = 11;

	public static final int IN_AISHOP = 99;
	static final int GAME_COUNTER_START = 1;

	static final int GAME_COUNTER_0 = 0;

	static final int GAME_COUNTER_1 = GAME_COUNTER_0 + 1;

	static final int GAME_COUNTER_2 = GAME_COUNTER_1 + 1;

	static final int GAME_COUNTER_3 = GAME_COUNTER_2 + 1;

	static final int GAME_COUNTER_4 = GAME_COUNTER_3 + 1;

	static final int GAME_COUNTER_5 = GAME_COUNTER_4 + 1;

	/**
	 * Counter slots 0 to 5; GAME_COUNTER_ALL = 6 is their count.
	 */
	static final int GAME_COUNTER_ALL = GAME_COUNTER_5 + 1;

	static final String GAME_TECH_LOG = "      <<科技大全>>";

	/**
	 * GKEY_AMOUNT (11) equals the number of key codes GKEY_ALLKEY through GKEY_ZERO, 0 to 10, so
	 * it can size an array indexed by these codes.
	 */
	static final byte GKEY_AMOUNT = 0x0b;

	static final byte GKEY_ALLKEY = 0x00;

	static final byte GKEY_UP = 0x01;

	static final byte GKEY_DOWN = 0x02;

	static final byte GKEY_LEFT = 0x03;

	static final byte GKEY_RIGHT = 0x04;

	static final byte GKEY_FIRE = 0x05;

	static final byte GKEY_SOFTLEFT = 0x06;

	static final byte GKEY_SOFTRIGHT = 0x07;

	static final byte GKEY_JING = 0x08;

	static final byte GKEY_XING = 0x09;

	static final byte GKEY_ZERO = 0x0a;

	static final String NOMONEY = "我是铁，不是钢，没面包，不上场。";

	static final int GAME_TECH_NORMAL = 0;

	static final int GAME_TECH_UP = GAME_TECH_NORMAL + 1;

	static final int GAME_TECH_NO = GAME_TECH_UP + 1;

	/**
	 * GAME_TECH_MAX = 3 counts the three tech states 0 to 2.
	 */
	static final int GAME_TECH_MAX = GAME_TECH_NO + 1;

	static int GAME_ABOUT_Y = 50;

	static int GAME_ABOUT_OFF = 22;

	static int GAME_TECH_LEVEL_Y = ADActivity.SCREEN_HEIGHT_HALF + 25;

	static int GAME_TECH_LEAF_X = ADActivity.SCREEN_WIDTH_HALF - 30;

	static int GAME_TECH_LEAF_Y = ADActivity.SCREEN_HEIGHT_HALF + 35;

	static int GAME_TECH_LEAF_OFF = 20;

	static int GAME_TECH_MONEY_RECT = 6025;

	static int GAME_NUM_Y = 6;

	static int GAME_NUM_X = ADActivity.SCREEN_WIDTH_HALF - 110;

	static final String[] GAME_ABOUT_STR = { "丛林奇兵（完美版）HD    策略类", "游戏版本号 ：1.0", "感谢您对示例游戏的支持，打造精品游戏，我们一直努力着。",
			"如有任何意见和建议，也请联系我们。", "示例游戏科技有限公司", "客服电话：400-0000-000", "" };

	/**
	 * Four help pages, one inner array each, in the same order as the four titles in
	 * GAME_HELP_PAGE; a page holds either one long string or several lines.
	 */
	static final String[][] GAME_HELP_STR = {
			{ "在袖珍森林里，动物们原本过着安静的生活。突然有一天，随着一阵嘈杂的电锯声，打破了袖珍森林的宁静。原来是有一家伐木公司看上了这里广博的树木资源，准备将这个森林夷为平地。动物们的生存受到了威胁，于是邀请爱护环境的你指挥它们一起保护家园，力将侵入者们驱逐出去。" },

			{ "拖动动物，放在防御区域，", "添加一个战士。", "操作流程：使用面包购买动物后，除地鼠外，需点击动物装备水果子弹。当水果数量不足时，动物不会攻击伐木工。游戏胜利可获得RM币和科技叶提升动物们的战斗力。" },

			{ "前线：与伐木工们进行战斗，阻挡伐木工前进。", "后勤：种植面包树和其他水果子弹植物。", "科技：提升动物战斗能力，或减弱伐木工属性。", "成就：战斗中获取所有荣誉的展示地点。", "兵法：查看游戏的帮助内容。" },

			{ "力量：影响动物的力气和人类的伤害力。", " 敏捷：影响动物和人类的速度。", "体质：影响人类和动物的抗击打能力。", "密度：影响水果的伤害能力。", "重量：影响水果的飞行距离。" } };

	static final String[] GAME_HELP_PAGE = { "剧情篇", "操作篇", "场景篇", "属性篇" };

	static final int[] LOAD_STR_COLOR = { 0xFFEAFF00, 0xFFCCFF00, 0xFFAEFF00 };

	static final int[] ADD_TYPE = { 0, 1, 2, 0, 1, 3, 1, 2, 3 };

	/**
	 * Thirty rows, equal to LEVEL_MAX_LEVEL. Rows differ in length, so code walking a row must use
	 * that row's own length rather than a fixed count.
	 */
	static final String[][] ADD_CODE = {
			{ "0008", "0030", "1053", "0073", "00100" },
			{ "0008", "0028", "0045", "1070", "1090", "00100", "10115", "10125" },
			{ "1008", "1025", "1035", "1055", "0075", "10110", "00115", "01121", "00128" },
			{ "1008", "0020", "1033", "2050", "1071", "2089", "1099", "20105", "20108", "11115", "01119", "01127",
					"10130" },
			{ "2008", "2020", "0154", "0063", "1080", "01103", "20120", "10135", "00150", "20158", "20162", "10168",
					"01173", "20180" },
			{ "1008", "0125", "2035", "0043", "2053", "1058", "0162", "0068", "0170", "2075", "2088", "1092", "01100",
					"00106", "20111", "10118" },
			{ "0108", "2020", "2050", "0155", "2080", "2090", "10100", "01110", "20115", "20123", "01135", "01138",
					"00143", "10148", "20155", "10161", "20170" },
			{ "2008", "1018", "0040", "2055", "0160", "2065", "1070", "0075", "1178", "2080", "2085", "2086", "0193",
					"00100", "20111", "10119", "10125", "10132", "10135" },
			{ "2008", "2020", "2025", "1128", "1032", "2037", "0145", "1150", "2053", "2057", "2062", "2065", "2067",
					"2070", "2071", "2072", "2077", "1180", "0185", "0190", "1095", "20100", "20102" },
			{ "1108", "2015", "1120", "0126", "0130", "1033", "2038", "2041", "1145", "0150", "0152", "0052", "1156",
					"0160", "0163", "2068", "2072", "2075", "2080", "2085", "2088", "0190", "2093", "2094", "1095",
					"0196" },
			{ "1008", "0146", "0062", "0064", "3068", "0070", "0175" },
			{ "3006", "1015", "1025", "1035", "0036", "0140", "0045", "1155", "1158", "1159", "1159" },
			{ "1106", "0020", "3023", "0035", "0038", "0145", "1050", "3053", "3055", "3056", "3056", "3058" },
			{ "0106", "0122", "3025", "0128", "1035", "1138", "0045", "1048", "0052", "0052", "1153" },
			{ "3006", "1108", "0109", "1112", "1115", "3118", "0125", "0126", "1030", "1035", "0038", "3040", "3041",
					"3045", "3045", "3046" },
			{ "0006", "3118", "3022", "3023", "0025", "1032", "1135", "3136", "1138", "0140", "0045", "1046", "0148",
					"3150", "3155", "3155", "3155", "3155", "3155" },
			{ "1006", "3012", "1115", "3116", "0118", "3020", "3022", "1028", "0130", "1131", "1032", "1035", "0036",
					"1038", "3142", "3144", "3148", "3149", "3155" },
			{ "0106", "0113", "3016", "0025", "1026", "1128", "0030", "1135", "0136", "0137", "1139", "3041", "3144",
					"1145", "0046", "3048", "3152", "3155", "3156", "3156", "3158" },
			{ "1106", "3108", "3009", "3112", "0113", "1015", "1118", "3119", "0123", "0125", "0128", "3130", "1033",
					"0035", "3036", "1038", "1140", "1144", "3148", "3150", "3151", "3153", "3154", "3155", "3155",
					"3156", "3156" },
			{ "1106", "3108", "3110", "3115", "1116", "1018", "3119", "3120", "0122", "1126", "3128", "1130", "1135",
					"0140", "0043", "3048", "0155", "0158", "3167", "3169", "3170", "3178", "3180", "3190", "3191",
					"3193", "31100", "31105", "3105", "31108" },
			{ "1005", "2008", "2110", "2010", "2012", "3015", "2018", "1120", "2125", "2035", "2047", "3050", "2055",
					"1160", "2165" },
			{ "3006", "2115", "1030", "1032", "1036", "2036", "2137", "1040", "2042", "1143", "1144", "1145", "1056",
					"1060", "1071", "2077", "2180" },
			{ "1108", "2016", "2020", "3026", "2027", "2035", "2140", "1045", "1146", "3047", "2148", "2050", "2062",
					"2178", "1088", "1190", "1095", "11100" },
			{ "2110", "3015", "2115", "3018", "2126", "1030", "1145", "2048", "1055", "2058", "2068", "2068", "3070",
					"2178", "2185", "1198", "11100", "31110", "21118", "21123", "10129" },
			{ "3005", "3020", "1135", "2136", "1138", "1140", "3142", "2145", "2155", "1058", "1060", "2160", "2069",
					"1170", "3175", "3176", "3176", "3185", "2088", "1092", "2099", "20101", "20109", "30113" },
			{ "2006", "2115", "3118", "3030", "3032", "2036", "1038", "1140", "3145", "1155", "2156", "2060", "3163",
					"1068", "2070", "3173", "3175", "3178", "3178", "1184", "1094", "31111", "31118", "21121", "11129",
					"31132", "11135" },
			{ "1008", "2012", "3030", "1135", "3136", "2145", "3048", "3055", "1058", "2165", "1168", "1070", "1075",
					"2080", "1082", "1086", "3087", "3088", "3089", "3089", "3092", "30103", "30114", "10120", "21124",
					"11125", "10127", "10133", "20137" },
			{ "2112", "3130", "2146", "3050", "2055", "1056", "1162", "2063", "1165", "2166", "2170", "1175", "3076",
					"3177", "1178", "2080", "2082", "1085", "1195", "20100", "11107", "31112", "31119", "31125", "31130",
					"20133", "10138", "20142", "20147", "31150", "31155", "31160" },
			{ "1108", "2112", "3113", "3015", "3116", "2120", "1025", "1126", "3130", "2133", "2136", "2137", "3138",
					"1040", "2042", "3044", "1045", "2146", "1152", "2058", "1159", "3066", "3070", "3071", "3072", "3073",
					"3178", "1085", "2090", "3193", "31104", "31112", "31119", "11121", "10125", "31128", "31130",
					"21134" },
			{ "1110", "2130", "3131", "3140", "3140", "1145", "1055", "3158", "3162", "2163", "1168", "3170", "1185",
					"1186", "2188", "2095", "30100", "21100", "11105", "21106", "31108", "21112", "20115", "31118",
					"31125", "31126", "31132", "21140", "30148", "30151", "10160", "21165", "31167", "31170", "31172",
					"11175", "10178", "31181", "30183", "21185", "21186", "11188", "11190" } };

	static final int MAN_MIN_HURT = 1;

	static final int MAN_SPE_NORMAL = 0;

	static final int MAN_SPE_NOHURT = 1;

	static final int MAN_SPE_MISS = MAN_SPE_NOHURT + 1;

	static final int MAN_SPE_CRIT = MAN_SPE_MISS + 1;

	static final int MAN_SPE_DIZZY = MAN_SPE_CRIT + 1;

	/**
	 * MAN_SPE_NULL is -1, outside the 0 to 4 range of the other special results, so it must not be
	 * used as an array index.
	 */
	static final int MAN_SPE_NULL = -1;

	static final int MAN_MAX_ACTION_V = 1025;

	static final int MAN_TYPE_THIN = 0;

	static final int MAN_TYPE_NORMAL = MAN_TYPE_THIN + 1;

	static final int MAN_TYPE_ROBUST = MAN_TYPE_NORMAL + 1;

	/**
	 * Enemy types 0 to 3 index the four-entry arrays below (MAN_WALK_V, MAN_ATT_FRAME, MAN_NAME,
	 * the MAN_START_* arrays and others); adding a type means extending each of them.
	 */
	static final int MAN_TYPE_FAT = MAN_TYPE_ROBUST + 1;

	static final int MAN_HP_ROUNDOFF = 2;

	static final int[] MAN_WALK_V = { 4, 4, 3, 3 };

	static final int MAN_ACTION_MOVE = 0;

	static final int MAN_ACTION_ATTACK = 1;

	static final int MAN_ACTION_DOWN = 2;

	static final int MAN_ACTION_MOVE_ANGRY = 3;

	static final int MAN_ACTION_ATTACK_ANGRY = 4;

	static final int MAN_ACTION_DOWN_ANGRY = 5;

	static final int MAN_ACTION_DEAD = 6;

	static final int MAN_ACTION_HURT = 7;

	static final int MAN_ACTION_HATMAN_OFF = 8;

	static final int MAN_ANGRY_HP = 50;

	static int MAN_SEP_OFF_X = 60;

	static final int MAN_HAT_DEFEND = 5;

	static int MAN_SPE_OFF_Y = 100;

	static int MAN_HURT_Y = 20;

	static final int MAN_RUN_V = 10;

	static final int MAN_START_ATTACK = 10;

	static final int MAN_START_ATTACK_V = 400;

	static final int MAN_START_DEFEND = 1;

	static final int MAN_START_HP = 100;

	static final int MAN_START_MOVE_V = 400;

	static final int[] MAN_ATT_FRAME = { 6, 6, 7, 18 };

	static final int MAP_BUILD = 1;

	static final String[] MAN_NAME = { "锯子珂", "电锯峰", "斧头强", "啤酒华" };

	static final String[] MAN_TALK_STR = { "高灵敏度", "砍树达人", "结实耐打", "爱发酒疯" };

	static final String[] MAN_SPE_STR = { "（特）", "（特）", "（特）", "（特）" };

	static int MAN_TALK_NAME_X = ADActivity.SCREEN_WIDTH_HALF - 35;
	static int MAN_TALK_NAME_Y = 215;

	static int[] MAN_ATT_SIZE = { 70, 70, 70, 80 };

	static final int[] MAN_START_STR = { 10, 20, 30, 40 };

	static final int[] MAN_START_PHY = { 10, 20, 30, 40 };

	static final int[] MAN_START_NIM = { 20, 15, 10, 5 };

	static final int[] MAN_START_MISS = { 13, 8, 5, 2 };

	static final int[] MAN_START_CRIT = { 2, 5, 8, 10 };

	static final int[] MAN_DOWN_X = { 20, 25, 20, 0 };

	/**
	 * Animal types 0 to 5 index the six-entry ANI_* arrays; ANI_PRICE has five entries, so it
	 * covers indexes 0 to 4.
	 */
	static final String[] ANI_NAME = { "潘达", "贾克", "泰格", "赛尔", "哈姆", "蜜蜂" };

	static final int[] ANI_START_STR = { 10, 20, 25, 30, 1, 1 };

	static final int[] ANI_START_PHY = { 10, 20, 25, 30, 1, 1 };

	static final int[] ANI_START_NIM = { 10, 20, 25, 10, 1, 1 };

	static final int[] ANI_START_MISS = { 1, 5, 8, 5, 1, 1 };

	static final int ANI_BEAT_SIZE = 64;

	static final int ANI_BEE_SIZE = 100;

	static final int[] ANI_PRICE = { 25, 50, 80, 125, 100 };

	static final int[] ANI_SHOOT_FRAME = { 6, 8, 11, 9, 1, 1 };

	static final int[] ANI_SHOOT_X = { 85, 10, 110, 115, 1, 1 };

	static final int[] ANI_SHOOT_Y = { 40, 80, 65, 45, 1, 1 };

	static final int ANI_START_X = 40;

	static final int ANI_START_MOVE_V = 500;

	static final int ANI_START_ATTACK_V = 400;

	static final int ANI_START_DEFEND = 1;

	static final int ANI_START_HP = 100;

	static final int ANI_ACTION_WAIT = 0;

	static final int ANI_ACTION_ATTACK = ANI_ACTION_WAIT + 1;

	static final int ANI_ACTION_DEAD = ANI_ACTION_ATTACK + 1;

	static final int ANI_SPE_NORMAL = 0;

	static final int ANI_SPE_MISS = ANI_SPE_NORMAL + 1;

	static final int ANI_SPE_CRIT = ANI_SPE_MISS + 1;

	static final int ANI_TYPE_PANDA = 0;

	static final int ANI_TYPE_JOCKO = ANI_TYPE_PANDA + 1;

	static final int ANI_TYPE_TIGER = ANI_TYPE_JOCKO + 1;

	static final int ANI_TYPE_SEAL = ANI_TYPE_TIGER + 1;

	static final int ANI_TYPE_HAMSTER = ANI_TYPE_SEAL + 1;

	static final int ANI_TYPE_BEE = ANI_TYPE_HAMSTER + 1;

	static int ANIS_HEAD_OFFW = 5;

	static final String[] FRU_NAME = { "苹果", "西瓜", "菠萝", "椰子", "面包" };

	static final int FRUIT_START_V = 8;

	static final int FRUIT_COUNT_V = 12;

	static final int FRUIT_TYPE_APPLE = 0;

	static final int FRUIT_TYPE_WATER_MELON = FRUIT_TYPE_APPLE + 1;

	static final int FRUIT_TYPE_PINEAPPLE = FRUIT_TYPE_WATER_MELON + 1;

	static final int FRUIT_TYPE_COCONUT = FRUIT_TYPE_PINEAPPLE + 1;

	static final int FRUIT_TYPE_BREAD = FRUIT_TYPE_COCONUT + 1;

	/**
	 * FRUIT_TYPE_NULL is -1. FRU_NAME, FRUIT_WEIGHT, FRUIT_HARD, FRUIT_DIZZY and FRUIT_CRIT have
	 * five entries for types 0 to 4, so this value must be checked before indexing them.
	 */
	static final int FRUIT_TYPE_NULL = -1;

	static final int FRUIT_PHY_SIZE = 16;

	static final int FRUIT_START_ATT = 10;

	static int FRUIT_UI_X = 20;

	static int FRUIT_UI_Y = 0;

	static int FRUIT_UI_OFF_X = 50;

	static int FRUIT_UI_OFF_X2 = 40;

	static int FRUIT_UI_NUM_X = 30;

	static int FRUIT_UI_NUM_Y = 30;

	public static final int MAP_STAY = 0;

	public static final int MAP_UP = 1;

	public static final int MAP_DOWN = 2;

	public static final int MAP_LEFT = 3;

	public static final int MAP_RIGHT = 4;

	static final int[] FRUIT_WEIGHT = { 10, 30, 20, 20, 0 };

	static final int[] FRUIT_HARD = { 9, 9, 22, 27, 0 };

	static final int[] FRUIT_DIZZY = { 1, 1, 1, 10, 0 };

	static final int[] FRUIT_CRIT = { 1, 1, 10, 1, 0 };

	static final int FRUIT_ACTION_FLY = 0;

	static final int FRUIT_ACTION_BOMB = FRUIT_ACTION_FLY + 1;

	static final int FARM_MAX_RECT = 12;

	static final int FARM_NUM_NULL = -1;

	static final int FARM_NUM_TYPE = 0;

	static final int FARM_NUM_RANK = 1;

	static final int FARM_WIDTH = 3;

	static final String[] LOAD_LOG = {
			"兴旺是一个目标，精致是一种态度，打跑你就是我的任务。",
			"当我们甜美的水果飞出去的时候，你头疼，我心疼啊。",
			"保护森林，人人有责；我家没了，你得负责!",
			"缘分很简单，就是你踩了一脚猿猴的粪便。",
			"我是狮子'做'的，你是哪个'做'的？",
			"老虎不发猫，你当我病危啊？",
			"下辈子当牛做马，我一定会给你拔草吃的。",
			"两只小蜜蜂呀，飞到你头上呀，飞呀，哒哒。",
			"我会把你的头砸成四十五度，不让你的泪水留下来。",
			"水果现在老值钱了，我扔给你几个，你赶紧走吧。",

			"菠萝菠萝蜜，送你下地狱。",
			"每天一苹果，医生远离你。送君好几个，医生等着你。",
			"虽然我胖是胖了点，但是我一点都不粗鲁。",
			"路漫漫你走远兮，吾的目的打跑你。" };

	/**
	 * Each entry begins with the letter u or d ahead of its text.
	 */
	static final String[] SPLASH_STR = {
			"u我是一个伐木工，", "u砍树本领强。", "u我要把那小树林，", "u变成飞机场。", "u啊！",
			"u谁呀！", "d既然你诚心诚意的请教了，", "d我们就大发慈悲的告诉你，", "d为了防止森林被破坏，",
			"d为了守护家园的和平，", "d贯彻爱与真实的邪恶，", "d可爱又勇猛的动物角色，", "d熊猫，", "d猩猩，",
			"d老虎，", "d海豹，", "d我们是保护森林的守卫队！", "d痛苦，痛苦的明天在等着你们！", "d就是这样！",
			"u我一定会回来的！！！" };

	/**
	 * Road ids 0 to 3; MAP_MAX_ROAD and MAP_END both equal MAP_ROAD_THREE = 3, and MAP_TREE is 2,
	 * the same value as MAP_ROAD_TWO.
	 */
	static final int MAP_ROAD = 0;

	static final int MAP_ROAD_ONE = MAP_ROAD + 1;

	static final int MAP_ROAD_TWO = MAP_ROAD_ONE + 1;

	static final int MAP_ROAD_THREE = MAP_ROAD_TWO + 1;

	static final int MAP_TREE = 2;

	static final int MAP_MAX_ROAD = MAP_ROAD_THREE;

	/**
	 * Map length 854; onScroll limits panning with the same 854 written as a literal.
	 */
	static final int MAP_MAX_LENGTH = 854;

	static final int MAP_END = MAP_ROAD_THREE;

	static final int MAP_MAX_ANI_ONEROAD_NUM = 5;

	static int MAP_SMALLSIZE = 16;

	/**
	 * MAP_BIGSIZE = 16 << 2 = 64. ANI_MAX_CHOOSE_LINE is final and computed once at class load
	 * from that first 64 (64 * 5 + 40 = 360), so initData methods that reassign MAP_BIGSIZE do not
	 * change it.
	 */
	static int MAP_BIGSIZE = ADActivity.MAP_SMALLSIZE << 2;

	static final int ANI_MAX_CHOOSE_LINE = MAP_BIGSIZE * 5 + 40;

	static int MAP_START_Y = 60;

	/**
	 * Three 64-pixel rows below the map top: 60 + 3 * 64 = 252, and MAP_UI_Y = 252 + 45 - 64 = 233
	 * in the default table.
	 */
	static int MAP_ENDY = ADActivity.MAP_START_Y + ADActivity.MAP_BIGSIZE + ADActivity.MAP_BIGSIZE
			+ ADActivity.MAP_BIGSIZE;

	static int MAP_UI_Y = ADActivity.MAP_ENDY + 45 - ADActivity.MAP_BIGSIZE;

	static int MAP_ELEMENT_OFFX = 240;

	static int MAP_MOVE_V = 4;

	static int MAP_MOVE_MAX_V = 16;

	static int ACTION_MAX_COUNT = 10;

	static int ACTION_OFF_X = 40;

	static final int ACTION_UI_TOP = 0;

	static final int ACTION_UI_FIGHT_DOWN_A = 1;

	static final int ACTION_UI_FIGHT_DOWN_B = 2;

	static final int ACTION_UI_FARM_TOP = 3;

	static final int ACTION_UI_FARM_DOWN = 4;

	static final int ACTION_UIMENU_SKILL = 0;

	static final int ACTION_UIMENU_SMALL = 1;

	static final int ACTION_UIMENU_BIG = 2;

	static final int UI_RECT_COLOR_MID = 0xff000000;

	static final int UI_RECT_MOVEFLAG_UD = 0;

	static final int UI_RECT_MOVEFLAG_LR = UI_RECT_MOVEFLAG_UD + 1;

	static int UI_RECT_OFF = 7;

	static int UI_SCREEN_OPEN_TIME = 800;

	/**
	 * UI_RECT_DOUBLEOFF and UI_RECT_FOUROFF are two and four times UI_RECT_OFF by shifting (7, 14,
	 * 28 here); each initData method recomputes them after it sets UI_RECT_OFF.
	 */
	static int UI_RECT_DOUBLEOFF = ADActivity.UI_RECT_OFF << 1;

	static int UI_RECT_FOUROFF = ADActivity.UI_RECT_DOUBLEOFF << 1;

	static final int UI_RECT_COLOR_BG = Color.rgb(240, 226, 209);

	static final int UI_RECT_COLOR_FG = Color.rgb(196, 180, 160);

	static int UI_STR_OFFH = 1;

	/**
	 * Four times UI_STR_OFFH, written as a sum: 4 with the default 1.
	 */
	static int UI_RECT_LINE_OFF = ADActivity.UI_STR_OFFH + ADActivity.UI_STR_OFFH + ADActivity.UI_STR_OFFH
			+ ADActivity.UI_STR_OFFH;

	static int UI_RECT_OPENTIME_SLOW = 1000;

	static int UI_RECT_OPENTIME_MID = 500;

	static int UI_RECT_OPENTIME_FAST = 200;

	static int INMENU_START_Y = 78;

	static int INMENU_OFFY = 10;

	static final int LIVE_TYPE_LAND = 0;

	static final int LIVE_TYPE_WATER = LIVE_TYPE_LAND + 1;

	static final int LIVE_TYPE_AIR = LIVE_TYPE_WATER + 1;

	static int LIVE_ALPHA_W = 50;

	static int LIVE_ALPHA_H = 80;

	static int LIVE_RANDOM_ATT = 5;

	static final int SKILL_TYPE_JYA = 0;

	static final int SKILL_TYPE_JYB = SKILL_TYPE_JYA + 1;

	static final int SKILL_TYPE_JYC = SKILL_TYPE_JYB + 1;

	static final int SKILL_TYPE_HF = SKILL_TYPE_JYC + 1;

	static final int SKILL_TYPE_CNG = SKILL_TYPE_HF + 1;

	static final int SKILL_TYPE_SSBC = SKILL_TYPE_CNG + 1;

	static final int SKILL_TYPE_XFJ = SKILL_TYPE_SSBC + 1;

	static final int SKILL_TYPE_NF = SKILL_TYPE_XFJ + 1;

	static final int SKILL_TYPE_DWX = SKILL_TYPE_NF + 1;

	static final int SKILL_TYPE_XY = SKILL_TYPE_DWX + 1;
	static final int SKILL_MAX_LEVEL = 3;
	/**
	 * Ten skill types (0 to 9) with three levels each. SKILL_FUNC and SKILL_STR have ten rows each
	 * in type order, and each SKILL_FUNC row has SKILL_MAX_LEVEL = 3 entries.
	 */
	static final int SKILL_AMOUNT = SKILL_TYPE_XY + 1;

	/**
	 * Slot layout of the record named RMS_NAME: 0 is RMS_FIRST, skill levels take 1 to 10 (one per
	 * SKILL_AMOUNT), effort counts 11 to 30, plants 31 to 54, then tech at 55, money at 56 and
	 * level at 57, giving RMS_SIZE = 58. Changing SKILL_AMOUNT moves RMS_EFFORT_COUNT_START but
	 * not the fixed end at 30.
	 */
	static final int RMS_FIRST = 0;

	static final int RMS_SKILL_LEVEL_START = RMS_FIRST + 1;

	static final int RMS_SKILL_LEVEL_END = RMS_SKILL_LEVEL_START + SKILL_AMOUNT - 1;

	static final int RMS_EFFORT_COUNT_START = RMS_SKILL_LEVEL_END + 1;

	static final int RMS_EFFORT_COUNT_END = 30;

	static final int RMS_PLANT_START = RMS_EFFORT_COUNT_END + 1;

	static final int RMS_PLANT_END = RMS_PLANT_START + 23;

	static final int RMS_TECH_NUM = RMS_PLANT_END + 1;

	static final int RMS_MONEY = RMS_TECH_NUM + 1;

	static final int RMS_LEVEL = RMS_MONEY + 1;

	static final int RMS_SIZE = RMS_LEVEL + 1;

	static final String RMS_NAME = "AD";

	static final int LEVEL_BIG_LEVEL = 10;

	/**
	 * Thirty levels in all, three groups of LEVEL_BIG_LEVEL = 10.
	 */
	static final int LEVEL_MAX_LEVEL = LEVEL_BIG_LEVEL * 3;

	static final int ADD_EVERYLEVEL_COUNT = 3;

	static final int EFFORT_TYPE_CCSG = 0;

	static final int EFFORT_TYPE_YFDG = EFFORT_TYPE_CCSG + 1;

	static final int EFFORT_TYPE_PGDR = EFFORT_TYPE_YFDG + 1;

	static final int EFFORT_TYPE_XGTL = EFFORT_TYPE_PGDR + 1;

	static final int EFFORT_TYPE_BLBLM = EFFORT_TYPE_XGTL + 1;

	static final int EFFORT_TYPE_YZWJX = EFFORT_TYPE_BLBLM + 1;

	static final int EFFORT_TYPE_YLP = EFFORT_TYPE_YZWJX + 1;

	static final int EFFORT_TYPE_WKDS = EFFORT_TYPE_YLP + 1;

	static final int EFFORT_TYPE_XYR = EFFORT_TYPE_WKDS + 1;

	static final int EFFORT_TYPE_SLSWZ = EFFORT_TYPE_XYR + 1;

	/**
	 * Ten effort types, 0 to 9; EFFORT_FUNC_NUM and EFFORT_STR hold one entry for each, in that
	 * order.
	 */
	static final int EFFORT_AMOUNT = EFFORT_TYPE_SLSWZ + 1;

	static int FARM_HAND_X = 155;
	static int FARM_HAND_Y = 115;
	static int FARM_HAND_OFF_X = 62;
	static int FARM_HAND_OFF_Y = 44;
	static int FARM_GRADE_OFF = 5;

	static int FARM_MONEY_X = 150;
	static int FARM_MONEY_Y = 6;
	static int FARM_MONEY_OFF = 45;

	static int FARM_FRU_X = 15;

	static int FARM_SELL_X = 85;

	static int FARM_SELL_YES = 90;

	static int FARM_SELL_NO = 50;

	static int FARM_BACK_Y1 = 270;

	static int FARM_BACK_Y2 = 290;

	static int FARM_BACK_H1 = 50;

	static int FARM_BACK_H2 = 12;

	/**
	 * Five entries each, in the same order as FRU_NAME.
	 */
	static final int[] PLANT_PRICE = { 18, 38, 58, 88, 25 };

	static final int[] PLANT_FUNC = { 1, 1, 1, 1, 5 };

	static final String[] PLANT_SHOW = { "苹果飞得很远。", "西瓜势大力沉。", "菠萝是个刺头。", "椰子非常硬实。", "面包是大家的。" };

	static final int PLANT_ACTION_START = 0;

	static final int PLANT_ACTION_OK = 1;

	static final int SHOP_STATE_BUY = 0;

	static final int SHOP_STATE_BULLET = SHOP_STATE_BUY + 1;

	static final int SHOP_STATE_BUY_OLD = SHOP_STATE_BULLET + 1;

	static final int SHOP_STATE_NOMONEY = SHOP_STATE_BUY_OLD + 1;

	static int SHOP_POINT_X = 192;

	static int SHOP_POINT_Y = 280;

	/**
	 * DEVICE_NUM2 to DEVICE_NUM8 and DEVICE_ZERO are 48 plus the digit in the name, the character
	 * code of that digit.
	 */
	static final int DEVICE_NUM2 = 50;

	static final int DEVICE_NUM4 = 52;

	static final int DEVICE_NUM5 = 53;

	static final int DEVICE_NUM6 = 54;

	static final int DEVICE_NUM8 = 56;

	static final int DEVICE_ZERO = 48;

	/**
	 * DEVICE_UP_ARROW through DEVICE_RIGHT_SOFT (1 to 7) take the same values as GKEY_UP through
	 * GKEY_SOFTRIGHT.
	 */
	static final int DEVICE_DOWN_ARROW = 2;

	static final int DEVICE_XING = 42;

	static final int DEVICE_UP_ARROW = 1;

	static final int DEVICE_LEFT_ARROW = 3;

	static final int DEVICE_RIGHT_ARROW = 4;

	static final int DEVICE_MIDDLE = 5;

	static final int DEVICE_LEFT_SOFT = 6;

	static final int DEVICE_RIGHT_SOFT = 7;

	static final int DEVICE_JING = 35;

	static int GAME_RANDOMMONEY_X = ADActivity.SCREEN_WIDTH_HALF + 20;

	static int GAME_RANDOMMONEY_Y = 130;

	static final int EFFORT_MAX_COUNT = 9999;

	/**
	 * One target per effort type in EFFORT_STR order; the largest, 6666, stays under
	 * EFFORT_MAX_COUNT = 9999.
	 */
	static final int[] EFFORT_FUNC_NUM = { 1, 8, 88, 888, 88, 888, 3, 88, 6666, 30 };

	static final String[] EFFORT_STR = { "取得胜利次数", "蜜蜂们赶跑伐木工", "用苹果赶跑伐木工", "已经生产出西瓜", "用菠萝赶跑伐木工", "椰子的库存数量达到",
			"基因改造A等级达到", "埋掉伐木工数量", "暴击次数达到", "完成所有关卡。" };

	static int SPLASH_TREE_X = 100;

	static int SPLASH_TREE_Y = 70;

	static int SPLASH_SHOW_Y = 60;

	static int SPLASH_SHOW_H = 150;

	static int SPLASH_MAX_COUNT = 520;

	static int SPLASH_MAN_Y = SPLASH_SHOW_Y + 100;

	static int SPLASH_MAN_RUN_X = 50;

	static int SPLASH_ALL_OFFY = 20;

	static int SPLASH_BULLET_Y = 100;

	static int SPLASH_BULLET_V = 4;

	static int SPLASH_BULLET_OFF = 30;

	static int SPLASH_BULLET_BOMB_X = SCREEN_WIDTH - 180;

	static int SPLASH_ANI_X = 30;

	static int SPLASH_ANI_OFFX = 45;

	static int SPLASH_LOG_UP = 20;

	static int SPLASH_LOG_DOWN = SCREEN_HEIGHT - 60;

	static int SPLASH_STEP_TREE = 4;

	static final int SKILL_FUNC[][] = { { 5, 10, 15 }, { 2, 5, 10 }, { 2, 5, 10 }, { 2, 5, 10 }, { 5, 10, 15 },
			{ 5, 10, 15 }, { 5, 10, 15 }, { 2, 5, 8 }, { 5, 10, 20 }, { 20, 50, 100 } };

	static final String[] SKILL_STR = { "增加水果密度", "增加水果暴击能力", "增加水果晕眩能力", "增加水果生产速度", "增加动物体质", "增加动物力量", "增加动物敏捷", "降低伐木工防御", "降低伐木工体质",
			"降低伐木工速度" };

	static final int SOUND_NAME_TITLE = 0;

	static final int SOUND_NAME_SPLASH = 1;

	static final int SOUND_NAME_FIGHT = 2;

	static final int SOUND_NAME_WIN = 3;

	static final int SOUND_NAME_LOSE = 4;

	/**
	 * Five sound ids 0 to 4; onWindowFocusChanged replays music_id 3 and 4, the values of
	 * SOUND_NAME_WIN and SOUND_NAME_LOSE, through the two-argument snd_play.
	 */
	static final int MAX_SOUND = 5;

	static final int FARM_STATE_NORMAL = 0;

	static final int FARM_STATE_BUY = FARM_STATE_NORMAL + 1;

	static final int FARM_STATE_SELL = FARM_STATE_BUY + 1;

	static final int FARM_STATE_NOMONEY = FARM_STATE_SELL + 1;

	static int RECTW = 50;

	static int RECTH = 35;

	/**
	 * Touch areas for the two soft keys in the bottom corners, built at class load from the
	 * 480x320 values: left (0, 285, 50, 320), right (430, 285, 480, 320). Each initData method
	 * rebuilds them from its own RECTW and RECTH; changing RECTW or RECTH on its own later leaves
	 * these rectangles unchanged.
	 */
	static Rect SOFT_LEFT_RECT = new Rect(0, SCREEN_HEIGHT - RECTH, RECTW, SCREEN_HEIGHT);

	static Rect SOFT_RIGHT_RECT = new Rect(SCREEN_WIDTH - RECTW, SCREEN_HEIGHT - RECTH, SCREEN_WIDTH, SCREEN_HEIGHT);

	/**
	 * These touch rectangles, and SURE below, are fixed coordinates that no initData method
	 * reassigns, so they keep these values at every width.
	 */
	static Rect INGAME_UP = new Rect(70, 0, 170, 40), INGAME_DOWN = new Rect(70, 240, 170, 280), INGAME_LEFT = new Rect(
			0, 110, 40, 210), INGAME_RIGHT = new Rect(200, 110, 240, 210);

	static Rect SURE = new Rect(100, 140, 150, 190);

	public static final int SURE_EXIT_GAME = 1;

	public static final int SURE_MAIN_MENU = 2;

	public static final int SURE_EXIT_INGAME = 3;

	public static final int SURE_REGAME = 4;

	public static final int SURE_START = 0;

	static final String[] TEACH_LOG = {
			"欢迎您加入到森林保卫战的行列，我们的战士等您很久了！", "虽然您很聪明，但是我还是要描述一下战场的基本情况。",
			"屏幕左方是森林的入口，也就是我们要坚守的阵地。", "屏幕右方是伐木公司的进攻方向，他们能从三条道路采取行动。",
			"屏幕上方显示的数据分别为面包和四种子弹的数量。面包用来购买奇兵。",
			"战斗结束后在后勤处您可以看到植物界面。植物的数量影响果实的生长速度。",
			"现在请您拖动下面商店中的动物到任意区域，放在可添加区域，就添加了一位熊猫战士了。", "--------------------",
			"熊猫已经上场了，但是在奇兵没有装备子弹，或者子弹用完的时候，它是不会战斗的。", "现在您需要点击它来装备苹果子弹，（地鼠奇兵是不需要子弹的）。", "--------------------",
			"熊猫可以参加战斗了！看前方，出现了一个伐木工。", "根据熊猫的属性，在伐木工到达了一定位置时，熊猫会自动攻击。", "----------------------------------------------------------",
			"一个小伐木工是很容易击败的！接下来守卫森林的重任就交给你了！" };

	static int TEACH_MAX_STR = 8;

	static int SOFT_OFFW = 7;

	static int SOFT_OFFH = 7;

	/**
	 * Anchor flags are sums of distinct single bits (1, 2, 4, 8, 16, 32), so each sum equals the
	 * bitwise OR: ANCHOR_LT = 4 + 16 = 20, ANCHOR_RB = 8 + 32 = 40.
	 */
	public static final int ANCHOR_VH = 3;

	public static final int ANCHOR_LT = 4 + 16;

	public static final int ANCHOR_RT = 8 + 16;

	public static final int ANCHOR_HB = 1 + 32;

	public static final int ANCHOR_LB = 4 + 32;

	public static final int ANCHOR_RB = 8 + 32;

	public static final int ANCHOR_LV = 2 + 4;

	static int MENU_LEFT_STARTY = 28;

	static int MENU_RIGHT_STARTY = 20;

	static int MENU_LEFT_OFFH = 26;

	static int MENU_RIGHT_OFFH = 16;

	/**
	 * Consecutive indexes 0 to 8, each the previous plus one, so inserting an entry renumbers
	 * every one that follows it.
	 */
	public static final int MENU_START = 0;

	public static final int MENU_CONTINUE = MENU_START + 1;

	public static final int MENU_FARM = MENU_CONTINUE + 1;

	public static final int MENU_MOREGAME = MENU_FARM + 1;

	public static final int MENU_SCORE = MENU_MOREGAME + 1;

	public static final int MENU_SOUND = MENU_SCORE + 1;

	public static final int MENU_HELP = MENU_SOUND + 1;

	public static final int MENU_ABOUT = MENU_HELP + 1;

	public static final int MENU_EXIT = MENU_ABOUT + 1;

	public static final int MENU_IN_GAME = 0;

	public static final int MENU_IN_HELP = MENU_IN_GAME + 1;

	public static final int MENU_IN_SOUND = MENU_IN_HELP + 1;

	public static final int MENU_IN_BACK = MENU_IN_SOUND + 1;

	public static final int MENU_IN_EXIT = MENU_IN_BACK + 1;

	public static final int SOFT_OK = 0;

	public static final int SOFT_BACK = 1;

	public static final int SOFT_JUMP = 2;

	public static final int SOFT_CONTINUE = 3;

	public static final int MAINFRAMECHU = 0;
	public static final int MAINFRAMEEXIT = 1;
	public static final int SECONDFRAMECHU = 2;
	public static final int SECONDFRAMEEXIT = 3;

	/**
	 * Turns raw touch events from onTouch into the callbacks below; of these, only onScroll does
	 * any work.
	 */
	GestureDetector gestureDetector;
	/**
	 * Latest horizontal scroll distance, stored by onScroll.
	 */
	public float move_x;
	public float move_y;

	/**
	 * Set true by onActivityResult when the matching charge succeeds. This class never resets them
	 * to false, except is_youxizhong, which activateResult clears.
	 */
	public static boolean is_activate_game = false;
	public static boolean is_add_tech = false;
	public static boolean is_add_money = false;
	public static boolean is_experience_package = false;
	public static boolean is_add_bread = false;
	public static boolean is_add_fruit_attribute = false;
	public static boolean is_add_ani_attribute = false;
	public static boolean is_reduce_man_attribute = false;
	public static boolean is_youxizhong = false;

	public static int tech_tishi_count = 1;
	public static int package_tishi_count = 1;
	public static int bread_tishi_count = 1;
	/**
	 * Skill index chosen in one of the attribute dialogs: the list position plus 0, 4 or 7.
	 * onActivityResult reads only the result code and pbid from the charge, so this static field
	 * is where the choice remains after the charge returns.
	 */
	public static int skillpoint = 0;
	SendEgameMessage sendMsg;
	/**
	 * Dialog labels. Their order sets the list position that the dialogs turn into a skill index,
	 * matching SKILL_STR: the four fruit items map to 0 to 3, the animal items to 4 to 6 and the
	 * man items to 7 to 9.
	 */
	String[] fruit_items = { "增加水果密度     2元/次", "增加暴击能力     2元/次", "增加眩晕能力     2元/次", "增加生产速度     2元/次", };
	String[] animal_items = { "增加动物体质    2元/次", "增加动物力量    2元/次", "增加动物敏捷    2元/次", };
	String[] man_items = { "降低伐木工防御   2元/次", "降低伐木工体质   2元/次", "降低伐木工速度  2元/次" };

	/**
	 * Creates the view for the display width. The screen is portrait up to 240 wide and landscape
	 * otherwise, then one branch runs per width: 240 loads the 240 table, 480 keeps the default
	 * table, 800 loads the 800 table, and any other width loads the 854 table and forces
	 * screen_width and screen_height to 854 and 480. Each table is loaded before its view is
	 * constructed, so the statics already hold this width's values when the view is built.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("tag1", "create!!!!!!!!!!!");
		if (game_view == null) {
			// 屏幕常亮
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			// 全屏
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// 获得屏幕宽度
			screen_width = getWindowManager().getDefaultDisplay().getWidth();
			// Chooses portrait for 240 or narrower and landscape for anything wider.
			if (screen_width <= 240) { // 宽度不大于240时，设置竖屏
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else { // 分辨率大于240为横屏
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
			// requestWindowFeature must run before setContentView, which each width branch below
			// calls; the platform throws if a feature is requested after content is set.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			activity = this;
			sendMsg = new SendEgameMessage(this);
			// Read again after the orientation request; these are the values the branches below
			// test.
			screen_width = getWindowManager().getDefaultDisplay().getWidth();
			screen_height = getWindowManager().getDefaultDisplay().getHeight();
			// Registers this activity as the gesture listener; onTouch feeds it every touch on the
			// view.
			gestureDetector = new GestureDetector(this);
			// Not chained with the tests below. For 240 this block runs, and the chain after it
			// matches none of its branches, because its last branch excludes 240.
			if (screen_width == 240) {
				initData240();
				Log.i("tag1", "240!!!!!!!!!!!");
				game_view240 = new ADView854(this);
				game_view240.setGameListener(this);
				game_view240.setOnTouchListener(this);
				game_view240.setFocusable(true);
				// A clickable view consumes ACTION_DOWN in its own onTouchEvent when onTouch
				// returns false, so the move events that onScroll needs keep arriving even though
				// onDown returns false.
				game_view240.setClickable(true);
				game_view240.setLongClickable(true);
				// The game-loop flag is set here in the 240 branch only; onWindowFocusChanged
				// starts a thread only while the flag is false.
				ADView854.flag = true;
				setContentView(game_view240);
			}
			if (screen_width == 480) {
				game_view = new ADView854(this);
				game_view.setGameListener(this);
				game_view.setOnTouchListener(this);
				game_view.setFocusable(true);
				game_view.setClickable(true);
				game_view.setLongClickable(true);
				setContentView(game_view);
			} else if (screen_width == 800) {
				initData_800();
				Log.i("tag1", "800 !!!!!!!!!!!");
				game_view800 = new ADView854(this);
				game_view800.setGameListener(this);
				game_view800.setOnTouchListener(this);
				game_view800.setFocusable(true);
				game_view800.setClickable(true);
				game_view800.setLongClickable(true);
				setContentView(game_view800);
			} else if (screen_width != 240) {
				initData854();
				screen_width = 854;
				screen_height = 480;
				Log.i("tag1", "854!!!!!!!!!!!");
				game_view854 = new ADView854(this);
				game_view854.setGameListener(this);
				game_view854.setOnTouchListener(this);
				game_view854.setFocusable(true);
				game_view854.setClickable(true);
				game_view854.setLongClickable(true);
				setContentView(game_view854);
			}
			// Long press is enabled, but onLongPress does nothing.
			gestureDetector.setIsLongpressEnabled(true);
		}
	}

	/**
	 * Clears ADView854.flag so that the next onWindowFocusChanged(true) builds and starts a fresh
	 * game thread, and stops music if a player exists. Every width branch does the same, and after
	 * onCreate one of them always matches.
	 */
	@Override
	protected void onPause() {
		if (screen_width == 240)
			ADView854.flag = false;
		else if (screen_width == 480)
			ADView854.flag = false;
		else if (screen_width == 800)
			ADView854.flag = false;
		else if (screen_width >= 854)
			ADView854.flag = false;
		// mp_Game is checked first, so a pause before any music has started leaves the sound
		// untouched.
		if (GameSound.mp_Game != null)
			GameSound.stopMedia();
		Log.i("tag1", "pause!!!!!!!!!!!");
		super.onPause();
	}

	/**
	 * On gaining focus, restarts the game loop and music for the view that belongs to
	 * screen_width. A new Thread wrapping the view is started only while ADView854.flag is false,
	 * that is after onPause cleared it or before it was ever set; the flag is then set true, so
	 * focus gains without a pause in between don't start a second thread. Losing focus does
	 * nothing here.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			Log.i("tag1", "onWindowFocusChanged");
			if (screen_width == 240) {
				if (!ADView854.flag) {
					ADView854.flag = true;
					ADView854.gameThread = new Thread(game_view240);
					ADView854.gameThread.start();
				}
				if (GameSound.mp_Game != null) {
					// music_id 3 and 4 go through the two-argument snd_play with 1; every other id
					// uses the one-argument form.
					if (ADView854.music_id == 4 || ADView854.music_id == 3) {
						ADView854.snd_play(ADView854.music_id, 1);
					} else {
						ADView854.snd_play(ADView854.music_id);
					}
				}
			} else if (screen_width == 480) {
				if (!ADView854.flag) {
					ADView854.gameThread = new Thread(game_view);
					ADView854.flag = true;
					ADView854.gameThread.start();
				}
				if (GameSound.mp_Game != null) {
					if (ADView854.music_id == 4 || ADView854.music_id == 3) {
						ADView854.snd_play(ADView854.music_id, 1);
					} else {
						ADView854.snd_play(ADView854.music_id);
					}
				}
			} else if (screen_width == 800) {
				if (!ADView854.flag) {
					ADView854.gameThread = new Thread(game_view800);
					ADView854.flag = true;
					ADView854.gameThread.start();
				}
				if (GameSound.mp_Game != null) {
					if (ADView854.music_id == 4 || ADView854.music_id == 3) {
						ADView854.snd_play(ADView854.music_id, 1);
					} else {
						ADView854.snd_play(ADView854.music_id);
					}
				}
			} else if (screen_width >= 854) {
				if (!ADView854.flag) {
					ADView854.gameThread = new Thread(game_view854);
					ADView854.flag = true;
					ADView854.gameThread.start();
				}
				if (GameSound.mp_Game != null) {
					if (ADView854.music_id == 4 || ADView854.music_id == 3) {
						ADView854.snd_play(ADView854.music_id, 1);
					} else {
						ADView854.snd_play(ADView854.music_id);
					}
				}
			}
		}
	}

	/**
	 * Back posts SECOND_EXIT_GAME to ADView854.myhandler and returns true, so the platform's own
	 * back handling, which would finish the activity, never runs. Every other key returns false
	 * without calling super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (screen_width == 240) {
				ADView854.myhandler.sendEmptyMessage(SECOND_EXIT_GAME);
			} else if (screen_width == 480) {
				ADView854.myhandler.sendEmptyMessage(SECOND_EXIT_GAME);
			} else if (screen_width == 800) {
				ADView854.myhandler.sendEmptyMessage(SECOND_EXIT_GAME);
			} else if (screen_width >= 854) {
				ADView854.myhandler.sendEmptyMessage(SECOND_EXIT_GAME);
			}
			ret = true;
		}
		return ret;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		Log.v("tag1", "onKeyUp = " + keyCode);
		return super.onKeyUp(keyCode, msg);
	}

	/**
	 * Returns false; the touch stream still continues because the views are clickable, as set in
	 * onCreate.
	 */
	@Override
	public boolean onDown(MotionEvent e) {

		return false;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	/**
	 * Pans the battle map while the game is in GAME_INGAME, the shop is closed and the sub-state
	 * is IN_WAR, at widths 240 and 480 only. distanceX is the previous x minus the current x, so a
	 * negative value means the finger moved right and m_viewx grows. A step that would leave the
	 * range is dropped whole rather than clamped, keeping m_viewx within [SCREEN_WIDTH - 854, 0],
	 * which is [-374, 0] at 480. Always returns false.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		move_x = distanceX;
		if (screen_width == 240) {
			if (ADView854.s_gameState == GAME_INGAME && !ADView854.s_shop) {
				switch (ADView854.s_inGame_state) {
				case IN_WAR:
					// Moving right: at m_viewx = -10 with distanceX = -30 the candidate is 20,
					// above 0, so m_viewx stays -10 instead of becoming 0.
					if (move_x < 0) {
						ADView854.s_map.m_viewx = (int) (ADView854.s_map.m_viewx - move_x > 0 ? ADView854.s_map.m_viewx
								: ADView854.s_map.m_viewx - move_x);
					} else {
						// Moving left: at 480 width with m_viewx = -360 and distanceX = 20, the
						// candidate -380 minus 480 is -860, below -854, so the step is dropped and
						// m_viewx stays -360.
						ADView854.s_map.m_viewx = (int) (ADView854.s_map.m_viewx - move_x - SCREEN_WIDTH < -854 ? ADView854.s_map.m_viewx
								: ADView854.s_map.m_viewx - move_x);
					}
					break;
				}
			}
		} else if (screen_width == 480) {
			if (ADView854.s_gameState == GAME_INGAME && !ADView854.s_shop) {
				switch (ADView854.s_inGame_state) {
				case IN_WAR:
					if (move_x < 0) {
						ADView854.s_map.m_viewx = (int) (ADView854.s_map.m_viewx - move_x > 0 ? ADView854.s_map.m_viewx
								: ADView854.s_map.m_viewx - move_x);
					} else {
						ADView854.s_map.m_viewx = (int) (ADView854.s_map.m_viewx - move_x - SCREEN_WIDTH < -854 ? ADView854.s_map.m_viewx
								: ADView854.s_map.m_viewx - move_x);
					}
					break;
				}
			}
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {

		return false;
	}

	/**
	 * Every touch on the view is passed to the gesture detector, and its result is returned.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * Loads the 800x480 layout table. Base values are assigned before the fields derived from them
	 * (half sizes, cell counts, map rows, loading bar), because each derived line reads the value
	 * just set. Fields not assigned here, such as UI_SCREEN_OPEN_TIME and TEACH_MAX_STR, keep
	 * their class-load values.
	 */
	static void initData_800() {
		SCREEN_WIDTH = 800;
		SCREEN_HEIGHT = 480;
		SCREEN_WIDTH_HALF = SCREEN_WIDTH >> 1;
		SCREEN_HEIGHT_HALF = SCREEN_HEIGHT >> 1;

		STR_W = 22;
		SCREEN_MAX_NUM = 4;
		SCREEN_STRSOFT_OFF = 6;
		SCREEN_HELP_UI = 45;
		SCREEN_SHAKE_SIZE = 4;
		SCREEN_SHAKE_DOUBLESIZE = ADActivity.SCREEN_SHAKE_SIZE << 1;
		SCREEN_ALPHA_W_NUM = SCREEN_WIDTH / 80;
		SCREEN_ALPHA_H_NUM = SCREEN_HEIGHT / 80;
		// At 800x480: 800/80 = 10 by 480/80 = 6 gives 60 cells.
		SCREEN_ALPHA_NUM = SCREEN_ALPHA_W_NUM * SCREEN_ALPHA_H_NUM;
		SECOND_UI_H = 140;
		SECOND_UI_V = 20;
		SECOND_END_Y = SCREEN_HEIGHT - SECOND_UI_H;
		SECOND_STRX = 50;
		SECOND_STRY = SECOND_END_Y + 20;

		SECOND_SHIFOU_OFF = 25;
		SECOND_SHIFOU_Y = SCREEN_HEIGHT - SECOND_SHIFOU_OFF * 2 - 30;
		LOADING_RECTY = SCREEN_HEIGHT * 6 / 10;
		LOADING_RECTW = SCREEN_WIDTH * 6 / 10;
		LOADING_RECT_OFF = 1;
		LOADING_RECT_OFFW = ADActivity.LOADING_RECTW + ADActivity.LOADING_RECT_OFF * 2;
		LOADING_RECTH = 32;
		LOADING_RECT_OFFH = ADActivity.LOADING_RECTH + ADActivity.LOADING_RECT_OFF * 2;

		GAME_PHOTO_SIZE = 100;
		GAME_HAND_OFFY = 20;

		SOUND_ON_X = 45;
		SOUND_ON_Y = 145;
		SOUND_OFF_Y = 185;
		SOUND_RECT_W = 31;
		SOUND_RECT_H = 34;
		SOUND_RECT_X = SCREEN_WIDTH_HALF + 66;
		SOUND_RECT_Y = 240;

		GAME_RANDOMMONEY_X = SCREEN_WIDTH_HALF - 5;
		GAME_RANDOMMONEY_Y = SCREEN_HEIGHT_HALF - 33;

		SHOP_POINT_X = 332;
		SHOP_POINT_Y = 280;

		INMENU_START_Y = 78;
		INMENU_OFFY = 10;
		UI_RECT_OFF = 10;
		UI_RECT_DOUBLEOFF = ADActivity.UI_RECT_OFF << 1;
		UI_RECT_FOUROFF = ADActivity.UI_RECT_DOUBLEOFF << 1;
		UI_STR_OFFH = 1;
		UI_RECT_LINE_OFF = ADActivity.UI_STR_OFFH + ADActivity.UI_STR_OFFH + ADActivity.UI_STR_OFFH
				+ ADActivity.UI_STR_OFFH;
		UI_RECT_OPENTIME_SLOW = 1000;
		UI_RECT_OPENTIME_MID = 500;
		UI_RECT_OPENTIME_FAST = 200;
		MAP_SMALLSIZE = 16;
		MAP_BIGSIZE = ADActivity.MAP_SMALLSIZE << 2;
		// The map top moves to 115, so MAP_ENDY = 115 + 3 * 64 = 307 and MAP_UI_Y = 307 + 45 - 64
		// + 55 = 343.
		MAP_START_Y = 115;

		MAP_ENDY = ADActivity.MAP_START_Y + ADActivity.MAP_BIGSIZE + ADActivity.MAP_BIGSIZE + ADActivity.MAP_BIGSIZE;

		MAP_UI_Y = ADActivity.MAP_ENDY + 45 - ADActivity.MAP_BIGSIZE + 55;

		MAP_ELEMENT_OFFX = 240;
		MAP_MOVE_V = 4;
		MAP_MOVE_MAX_V = 16;

		ACTION_MAX_COUNT = 10;
		ACTION_OFF_X = 40;

		LIVE_ALPHA_W = 50;

		LIVE_ALPHA_H = 80;
		LIVE_RANDOM_ATT = 5;

		MAN_SEP_OFF_X = 60;
		MAN_SPE_OFF_Y = 100;
		MAN_HURT_Y = 20;
		MAN_TALK_NAME_X = SCREEN_WIDTH_HALF - 55;
		MAN_TALK_NAME_Y = 310;

		ANIS_HEAD_OFFW = 20;

		FRUIT_UI_X = 20;
		FRUIT_UI_Y = 0;
		FRUIT_UI_OFF_X = 50;
		FRUIT_UI_OFF_X2 = 40;
		FRUIT_UI_NUM_X = 30;
		FRUIT_UI_NUM_Y = 30;

		GAME_ABOUT_Y = 78;
		GAME_ABOUT_OFF = 22;
		GAME_TECH_LEVEL_Y = ADActivity.SCREEN_HEIGHT_HALF + 25;

		GAME_TECH_LEAF_X = ADActivity.SCREEN_WIDTH_HALF - 30;
		GAME_TECH_LEAF_Y = ADActivity.SCREEN_HEIGHT_HALF + 35;
		GAME_TECH_LEAF_OFF = 20;
		GAME_TECH_MONEY_RECT = 6025;
		GAME_NUM_Y = 20;
		GAME_NUM_X = ADActivity.SCREEN_WIDTH_HALF - 140;
		FARM_HAND_X = ADActivity.SCREEN_WIDTH_HALF - 80;
		FARM_HAND_Y = ADActivity.SCREEN_HEIGHT_HALF - 62;
		FARM_HAND_OFF_X = 62;
		FARM_HAND_OFF_Y = 44;
		FARM_GRADE_OFF = 5;

		FARM_MONEY_X = 207;
		FARM_MONEY_Y = 14;

		FARM_MONEY_OFF = 108;

		FARM_FRU_X = 15;
		FARM_SELL_X = 85;
		FARM_SELL_YES = 100;

		FARM_SELL_NO = 60;

		FARM_BACK_Y1 = 270;

		FARM_BACK_Y2 = 290;

		FARM_BACK_H1 = 50;

		FARM_BACK_H2 = 12;
		SPLASH_TREE_X = 100;

		SPLASH_TREE_Y = 70;
		SPLASH_SHOW_Y = 60;

		SPLASH_SHOW_H = 150;

		SPLASH_MAX_COUNT = 520;

		SPLASH_MAN_Y = SPLASH_SHOW_Y + 100;

		SPLASH_MAN_RUN_X = 50;

		SPLASH_ALL_OFFY = 20;

		SPLASH_BULLET_Y = 100;

		SPLASH_BULLET_V = 4;

		SPLASH_BULLET_OFF = 30;

		SPLASH_BULLET_BOMB_X = SCREEN_WIDTH - 340;

		SPLASH_ANI_X = 30;

		SPLASH_ANI_OFFX = 45;

		SPLASH_LOG_UP = 20;

		SPLASH_LOG_DOWN = SCREEN_HEIGHT - 60;

		SPLASH_STEP_TREE = 4;

		RECTW = 75;

		RECTH = 45;
		// The soft-key rectangles are replaced with new objects built from RECTW = 75 and RECTH =
		// 45: left (0, 435, 75, 480), right (725, 435, 800, 480).
		SOFT_LEFT_RECT = null;

		SOFT_RIGHT_RECT = null;
		SOFT_LEFT_RECT = new Rect(0, SCREEN_HEIGHT - RECTH, RECTW, SCREEN_HEIGHT);
		SOFT_RIGHT_RECT = new Rect(SCREEN_WIDTH - RECTW, SCREEN_HEIGHT - RECTH, SCREEN_WIDTH, SCREEN_HEIGHT);

		SOFT_OFFW = 7;

		SOFT_OFFH = 7;

		MENU_LEFT_STARTY = 96;

		MENU_RIGHT_STARTY = 56;

		MENU_LEFT_OFFH = 30;

		MENU_RIGHT_OFFH = 30;
	}

	/**
	 * Loads the 854x480 layout table. Apart from the width and the values computed from it, it
	 * differs from initData_800 in FARM_HAND_X, FARM_MONEY_X, FARM_MONEY_OFF and
	 * SPLASH_BULLET_BOMB_X.
	 */
	static void initData854() {
		SCREEN_WIDTH = 854;
		SCREEN_HEIGHT = 480;
		SCREEN_WIDTH_HALF = SCREEN_WIDTH >> 1;
		SCREEN_HEIGHT_HALF = SCREEN_HEIGHT >> 1;

		STR_W = 22;
		SCREEN_MAX_NUM = 4;
		SCREEN_STRSOFT_OFF = 6;
		SCREEN_HELP_UI = 45;
		SCREEN_SHAKE_SIZE = 4;
		SCREEN_SHAKE_DOUBLESIZE = ADActivity.SCREEN_SHAKE_SIZE << 1;
		SCREEN_ALPHA_W_NUM = SCREEN_WIDTH / 80;
		SCREEN_ALPHA_H_NUM = SCREEN_HEIGHT / 80;
		// 854/80 = 10 after integer division, so the rightmost 54 pixels fall outside the 10 by 6
		// = 60 cells.
		SCREEN_ALPHA_NUM = SCREEN_ALPHA_W_NUM * SCREEN_ALPHA_H_NUM;
		SECOND_UI_H = 140;
		SECOND_UI_V = 20;
		SECOND_END_Y = SCREEN_HEIGHT - SECOND_UI_H;
		SECOND_STRX = 50;
		SECOND_STRY = SECOND_END_Y + 20;

		SECOND_SHIFOU_OFF = 25;
		SECOND_SHIFOU_Y = SCREEN_HEIGHT - SECOND_SHIFOU_OFF * 2 - 30;
		LOADING_RECTY = SCREEN_HEIGHT * 6 / 10;
		LOADING_RECTW = SCREEN_WIDTH * 6 / 10;
		LOADING_RECT_OFF = 1;
		LOADING_RECT_OFFW = ADActivity.LOADING_RECTW + ADActivity.LOADING_RECT_OFF * 2;
		LOADING_RECTH = 32;
		LOADING_RECT_OFFH = ADActivity.LOADING_RECTH + ADActivity.LOADING_RECT_OFF * 2;

		GAME_PHOTO_SIZE = 100;
		GAME_HAND_OFFY = 20;

		SOUND_ON_X = 45;
		SOUND_ON_Y = 145;
		SOUND_OFF_Y = 185;
		SOUND_RECT_W = 31;
		SOUND_RECT_H = 34;
		SOUND_RECT_X = SCREEN_WIDTH_HALF + 66;
		SOUND_RECT_Y = 240;

		GAME_RANDOMMONEY_X = SCREEN_WIDTH_HALF - 5;
		GAME_RANDOMMONEY_Y = SCREEN_HEIGHT_HALF - 33;

		SHOP_POINT_X = 332;
		SHOP_POINT_Y = 280;

		INMENU_START_Y = 78;
		INMENU_OFFY = 10;
		UI_RECT_OFF = 10;
		UI_RECT_DOUBLEOFF = ADActivity.UI_RECT_OFF << 1;
		UI_RECT_FOUROFF = ADActivity.UI_RECT_DOUBLEOFF << 1;
		UI_STR_OFFH = 1;
		UI_RECT_LINE_OFF = ADActivity.UI_STR_OFFH + ADActivity.UI_STR_OFFH + ADActivity.UI_STR_OFFH
				+ ADActivity.UI_STR_OFFH;
		UI_RECT_OPENTIME_SLOW = 1000;
		UI_RECT_OPENTIME_MID = 500;
		UI_RECT_OPENTIME_FAST = 200;
		MAP_SMALLSIZE = 16;
		MAP_BIGSIZE = ADActivity.MAP_SMALLSIZE << 2;
		MAP_START_Y = 115;

		MAP_ENDY = ADActivity.MAP_START_Y + ADActivity.MAP_BIGSIZE + ADActivity.MAP_BIGSIZE + ADActivity.MAP_BIGSIZE;

		MAP_UI_Y = ADActivity.MAP_ENDY + 45 - ADActivity.MAP_BIGSIZE + 55;

		MAP_ELEMENT_OFFX = 240;
		MAP_MOVE_V = 4;
		MAP_MOVE_MAX_V = 16;

		ACTION_MAX_COUNT = 10;
		ACTION_OFF_X = 40;

		LIVE_ALPHA_W = 50;

		LIVE_ALPHA_H = 80;
		LIVE_RANDOM_ATT = 5;

		MAN_SEP_OFF_X = 60;
		MAN_SPE_OFF_Y = 100;
		MAN_HURT_Y = 20;
		MAN_TALK_NAME_X = SCREEN_WIDTH_HALF - 55;
		MAN_TALK_NAME_Y = 310;

		ANIS_HEAD_OFFW = 20;

		FRUIT_UI_X = 20;
		FRUIT_UI_Y = 0;
		FRUIT_UI_OFF_X = 50;
		FRUIT_UI_OFF_X2 = 40;
		FRUIT_UI_NUM_X = 30;
		FRUIT_UI_NUM_Y = 30;

		GAME_ABOUT_Y = 78;
		GAME_ABOUT_OFF = 22;
		GAME_TECH_LEVEL_Y = ADActivity.SCREEN_HEIGHT_HALF + 25;

		GAME_TECH_LEAF_X = ADActivity.SCREEN_WIDTH_HALF - 30;
		GAME_TECH_LEAF_Y = ADActivity.SCREEN_HEIGHT_HALF + 35;
		GAME_TECH_LEAF_OFF = 20;
		GAME_TECH_MONEY_RECT = 6025;
		GAME_NUM_Y = 20;
		GAME_NUM_X = ADActivity.SCREEN_WIDTH_HALF - 140;
		// At this size FARM_HAND_X = 427 - 110 = 317 and FARM_HAND_Y = 240 - 62 = 178.
		FARM_HAND_X = ADActivity.SCREEN_WIDTH_HALF - 110;
		FARM_HAND_Y = ADActivity.SCREEN_HEIGHT_HALF - 62;
		FARM_HAND_OFF_X = 62;
		FARM_HAND_OFF_Y = 44;
		FARM_GRADE_OFF = 5;

		FARM_MONEY_X = 237;
		FARM_MONEY_Y = 14;

		FARM_MONEY_OFF = 105;

		FARM_FRU_X = 15;
		FARM_SELL_X = 85;
		FARM_SELL_YES = 100;

		FARM_SELL_NO = 60;

		FARM_BACK_Y1 = 270;

		FARM_BACK_Y2 = 290;

		FARM_BACK_H1 = 50;

		FARM_BACK_H2 = 12;
		SPLASH_TREE_X = 100;

		SPLASH_TREE_Y = 70;
		SPLASH_SHOW_Y = 60;

		SPLASH_SHOW_H = 150;

		SPLASH_MAX_COUNT = 520;

		SPLASH_MAN_Y = SPLASH_SHOW_Y + 100;

		SPLASH_MAN_RUN_X = 50;

		SPLASH_ALL_OFFY = 20;

		SPLASH_BULLET_Y = 100;

		SPLASH_BULLET_V = 4;

		SPLASH_BULLET_OFF = 30;

		// SPLASH_BULLET_BOMB_X = 854 - 350 = 504.
		SPLASH_BULLET_BOMB_X = SCREEN_WIDTH - 350;

		SPLASH_ANI_X = 30;

		SPLASH_ANI_OFFX = 45;

		SPLASH_LOG_UP = 20;

		SPLASH_LOG_DOWN = SCREEN_HEIGHT - 60;

		SPLASH_STEP_TREE = 4;

		RECTW = 75;

		RECTH = 45;
		// Soft keys at 854x480: left (0, 435, 75, 480), right (779, 435, 854, 480).
		SOFT_LEFT_RECT = new Rect(0, SCREEN_HEIGHT - RECTH, RECTW, SCREEN_HEIGHT);
		SOFT_RIGHT_RECT = new Rect(SCREEN_WIDTH - RECTW, SCREEN_HEIGHT - RECTH, SCREEN_WIDTH, SCREEN_HEIGHT);

		SOFT_OFFW = 7;

		SOFT_OFFH = 7;

		MENU_LEFT_STARTY = 96;

		MENU_RIGHT_STARTY = 56;

		MENU_LEFT_OFFH = 30;

		MENU_RIGHT_OFFH = 30;
	}

	/**
	 * Loads the 240x320 portrait table. Unlike the other two loaders, it leaves MAP_MOVE_V,
	 * MAP_MOVE_MAX_V, ANIS_HEAD_OFFW, SOFT_OFFW, SOFT_OFFH and the MENU_* offsets at their
	 * class-load values, and it is the only loader that sets UI_SCREEN_OPEN_TIME.
	 */
	static void initData240() {
		SCREEN_WIDTH = 240;
		SCREEN_HEIGHT = 320;
		SCREEN_WIDTH_HALF = SCREEN_WIDTH >> 1;
		SCREEN_HEIGHT_HALF = SCREEN_HEIGHT >> 1;

		STR_W = 18;
		SCREEN_MAX_NUM = 4;
		SCREEN_STRSOFT_OFF = 6;
		SCREEN_HELP_UI = 20;
		SCREEN_SHAKE_SIZE = 4;
		SCREEN_SHAKE_DOUBLESIZE = ADActivity.SCREEN_SHAKE_SIZE << 1;
		SCREEN_ALPHA_W_NUM = SCREEN_WIDTH / 80;
		SCREEN_ALPHA_H_NUM = SCREEN_HEIGHT / 80;
		// 240/80 = 3 by 320/80 = 4 gives 12 cells.
		SCREEN_ALPHA_NUM = SCREEN_ALPHA_W_NUM * SCREEN_ALPHA_H_NUM;
		SECOND_UI_H = 140;
		SECOND_UI_V = 20;
		SECOND_END_Y = SCREEN_HEIGHT - SECOND_UI_H;
		SECOND_STRX = 50;
		SECOND_STRY = SECOND_END_Y + 20;

		SECOND_SHIFOU_OFF = 25;
		SECOND_SHIFOU_Y = SCREEN_HEIGHT - SECOND_SHIFOU_OFF * 2 - 30;
		LOADING_RECTY = SCREEN_HEIGHT * 6 / 10;
		LOADING_RECTW = SCREEN_WIDTH * 6 / 10;
		LOADING_RECT_OFF = 1;
		LOADING_RECT_OFFW = ADActivity.LOADING_RECTW + ADActivity.LOADING_RECT_OFF * 2;
		LOADING_RECTH = 32;
		LOADING_RECT_OFFH = ADActivity.LOADING_RECTH + ADActivity.LOADING_RECT_OFF * 2;

		GAME_PHOTO_SIZE = 100;
		GAME_HAND_OFFY = 20;

		SOUND_ON_X = 45;
		SOUND_ON_Y = 145;
		SOUND_OFF_Y = 185;
		SOUND_RECT_W = 30;
		SOUND_RECT_H = 25;
		// Several positions here are fixed numbers instead of offsets from the half width;
		// SOUND_RECT_X is 145, where the default table uses 240 + 25.
		SOUND_RECT_X = 145;
		SOUND_RECT_Y = 155;

		GAME_RANDOMMONEY_X = 145;
		GAME_RANDOMMONEY_Y = 130;

		SHOP_POINT_X = 70;
		SHOP_POINT_Y = 280;

		INMENU_START_Y = 110;
		INMENU_OFFY = 10;
		UI_RECT_OFF = 7;
		UI_RECT_DOUBLEOFF = ADActivity.UI_RECT_OFF << 1;
		UI_RECT_FOUROFF = ADActivity.UI_RECT_DOUBLEOFF << 1;
		UI_STR_OFFH = 1;
		UI_RECT_LINE_OFF = ADActivity.UI_STR_OFFH + ADActivity.UI_STR_OFFH + ADActivity.UI_STR_OFFH
				+ ADActivity.UI_STR_OFFH;
		UI_RECT_OPENTIME_SLOW = 1000;
		UI_RECT_OPENTIME_MID = 500;
		UI_RECT_OPENTIME_FAST = 200;
		UI_SCREEN_OPEN_TIME = 1000;
		MAP_SMALLSIZE = 16;
		MAP_BIGSIZE = ADActivity.MAP_SMALLSIZE << 2;
		MAP_START_Y = 60;

		MAP_ENDY = ADActivity.MAP_START_Y + ADActivity.MAP_BIGSIZE + ADActivity.MAP_BIGSIZE + ADActivity.MAP_BIGSIZE;

		// MAP_ENDY stays 60 + 3 * 64 = 252, and MAP_UI_Y is 232 here rather than the default 233.
		MAP_UI_Y = ADActivity.MAP_ENDY - 20;

		MAP_ELEMENT_OFFX = 240;

		ACTION_MAX_COUNT = 10;
		ACTION_OFF_X = 40;

		LIVE_ALPHA_W = 50;

		LIVE_ALPHA_H = 80;
		LIVE_RANDOM_ATT = 5;

		MAN_SEP_OFF_X = 60;
		MAN_SPE_OFF_Y = 100;
		MAN_HURT_Y = 20;
		MAN_TALK_NAME_X = 100;
		MAN_TALK_NAME_Y = 215;

		FRUIT_UI_X = 20;
		FRUIT_UI_Y = 0;
		FRUIT_UI_OFF_X = 50;
		FRUIT_UI_OFF_X2 = 40;
		FRUIT_UI_NUM_X = 30;
		FRUIT_UI_NUM_Y = 30;

		GAME_ABOUT_Y = 78;
		GAME_ABOUT_OFF = 22;
		GAME_TECH_LEVEL_Y = ADActivity.SCREEN_HEIGHT_HALF + 5;

		GAME_TECH_LEAF_X = 90;
		GAME_TECH_LEAF_Y = 195;
		GAME_TECH_LEAF_OFF = 20;
		GAME_TECH_MONEY_RECT = 6025;
		GAME_NUM_Y = 6;
		GAME_NUM_X = 14;
		FARM_HAND_X = 55;
		FARM_HAND_Y = 120;
		FARM_HAND_OFF_X = 62;
		FARM_HAND_OFF_Y = 44;
		FARM_GRADE_OFF = 5;

		FARM_MONEY_X = 33;
		FARM_MONEY_Y = 6;

		FARM_MONEY_OFF = 45;

		FARM_FRU_X = 15;
		FARM_SELL_X = 55;
		FARM_SELL_YES = 60;

		FARM_SELL_NO = 40;

		FARM_BACK_Y1 = 270;

		FARM_BACK_Y2 = 290;

		FARM_BACK_H1 = 50;

		FARM_BACK_H2 = 12;
		SPLASH_TREE_X = 100;
		SPLASH_TREE_Y = 70;
		SPLASH_SHOW_Y = 60;

		SPLASH_SHOW_H = 150;

		SPLASH_MAX_COUNT = 520;

		SPLASH_MAN_Y = SPLASH_SHOW_Y + 100;

		SPLASH_MAN_RUN_X = 50;

		SPLASH_ALL_OFFY = 20;

		SPLASH_BULLET_Y = 100;

		SPLASH_BULLET_V = 4;

		SPLASH_BULLET_OFF = 30;

		SPLASH_BULLET_BOMB_X = 200;

		SPLASH_ANI_X = 30;

		SPLASH_ANI_OFFX = 45;

		SPLASH_LOG_UP = 20;

		SPLASH_LOG_DOWN = SCREEN_HEIGHT - 60;

		SPLASH_STEP_TREE = 4;

		RECTW = 45;

		RECTH = 25;

		// Soft keys at 240x320 from RECTW = 45 and RECTH = 25: left (0, 295, 45, 320), right (195,
		// 295, 240, 320).
		SOFT_LEFT_RECT = new Rect(0, SCREEN_HEIGHT - RECTH, RECTW, SCREEN_HEIGHT);

		SOFT_RIGHT_RECT = new Rect(SCREEN_WIDTH - RECTW, SCREEN_HEIGHT - RECTH, SCREEN_WIDTH, SCREEN_HEIGHT);
	}

	/**
	 * Opens a fixed web address with an ACTION_VIEW intent, so the system picks the app. If no app
	 * can handle it, startActivity throws ActivityNotFoundException.
	 */
	@Override
	public void gotoUrl() {
		Uri uri = Uri.parse("http://wapgame.189.cn");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	/**
	 * On success, marks the game activated, clears is_youxizhong and notifies the view through
	 * ADView854.shared(true, ACTIVATE_GAME); every width branch makes the same call. On failure,
	 * it clears is_youxizhong and finishes the activity.
	 */
	public void activateResult(boolean successed) {
		if (successed) {
			is_activate_game = true;
			is_youxizhong = false;
			if (screen_width == 240)
				ADView854.shared(true, ACTIVATE_GAME);
			else if (screen_width == 480)
				ADView854.shared(true, ACTIVATE_GAME);
			else if (screen_width == 800)
				ADView854.shared(true, ACTIVATE_GAME);
			else if (screen_width >= 854)
				ADView854.shared(true, ACTIVATE_GAME);
		} else {
			is_youxizhong = false;
			activity.finish();
		}
	}

	/**
	 * Every purchase goes through here: it builds the charging activity object from the imported
	 * library, passing this activity twice along with the item id pbid and the display name
	 * pbname, and starts it. Nothing is returned. The outcome arrives later in onActivityResult,
	 * keyed by pbid, so each pbid used here needs a matching branch there.
	 */
	public void goOurpalmCharge(String pbid, String pbname) {
		Ourpalm_StartChargingActivity charging = new Ourpalm_StartChargingActivity(this, this, "YOUR_GAME_CODE", pbid, null,
				pbname, null, null, "1", null);
		charging.Start_Ourpalm_ChargingActivity();
	}

	/**
	 * activateGame through addBread each just start a charge with a fixed id and name. Each id is
	 * matched again in onActivityResult, and the pairs must stay in step: 0101 is activation, 0102
	 * to 0105 are tech, money, package and bread, and 0106 to 0108 come from the three attribute
	 * dialogs.
	 */
	@Override
	public void activateGame() {
		goOurpalmCharge("ZQCLQB0101", "游戏激活");
	}

	@Override
	public void addTech() {
		goOurpalmCharge("ZQCLQB0102", "科技值");
	}

	@Override
	public void addMoney() {
		goOurpalmCharge("ZQCLQB0103", "金币");
	}

	@Override
	public void experiencePackage() {
		goOurpalmCharge("ZQCLQB0104", "大礼包");
	}

	@Override
	public void addBread() {
		goOurpalmCharge("ZQCLQB0105", "面包树");
	}

	@Override
	public void addFruitAttribute() {
		// Shows the four fruit upgrades as a list. Picking one sets skillpoint, then either
		// reports that the skill is at its cap or starts the 0106 charge; Cancel just dismisses.
		new AlertDialog.Builder(this)

		.setTitle("水果现在这么贵，就要发挥它应有的作用，一颗就把敌人打回老家！所有属性共能升级3次，把握机会吧！  ")
				.setItems(fruit_items, new DialogInterface.OnClickListener() {
					// 设置列表显示的事件
					public void onClick(DialogInterface dialog, int which) {
						// Fruit items map straight to skills 0 to 3.
						skillpoint = which;
						// Blocks the purchase once getTechLevel + 1 reaches SKILL_MAX_LEVEL = 3:
						// level 1 gives 2 and is charged, level 2 gives 3 and shows the cap
						// dialog. The four width branches are identical and screen_width always
						// matches one of them, so the width test does not change the outcome.
						if (screen_width == 240
								&& ADView854.s_skill.getTechLevel(skillpoint) + 1 >= ADActivity.SKILL_MAX_LEVEL) {
							new AlertDialog.Builder(ADActivity.this).setMessage("属性已升到最高!")
									.setNeutralButton("确定", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {

										}
									}).show();
						} else if (screen_width == 480
								&& ADView854.s_skill.getTechLevel(skillpoint) + 1 >= ADActivity.SKILL_MAX_LEVEL) {
							new AlertDialog.Builder(ADActivity.this).setMessage("属性已升到最高!")
									.setNeutralButton("确定", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {

										}
									}).show();
						} else if (screen_width == 800
								&& ADView854.s_skill.getTechLevel(skillpoint) + 1 >= ADActivity.SKILL_MAX_LEVEL) {
							new AlertDialog.Builder(ADActivity.this).setMessage("属性已升到最高!")
									.setNeutralButton("确定", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {

										}
									}).show();
						} else if (screen_width >= 854
								&& ADView854.s_skill.getTechLevel(skillpoint) + 1 >= ADActivity.SKILL_MAX_LEVEL) {
							new AlertDialog.Builder(ADActivity.this).setMessage("属性已升到最高!")
									.setNeutralButton("确定", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {

										}
									}).show();
						} else {
							// Reached only when the chosen skill is below the cap.
							goOurpalmCharge("ZQCLQB0106", "增加水果属性");
						}
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	@Override
	public void addAniAttribute() {
		new AlertDialog.Builder(this)

		.setTitle("提高动物们的战斗力，扔出的水果就要势大力沉，快把我们的动物武装起来吧！ ")
				.setItems(animal_items, new DialogInterface.OnClickListener() {
					// 设置列表显示的事件
					public void onClick(DialogInterface dialog, int which) {
						// Animal items start at skill 4, so list positions 0 to 2 become 4 to 6.
						skillpoint = which + 4;
						if (screen_width == 240
								&& ADView854.s_skill.getTechLevel(skillpoint) + 1 >= ADActivity.SKILL_MAX_LEVEL) {
							new AlertDialog.Builder(ADActivity.this).setMessage("属性已升到最高!")
									.setNeutralButton("确定", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {

										}
									}).show();
						} else if (screen_width == 480
								&& ADView854.s_skill.getTechLevel(skillpoint) + 1 >= ADActivity.SKILL_MAX_LEVEL) {
							new AlertDialog.Builder(ADActivity.this).setMessage("属性已升到最高!")
									.setNeutralButton("确定", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {

										}
									}).show();
						} else if (screen_width == 800
								&& ADView854.s_skill.getTechLevel(skillpoint) + 1 >= ADActivity.SKILL_MAX_LEVEL) {
							new AlertDialog.Builder(ADActivity.this).setMessage("属性已升到最高!")
									.setNeutralButton("确定", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {

										}
									}).show();
						} else if (screen_width >= 854
								&& ADView854.s_skill.getTechLevel(skillpoint) + 1 >= ADActivity.SKILL_MAX_LEVEL) {
							new AlertDialog.Builder(ADActivity.this).setMessage("属性已升到最高!")
									.setNeutralButton("确定", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {

										}
									}).show();
						} else {
							goOurpalmCharge("ZQCLQB0107", "增加动物属性");
						}
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	@Override
	public void reduceManAttribute() {
		new AlertDialog.Builder(this)

		.setTitle("可恶的敌人是不是太强大了，要给他们点颜色瞧瞧!  ")
				.setItems(man_items, new DialogInterface.OnClickListener() {
					// 设置列表显示的事件
					public void onClick(DialogInterface dialog, int which) {
						// Man items start at skill 7, so list positions 0 to 2 become 7 to 9; the
						// same cap test as in the fruit dialog follows.
						skillpoint = which + 7;
						if (screen_width == 240
								&& ADView854.s_skill.getTechLevel(skillpoint) + 1 >= ADActivity.SKILL_MAX_LEVEL) {
							new AlertDialog.Builder(ADActivity.this).setMessage("属性已升到最高!")
									.setNeutralButton("确定", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {

										}
									}).show();
						} else if (screen_width == 480
								&& ADView854.s_skill.getTechLevel(skillpoint) + 1 >= ADActivity.SKILL_MAX_LEVEL) {
							new AlertDialog.Builder(ADActivity.this).setMessage("属性已升到最高!")
									.setNeutralButton("确定", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {

										}
									}).show();
						} else if (screen_width == 800
								&& ADView854.s_skill.getTechLevel(skillpoint) + 1 >= ADActivity.SKILL_MAX_LEVEL) {
							new AlertDialog.Builder(ADActivity.this).setMessage("属性已升到最高!")
									.setNeutralButton("确定", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {

										}
									}).show();
						} else if (screen_width >= 854
								&& ADView854.s_skill.getTechLevel(skillpoint) + 1 >= ADActivity.SKILL_MAX_LEVEL) {
							new AlertDialog.Builder(ADActivity.this).setMessage("属性已升到最高!")
									.setNeutralButton("确定", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {

										}
									}).show();
						} else {
							goOurpalmCharge("ZQCLQB0108", "降低人物属性");
						}
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * On success, calls doneSms on the one view that exists for the current width; a false result
	 * does nothing.
	 */
	public void buyToolResult(boolean result, boolean who) {
		if (result) {
			if (screen_width == 240)
				game_view240.doneSms();
			else if (screen_width == 480)
				game_view.doneSms();
			else if (screen_width == 800)
				game_view800.doneSms();
			else if (screen_width >= 854)
				game_view854.doneSms();
		}
	}

	/**
	 * Handles the charge result. Only requestCode RequestCode (334455) is processed. The extra
	 * charging_res is compared with ChargSuccess 10000 and ChargFail 10001, and on success the
	 * pbid extra picks the action. Activation goes to activateResult; every other item sets its
	 * static is_* flag and hands off to buyToolResult, which calls doneSms on the view. A failure
	 * is only logged, and a pbid with no branch is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		Log.i("tag1", "requestCode == " + requestCode);
		if (requestCode == RequestCode) {
			// charging_res defaults to 0 when absent, which equals neither code, so such a result
			// falls through both branches.
			int result = data.getIntExtra("charging_res", 0);
			String pbid = data.getStringExtra("pbid");
			if (result == ChargSuccess) {
				// Item ids match those passed to goOurpalmCharge by the purchase methods above.
				if (pbid.equals("ZQCLQB0101")) {
					Log.i("tag1", "计费成功-游戏激活");
					activateResult(true);
				} else if (pbid.equals("ZQCLQB0102")) {
					Log.i("tag1", "计费成功-购买科技值");
					is_add_tech = true;
					buyToolResult(true, is_add_tech);
				} else if (pbid.equals("ZQCLQB0103")) {
					Log.i("tag1", "计费成功-购买金币");
					is_add_money = true;
					buyToolResult(true, is_add_money);
				} else if (pbid.equals("ZQCLQB0104")) {
					Log.i("tag1", "计费成功-体验大礼包");
					is_experience_package = true;
					buyToolResult(true, is_experience_package);
				} else if (pbid.equals("ZQCLQB0105")) {
					Log.i("tag1", "计费成功-购买面包树");
					is_add_bread = true;
					buyToolResult(true, is_add_bread);
				} else if (pbid.equals("ZQCLQB0106")) {
					Log.i("tag1", "计费成功-增加水果属性");
					is_add_fruit_attribute = true;
					buyToolResult(true, is_add_fruit_attribute);
				} else if (pbid.equals("ZQCLQB0107")) {
					Log.i("tag1", "计费成功-增加动物属性");
					is_add_ani_attribute = true;
					buyToolResult(true, is_add_ani_attribute);
				} else if (pbid.equals("ZQCLQB0108")) {
					Log.i("tag1", "计费成功-降低伐木工属性");
					is_reduce_man_attribute = true;
					buyToolResult(true, is_reduce_man_attribute);
				}
			} else if (result == ChargFail) {
				Log.i("tag1", "计费失败");
			}
		}

	}

	/**
	 * This and the Toast callbacks below show fixed messages and change no state.
	 */
	@Override
	public void noLand() {
		Toast.makeText(this, "没有空余的土地了！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void updateMax() {
		Toast.makeText(this, "属性已升到最高!", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void tishiTech() {
		Toast.makeText(this, "科技值不够用？不要紧，商城中正在吐血大甩卖，快去看看吧！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void tishiPackage() {
		Toast.makeText(this, "鉴于你的出色表现，丛林商城中为您准备了体验大礼包，试一试不同水果的威力吧！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void tishiBread() {
		Toast.makeText(this, "面包供不应求，不要紧，咱们服务周到的丛林商场提供应急干粮，不能让动物们饿着肚子上战场！", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Asks for confirmation. Confirm kills this process at once with Process.killProcess, so no
	 * further code in the process runs, lifecycle callbacks included; Cancel does nothing.
	 */
	@Override
	public void sureExitGame() {
		new AlertDialog.Builder(this).setMessage("          您确定退出游戏？            ").setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}).show();
	}

	/**
	 * Only shows a short notice; the text says data will be cleared, but this method clears
	 * nothing itself.
	 */
	@Override
	public void shownull() {
		Toast.makeText(this, "重新游戏，数据将要清空！", Toast.LENGTH_SHORT).show();
	}
}
