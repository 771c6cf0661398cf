/*
 * Runs the whole game on one SurfaceView. A render thread redraws at a fixed frame period, scales
 * each frame to an 854x480 design space and hands it to renderAD, which dispatches on s_gameState
 * to a per-screen method that both draws and reads input. Key and touch handlers never act
 * directly: they set flags in s_allKey that a later frame reads and then clears with
 * releaseAllKey. Six tick counters in s_allTimer, advanced once per frame, time each screen's
 * delays, and loading screens do one resource step per frame through s_loadStep. Most state is
 * static and shared between the render thread and the UI-thread input handlers, and progress is
 * persisted through SharedPreferences by shared().
 */
package com.xz.clqb_hd;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;
import java.util.Vector;

public class ADView854 extends SurfaceView implements SurfaceHolder.Callback,Runnable{
	public static Graphics g;
	public static Game_Listener listener;
	static Map s_map;
	static Random s_random;
	/**
	 * Loop condition of run(). surfaceDestroyed clears it, so the render thread leaves its loop
	 * after the frame in progress. It starts false, so whatever starts gameThread must set it true
	 * first or run() returns at once.
	 */
	public static boolean flag=false;
	/**
	 * While true, run() keeps drawing but skips countUp, so every running s_allTimer counter, and
	 * every getTime delay built on it, stays frozen.
	 */
	public static boolean isPause=false;
	/**
	 * Wall-clock start of the current frame in milliseconds; run() subtracts it from the time
	 * after drawing to decide how long to sleep.
	 */
	static long s_frameTimer=0;
	static SpriteX spx_logo=null;
	static SpriteX spx_ui;
	static Bitmap img_jt,img_jt2;
	/**
	 * Tutorial step, 0 to 14, that drives updateTeach and the level-0 touch handling;
	 * updateLoadIngame_first resets it to 0.
	 */
	static int s_teachStep=0;
	static Bitmap img_bg;
	static Bitmap img_off,img_on;
	static int level=0;
	static Bitmap img_map_up,img_map_down; 
	static SpriteX spx_map=null;
	static SpriteX spx_head=null;
	static Bitmap img_bj;
	static boolean isRms=false;
	static boolean s_debug=false;
	static byte s_debugCount=0;
	static boolean record_null=false;
	
	public static Thread gameThread;
	/**
	 * Current and previous screen. The start value 20 is replaced by the constructor once initAll
	 * succeeds. s_lastState is what backGameState returns to, and updateSound reads it to tell the
	 * first-run prompt from the menu toggle.
	 */
	static int s_gameState=20,s_lastState=0;
	/**
	 * Index of the next step of the active loader. renderLoad turns it into the progress bar, and
	 * setGameState resets it to 0 for any state of 20 or more.
	 */
	static int s_loadStep=0;
	/**
	 * Six frame-tick counters. 0 means stopped, 1 means just started, and countUp adds one per
	 * unpaused frame to each running one. As used below: 0 opening transitions and end screens, 1
	 * splash and farm sprite, 2 enemy spawns and plant animation, 3 shortage messages, 4 camera
	 * pan and farm mouse, 5 the 30-second hint.
	 */
	static int[] s_allTimer=new int[6];
	static Skill s_skill=null;
	static AllEffort s_allEffort=null;
	static Rect[] rect_menus;
	static boolean s_sellPlant=false;
	static Bitmap[] anis_head;
	static Bitmap a_show_again=null;
	static Bitmap img_yuan;
	static Bitmap img_num;
	static Bitmap img_fruiticon;
	static Bitmap img_back=null;
	static Bitmap img_sound=null;
	static Bitmap img_sound2=null;
	static Bitmap img_command=null;
	/**
	 * 0 plays music and 1 mutes it; both snd_play overloads return without playing when it is 1.
	 */
	static int s_sound=0;
	static SpriteX spx_hand;
	static SpriteX spx_effort;
	static SpriteX spx_ui_menu;
	static SpriteX spx_win;
	static Bitmap[] xuan;
	/**
	 * Phase flag of moveView: false while the view pans right, true while it pans back left.
	 */
	static boolean s_is_move=false;
	static Bitmap img_go=null;
	/**
	 * Only counters already at 1 or more advance, so a stopped counter (0) stays stopped. When a
	 * value reaches 2^30 it folds back to 1 instead of growing toward int overflow, which also
	 * makes getTime drop back to 0 for that counter.
	 */
	static void countUp(){
		for(int i=0;i<s_allTimer.length;i++){
			if(s_allTimer[i]>=1){
				s_allTimer[i]++;
				if(s_allTimer[i]>=1<<30)
					s_allTimer[i]=1;
			}
		}
	}
	static boolean checkStart(int countname){
		return s_allTimer[countname]>0;
	}
	
	static void countStart(int countname){
		s_allTimer[countname]=1;
	}
	
	static int counter_2=0;
	/**
	 * Restores a counter from counter_2, the tick value saved when timer 2 was stopped for the
	 * pause menu or the shop. Spawn delays, measured from the start of the battle, then resume
	 * where they left off. If counter_2 is 0 the counter stays stopped.
	 */
	static void countStart2(int countname){
		s_allTimer[countname]=counter_2;
	}
	static void countStop(int countname){
		s_allTimer[countname]=0;
	}
	/**
	 * Converts ticks to milliseconds, one tick per frame of ADActivity.GAME_COUNT ms. A counter
	 * just started (1) gives 0; 25 frames later, with a 40 ms period, it gives 25*40=1000. A
	 * stopped counter gives -GAME_COUNT, which is why updateMenu's getTime(0)<=0 test passes once
	 * timer 0 is stopped.
	 */
	static int getTime(int countname){
		return (s_allTimer[countname]-1)*ADActivity.GAME_COUNT;
	}
	/**
	 * A stopped counter never reaches a threshold. Callers that want a repeating interval test
	 * this and then call countStart again; updateFarm steps the farm sprite that way roughly every
	 * 100 ms.
	 */
	static boolean getTime(int countname,int time){
		if(s_allTimer[countname]==0)
			return false;
		return getTime(countname)>=time;
	}
	static void controlEffort(int which){
		controlEffort(which, 1);
	}
	/**
	 * Adds num to the temporary count of effort `which` through AllEffort. Nothing happens while
	 * s_allEffort is null.
	 */
	static void controlEffort(int which,int num){
		if(s_allEffort!=null)
			s_allEffort.upTempEffortCount(which,num);
	}
	public static Context ct;
	
	/**
	 * Registers for surface callbacks and runs initAll, then sets GAME_TIANYI_LOGO, the first
	 * state renderAD handles after start-up. The render thread is not started here.
	 */
	public ADView854(Context context) {
        super(context);
        // ct is static, so every createBmp call, asset decode and sound call uses the context of
        // the most recently built view.
        ct=context;
		surfaceHolder=this.getHolder();
		surfaceHolder.addCallback(this);
		if(initAll()){
			s_gameState=ADActivity.GAME_TIANYI_LOGO;
		}
	}
	 private Canvas canvas;
	    SurfaceHolder surfaceHolder;
	    /**
	     * The yes/no choice as it stood when the last finger lifted. onTouchEvent compares it with
	     * the option just tapped, so a second tap on the same option is turned into a confirm.
	     */
	    boolean lastsell=false;
		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
	}
		 /**
		  * Ratios from the device canvas to the 854x480 design size. onDraw writes them each frame
		  * and onTouchEvent divides by them to map touches back. Example: a 1280x720 canvas gives
		  * 1.5 on both axes, and a touch at (640,360) becomes (426,240).
		  */
		 float scaleBgLayerW=1;
		  float scaleBgLayerH=1;
		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			Log.i("tag1", "surfaceCreated");
		}
		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			// Dropping g makes the next onDraw build a new Graphics; clearing flag ends the run
			// loop.
			g=null;
			flag=false;
		}

		
		/**
		 * Lock, scale, draw, unlock. Any exception thrown while drawing is printed and the canvas
		 * is still posted in finally, so one failed frame does not stop the loop. When lockCanvas
		 * yields null, the resulting exception is caught and nothing is posted.
		 */
		protected void onDraw() {
	        try {
	            // 锁定Canvas对象 、 将需要绘制的内容绘制绘制完成后  公布结果  解除对Canvas对象的锁定
	            canvas = surfaceHolder.lockCanvas();
	            
	            scaleBgLayerW=canvas.getWidth()/854f;
	            scaleBgLayerH=canvas.getHeight()/480f;
	            
	            canvas.save();
	            canvas.scale(scaleBgLayerW,scaleBgLayerH);//按854x480的设计尺寸缩放到画布
	            
	            // A Graphics is built only when g is null (the first frame, or after
	            // surfaceDestroyed) and reused on later frames; every screen draws through it.
	            if(g==null)
	            	g=new Graphics(canvas);
	            if(g!=null)
	            	renderAD(g);
	            canvas.restore();
	        } catch (Exception e) {
	            e.printStackTrace();
	        } finally {
	            if (canvas != null) {
	                surfaceHolder.unlockCanvasAndPost(canvas);//释放缓存到屏幕
	            }
	        }
	    }
		@Override
		public void run() {
			// Fixed frame pacing: each pass sleeps GAME_COUNT minus the time spent drawing, or not
			// at all when drawing overran. With a 40 ms period and a 15 ms frame it sleeps 25 ms;
			// a 55 ms frame sleeps 0. Exceptions, including an interrupted sleep, are printed and
			// the loop goes on.
			while(flag){
				s_frameTimer=System.currentTimeMillis();
				try{
					onDraw();
					if(!isPause)
						countUp();
					long temp=System.currentTimeMillis()-s_frameTimer;
					if(ADActivity.GAME_COUNT-temp<0){
						temp=0;
					}else
						temp=ADActivity.GAME_COUNT-temp;
					Thread.sleep(temp);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}

		/**
		 * Saves or loads the progress snapshot through an int array laid out by ADActivity's RMS_*
		 * offsets: 10 skill levels, 20 effort entries, 24 plant entries, tech points, money and
		 * level. Saving always returns true. Loading returns false only when the isrms marker was
		 * never written, leaving the game state untouched. s_skill, s_allEffort and s_farm_fruit
		 * must exist before any call.
		 */
		public static boolean shared(boolean save,int which){//which==0 所有数据存档，1：仅激活状态
			int[] record=new int[ADActivity.RMS_SIZE];
			SharedPreferences sp=ADActivity.activity.getSharedPreferences(ADActivity.RMS_NAME, Context.MODE_PRIVATE);//指定所访问的文件和访问模式Context.MODE_PRIVATE
			  if(save){
				  
				   System.out.println("存档");
				   Log.i("tag1","cun dang !");
				   // Skill, effort, plant, tech and level values are narrowed to byte, so only
				   // -128..127 come back unchanged; 200 would be stored as -56. Money goes in
				   // unnarrowed.
				   for(int i=0;i<10;i++){
					   record[i+ADActivity.RMS_SKILL_LEVEL_START]=(byte)s_skill.saveByRms(i);
				   }
				   for(int i=0;i<20;i++){
					   // The index i/2 makes each of the 10 efforts be written twice in adjacent
					   // slots; i=4 and i=5 both store effort 2.
					   record[i+ADActivity.RMS_EFFORT_COUNT_START]=(byte)s_allEffort.saveByRms(i/2);
				   }
				   for(int i=0;i<24;i++){
					   // Flattens the plot grid: i/2 is the plot, i%2 the field, with the even
					   // slot holding the plant type and the odd slot the plot number stored with
					   // it. i=7 reads plot 3, field 1. 24 entries cover plots 0 to 11.
					   record[i+ADActivity.RMS_PLANT_START]=(byte)s_farm_fruit[i/2][i%2];
				   }
				   record[ADActivity.RMS_TECH_NUM]=(byte)s_tech_num;
				   record[ADActivity.RMS_MONEY]=s_money;
				   record[ADActivity.RMS_LEVEL]=(byte)s_level;
				   // With which==1 only the activation flag is written and the record built above
				   // is left unused. Any other value writes the isrms marker and every field.
				   if(which==1){
					   sp.edit().putBoolean("activate", ADActivity.is_activate_game).commit();
				   }else{
					  
					   // The isrms marker is the first thing a load checks; without it load
					   // reports no save.
					   sp.edit().putBoolean("isrms", true).commit();
					   for(int i=0;i<10;i++){
						   // Each putInt is committed on its own, so a full save is a series of
						   // separate synchronous writes.
						   sp.edit().putInt("skill"+i, record[i+ADActivity.RMS_SKILL_LEVEL_START]).commit();
					   }
					   for(int i=0;i<20;i++){
						   sp.edit().putInt("effort"+i, record[i+ADActivity.RMS_EFFORT_COUNT_START]).commit();
					   }
					   for(int i=0;i<24;i++){
						   sp.edit().putInt("plant"+i, record[i+ADActivity.RMS_PLANT_START]).commit();
					   }
					   sp.edit().putInt("tech_num", record[ADActivity.RMS_TECH_NUM]).commit();
					   sp.edit().putInt("money", record[ADActivity.RMS_MONEY]).commit();
					   sp.edit().putInt("level", record[ADActivity.RMS_LEVEL]).commit();
					   // my_count is stored only here, under the key my_count_ha, and read back
					   // only by a full load.
					   sp.edit().putInt("my_count_ha", my_count).commit();
				   }
			  }
			  else {
				  
				  System.out.println("读档");
				  Log.i("tag1","du dang !");
				  // The default is the in-memory value, so once isRms is true a missing key does
				  // not turn it back to false.
				  isRms=sp.getBoolean("isrms",isRms);
				  if(!isRms){
					  return false;
				  }
				  else{
					  // The defaults passed to getInt are the zeros of the freshly allocated
					  // array, so any missing key loads as 0.
					  for(int i=0;i<10;i++){
						  record[i+ADActivity.RMS_SKILL_LEVEL_START]=sp.getInt("skill"+i, record[i+ADActivity.RMS_SKILL_LEVEL_START]);
					  }
					  for(int i=0;i<20;i++){
						  record[i+ADActivity.RMS_EFFORT_COUNT_START]=sp.getInt("effort"+i, record[i+ADActivity.RMS_EFFORT_COUNT_START]);
					  }
					  for(int i=0;i<24;i++){
						  record[i+ADActivity.RMS_PLANT_START]=sp.getInt("plant"+i, record[i+ADActivity.RMS_PLANT_START]);
					  }
					  
					  record[ADActivity.RMS_TECH_NUM]=sp.getInt("tech_num", record[ADActivity.RMS_TECH_NUM]);
					  record[ADActivity.RMS_MONEY]=sp.getInt("money", record[ADActivity.RMS_MONEY]);
					  record[ADActivity.RMS_LEVEL]=sp.getInt("level", record[ADActivity.RMS_LEVEL]);
					  
					  for(int i=0;i<10;i++){
						  s_skill.initByRms(i,record[i+ADActivity.RMS_SKILL_LEVEL_START]);
					  }
					  for(int i=0;i<20;i++){
						  // Each effort is initialised twice from its two copies; the odd slot is
						  // applied last.
						  s_allEffort.initByRms(i/2,(byte)record[i+ADActivity.RMS_EFFORT_COUNT_START]);
					  }
					  for(int i=0;i<24;i++){
						  s_farm_fruit[i/2][i%2]=record[i+ADActivity.RMS_PLANT_START];
					  }
					 
					  
					  s_tech_num=record[ADActivity.RMS_TECH_NUM];
					  s_money=record[ADActivity.RMS_MONEY];
					  s_level=record[ADActivity.RMS_LEVEL];
					  // The activation flag is read here only when a full save exists.
					  ADActivity.is_activate_game=sp.getBoolean("activate",ADActivity.is_activate_game);
					  my_count=sp.getInt("my_count_ha", my_count);
				  }
			  }
			
			return true;
		}
	
		/**
		 * Decodes a drawable resource through the shared static context ct.
		 */
		public static Bitmap createBmp(int id){
			return BitmapFactory.decodeResource(ct.getResources(), id);
		}
		/**
		 * Decodes the first num ids into a new array; id must hold at least num entries.
		 */
		public Bitmap[] createBmp(int id[],int num){
			Bitmap[] bmp=new Bitmap[num];
			for (int i = 0; i < bmp.length; i++) {
				Resources res = ct.getResources();
				bmp[i]=BitmapFactory.decodeResource(res, id[i]);	
			}
			return bmp;
		}

		/**
		 * Resets progress for a new game: level, money and tech to 0, a fresh Skill and AllEffort,
		 * every plot emptied, then plot 0 seeded with plant type 4 at slot 0 and plot 1 with type
		 * 0 at slot 1. This is the same starter layout updateLogo writes when no save exists. It
		 * does not save; updateLoadIngame_first saves at its last step.
		 */
		public static void deleteData(){
			s_level=0;
			s_money=0;
			s_tech_num=0;
			s_skill=null;
			s_allEffort=null;
			removeallfarm();
			s_skill=new Skill();
			s_allEffort=new AllEffort();
			s_farm_fruit[0][0]=4;
			s_farm_fruit[0][1]=0;
			s_farm_fruit[1][0]=0;
			s_farm_fruit[1][1]=1;
		}
		static Bitmap img_load;
	
		/**
		 * Allocates shared state the screens assume exists: key flags sized GKEY_AMOUNT, the logo
		 * sprite (kept if already loaded), the farm grid filled with -1 for empty plots, Skill and
		 * AllEffort. It also starts timer 0. It always returns true.
		 */
		public static boolean initAll() {	
			s_random=new Random();
			s_allKey=new boolean[ADActivity.GKEY_AMOUNT];
			if(spx_logo==null)
			spx_logo=new SpriteX("/assets/a854/logo.sprite","logo_xz.png");
			s_farm_fruit=new int[ADActivity.FARM_MAX_RECT][2];
			for(int i=0;i<s_farm_fruit.length;i++){
				for(int j=0;j<s_farm_fruit[0].length;j++){
					s_farm_fruit[i][j]=-1;
				}
			}
			s_skill=new Skill();
			s_allEffort=new AllEffort();
			countStart(0);
			
			return true;
		}
		/**
		 * Draws an outline: the text in colorn at the four one-pixel offsets, then in colorw on
		 * top at (x,y).
		 */
		public static void t_DrawFiveStr(Graphics g,int colorw,int colorn,String str,int x,int y,int flag) {
			 g.setColor(colorn);
			 g.drawString(str,x-1,y,flag);
			 g.drawString(str,x+1,y,flag);
			 g.drawString(str,x,y-1,flag);
			 g.drawString(str,x,y+1,flag);
			 g.setColor(colorw);
			 g.drawString(str,x,y,flag);
		}
		public static void t_DrawRect(Graphics g,int color,int x,int y,int w,int h){
			g.setColor(color);
			g.drawRect(x,y,w,h);
		}
		public static void t_DrawArc(Graphics g,int color,int x,int y,int r){
			g.setColor(color);
			g.drawArc(x,y,r<<1,r<<1,0,360);
		}
		/**
		 * Resets the clip to the full screen after filling, so later draws are not confined to
		 * whatever clip the caller set.
		 */
		public static void t_FillRect(Graphics g,int color,int x,int y,int w,int h) {
			g.setColor(color);
			g.fillRect(x,y,w,h);
			
			g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
		}
		public static void t_FillRdRect(Graphics g,int color,int x,int y,int w,int h) {
			g.setColor(color);
			g.fillRoundRect(x,y,w,h,16,16);
		}
		public static void t_drawLine(Graphics g,int color,int x,int y,int x2,int y2){
			g.setColor(color);
			g.drawLine(x, y, x2, y2);
		}
		/**
		 * r is used as the full width and height here, while t_DrawArc draws a circle of diameter
		 * 2r from the same r.
		 */
		public static void t_FillArc(Graphics g,int color,int x,int y,int r) {
			g.setColor(color);
			g.fillArc(x, y, r, r, 0, 360);
		}
		
		
		/**
		 * Info panel for the plant selected by s_shop_point in the farm shop: its picture clipped
		 * to its own size, the two arrows, its PLANT_SHOW text, its FRUIT_HARD and FRUIT_WEIGHT
		 * entries and its PLANT_PRICE. Text positions are offsets from SHOP_POINT_X and MAP_UI_Y,
		 * shifted by 13 and 10.
		 */
		static void drawPlantHead(Graphics g) {
			g.drawImage(img_yuan, 5, ADActivity.SCREEN_HEIGHT-50,0);//发光的圆
			int sx=ADActivity.SHOP_POINT_X;
			int sy=ADActivity.MAP_UI_Y;
			int y=sy+100;
			g.setClip(ADActivity.FARM_FRU_X, y, img_fru[s_shop_point].getWidth(),img_fru[s_shop_point].getHeight());
			g.drawImage(img_fru[s_shop_point], ADActivity.FARM_FRU_X, y, 17);
			 sx+=13;
			 sy+=10;
			
			
			g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
			drawJT(g,ADActivity.SCREEN_WIDTH_HALF + 260, ADActivity.SCREEN_HEIGHT-35);
			drawJT2(g,ADActivity.SCREEN_WIDTH_HALF-275, ADActivity.SCREEN_HEIGHT-35);
			ADUI.drawStrWithRect(g, ADActivity.PLANT_SHOW[s_shop_point],-16777216,sx-3,sy-10,ADActivity.PLANT_SHOW[s_shop_point].length());
			t_drawNum(g,img_num3,sx+35, sy+48+15, ADActivity.FRUIT_HARD[s_shop_point]);
			t_drawNum(g,img_num3,sx+92+43, sy+48+15, ADActivity.FRUIT_WEIGHT[s_shop_point]);
			t_drawNum(g, img_num2,sx+80,sy+62+38,ADActivity.PLANT_PRICE[s_shop_point]);
		}
		/**
		 * Yes/no dialog for removing the plant under s_farmhand. The dialog sits 50 px left of and
		 * 20 px above the hand position, and that anchor is stored in p_sx and p_sy so
		 * onTouchEvent's hit boxes match. Touch selection therefore works only after this has
		 * drawn at least one frame. s_sellPlant true means yes.
		 */
		static void updateFarmSell(Graphics g){
			g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
			int x=s_farmhand_x+s_farmhand%3*ADActivity.FARM_HAND_OFF_X+s_farmhand/3*ADActivity.FARM_GRADE_OFF;
			int y=s_farmhand_y+s_farmhand/3*ADActivity.FARM_HAND_OFF_Y+20;
			int sx=x-50,sy=y-20;
			p_sx=sx;
			p_sy=sy;
			ADUI.drawStrWithRect(g,"是否移除"+"?      是         否",-16777216,sx,sy,5);//是否移除农作物

			int hx=sx+ADActivity.FARM_SELL_X;
			int hy;
			if(s_sellPlant)
				hy=sy+ADActivity.FARM_SELL_NO;
			else hy=sy+ADActivity.FARM_SELL_YES;
			drawHand(g, hx, hy);
			// Up and down both toggle, since there are only two options.
			if(checkKeyPress(ADActivity.GKEY_UP)){
				s_sellPlant=!s_sellPlant;
				releaseAllKey();
			}else if(checkKeyPress(ADActivity.GKEY_DOWN)){
				s_sellPlant=!s_sellPlant;
				releaseAllKey();
			}else if(checkKeyPress(ADActivity.GKEY_FIRE)){
				// Clears the plot's type, then scans the plants for one whose m_num is this plot
				// and removes the last index found. The save and the return to the normal state
				// happen whether yes or no was chosen.
				if(s_sellPlant){
					s_farm_fruit[s_farmhand][0]=-1;
					int count=0;
					for(int i=0;i<s_vec_plant.size();i++){
						Plant temp=(Plant)s_vec_plant.elementAt(i);
						if(temp.m_num==s_farmhand){
							count=i;
						}
					}
					s_vec_plant.removeElementAt(count);
				}
				s_farmState=ADActivity.FARM_STATE_NORMAL;
				shared(true, 0);
				releaseAllKey();
			}
		}
		static int p_sx,p_sy;
		/**
		 * Draws frame `action` of the ui sprite centred at half width and 5 px above half height.
		 * It draws nothing until spx_ui is loaded, which happens at step 1 of updateLoadMenu.
		 */
		static void drawUI(Graphics g,int action){
			if(spx_ui!=null){
				g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
				spx_ui.paint3(g, ADActivity.SCREEN_WIDTH_HALF, ADActivity.SCREEN_HEIGHT_HALF-5, 0, action);
			}
		}
		static void drawJT(Graphics g,int x,int y){
			if(img_jt!=null){
				g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
				g.drawImage(img_jt, x, y, 36);
			}
		}
		static void drawJT2(Graphics g,int x,int y){
			if(img_jt2!=null){
				g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
				g.drawImage(img_jt2,x,y,36);
			}
		}
		
		/**
		 * Lasts one frame: fills the screen white, restarts timer 0 and moves on to GAME_LOGO.
		 */
		static void updateTianyiLogo(Graphics g){
			g.drawColor(-1);
			g.setColor(-1);
			g.fillRect(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
			
			countStop(0);
			countStart(0);
			setGameState(ADActivity.GAME_LOGO);
		}
		/**
		 * Plays the logo animation while s_showLogo is set; otherwise shows a wait text and
		 * finishes at once. Meanwhile it lazily loads four assets. When done, and once word.png is
		 * loaded, it tries to load the save. On a first run it seeds the two starter plots and
		 * writes an initial save. It then stops timer 0, initialises sound and moves to
		 * GAME_SOUND.
		 */
		static void updateLogo(Graphics g){	
			g.drawColor(-1);
			boolean end=false;
			if(s_showLogo){
				spx_logo.paint(g, ADActivity.SCREEN_WIDTH_HALF, ADActivity.SCREEN_HEIGHT_HALF);
				end=spx_logo.nextFrame2();
			}
			else{
				ADUI.drawStaticStr(g, "请稍候..",-16777216,ADActivity.SCREEN_WIDTH_HALF-30,ADActivity.SCREEN_HEIGHT_HALF);
			}
			if(img_load==null)img_load=ADUI.getImageFromAssetFile("shu.png");
			if(img_back==null)img_back=ADUI.getImageFromAssetFile("back854.png");
			if(img_sound==null)img_sound=ADUI.getImageFromAssetFile("sound.png");
			if(img_command==null)img_command=ADUI.getImageFromAssetFile("word.png");
			if(s_showLogo==false){
				end=true;
			}
			// Waits on img_command because the sound screen draws its soft-key labels from it
			// through t_drawImgSoft.
			if(end&&img_command!=null){
				if(!shared(false, 0)){
					s_farm_fruit[0][0]=4;
					s_farm_fruit[0][1]=0;
					s_farm_fruit[1][0]=0;
					s_farm_fruit[1][1]=1;
					shared(true, 0);
				}
				countStop(0);
				GameSound.sound_init();
				setGameState(ADActivity.GAME_SOUND);
			}
		}
		/**
		 * Two modes chosen by s_lastState. Coming from the logo it asks once: left soft key sets
		 * s_sound 0 (music on), right sets 1 (off), and both go to the splash. Otherwise, as
		 * reached from the menu, FIRE or left toggles sound and right returns to the menu.
		 */
		static void updateSound(Graphics g){
			g.setColor(-65536);
			if(s_lastState==ADActivity.GAME_LOGO){
				g.drawColor(-16777216);
				g.drawImage(img_sound, ADActivity.SCREEN_WIDTH_HALF-img_sound.getWidth()/2, ADActivity.SCREEN_HEIGHT_HALF, 3);
				// Two 32x33 clip windows in the bottom corners show parts of sound.png as the two
				// soft-key labels.
				int w=32,h=33;
				int offh=8,offw=8;//控制声音选择按钮位置的变量。
				g.setClip(offw, ADActivity.SCREEN_HEIGHT-h-offh, w, h);
				g.drawImage(img_sound, offw, ADActivity.SCREEN_HEIGHT-h-offh, 0);
				g.setClip(ADActivity.SCREEN_WIDTH-w-1-offw, ADActivity.SCREEN_HEIGHT-h-offh, w-1, h);
				g.drawImage(img_sound,ADActivity.SCREEN_WIDTH-w-w-offw,ADActivity.SCREEN_HEIGHT-h-offh, 0);
				if(checkKeyPress(ADActivity.GKEY_SOFTLEFT)){
					s_sound=0;
					setGameState(ADActivity.GAME_SPLASH);
					releaseAllKey();
				}else if(checkKeyPress(ADActivity.GKEY_SOFTRIGHT)){
					s_sound=1;
					setGameState(ADActivity.GAME_SPLASH);
					releaseAllKey();
				}
			}else{
				g.drawColor(-16777216);
				g.drawImage(img_sound2, ADActivity.SCREEN_WIDTH_HALF-50, ADActivity.SCREEN_HEIGHT_HALF, 3);
				
				// The black box is drawn at SOUND_RECT_X+5 when s_sound is 0 and 30 px further
				// left when it is 1.
				if(s_sound==0)
					t_FillRect(g, -16777216, ADActivity.SOUND_RECT_X+5, ADActivity.SOUND_RECT_Y, ADActivity.SOUND_RECT_W, ADActivity.SOUND_RECT_H);
				else
					t_FillRect(g, -16777216, ADActivity.SOUND_RECT_X-25, ADActivity.SOUND_RECT_Y, ADActivity.SOUND_RECT_W, ADActivity.SOUND_RECT_H);
				t_drawImgSoft(g, 0, 1);//背景乐的选择按钮
				if(checkKeyPress(ADActivity.GKEY_SOFTLEFT) || checkKeyPress(ADActivity.GKEY_FIRE)){
					// Toggles and immediately starts or stops track 0, so the change is heard on
					// this screen.
					s_sound=s_sound==0?1:0;
					if(s_sound==0)
						snd_play(0);
					else
						snd_stop();
					releaseAllKey();
				}else if(checkKeyPress(ADActivity.GKEY_SOFTRIGHT)){
					setGameState(ADActivity.GAME_MENU);
					releaseAllKey();
				}
			}
		}
		/**
		 * Uses the default offsets -SOFT_OFFW and -SOFT_OFFH.
		 */
		static void t_drawImgSoft(Graphics g,int left,int right){
			t_drawImgSoft(g, left, right,-ADActivity.SOFT_OFFW,-ADActivity.SOFT_OFFH);
		}
		/**
		 * word.png is a strip of four equal-width labels. left picks the label for the bottom-left
		 * corner and right the one for the bottom-right; a negative index draws nothing there.
		 * Each label is shown by clipping a w-wide window and shifting the strip left by index*w,
		 * so right=1 shows the second label at the right edge.
		 */
		static void t_drawImgSoft(Graphics g,int left,int right,int offx,int offy){
			int h=img_command.getHeight();
			int w=img_command.getWidth()>>2;
			int x=ADActivity.SCREEN_STRSOFT_OFF+0;
			int y=ADActivity.SCREEN_HEIGHT-h+offy;
			if(left>=0){
				g.setClip(x, y, w, h);
				g.drawImage(img_command, x-left*w, y, 20);
			}if(right>=0){
				g.setClip(ADActivity.SCREEN_WIDTH-x-w, y, w, h);
				g.drawImage(img_command, ADActivity.SCREEN_WIDTH-w-x-right*w, y,20);
			}
		}
		
		static Bitmap img_num2;
		static Bitmap img_num3;
		static int s_money=0;

		/**
		 * Creates the Map on first use and returns the same instance afterwards.
		 */
		static Map getMap(){
			if(s_map==null){
				s_map=new Map();
			}	
			return s_map;
		}
		
		/**
		 * Draws nothing while s_control is false, as during the camera pan. In an in-game battle
		 * it draws the selected animal's head icon centred 30 px above the pointer instead of the
		 * animated hand sprite.
		 */
		static void drawHand(Graphics g,int x,int y) {
			if(s_control){
				int x1=x,y1=y;
				if(s_gameState==ADActivity.GAME_INGAME&&s_inGame_state==ADActivity.IN_WAR){
					g.drawImage(anis_head[s_shop_point], x1-(anis_head[s_shop_point].getWidth()>>1), y1-(anis_head[s_shop_point].getHeight()>>1)-30);
				}else{
					spx_hand.paint(g, x1, y1);
					spx_hand.nextFrame();
				}
			}
		}
		/**
		 * s_fruit_num is the starting stock that initFruit copies, s_fruit_count the harvest
		 * accumulator, and s_fruit_v what updateFruit adds to it each frame.
		 */
		static int[] s_fruit_num=new int[5];
		static int s_fruit_count=0,s_fruit_v=12;
		/**
		 * Live resource counts for the current level: indexes 0 to 3 are the fruit types and index
		 * 4 is bread, the currency spent on animals.
		 */
		static int[] s_copy_fruit=null;
		static int getBreadNum(){
			return s_copy_fruit[4];
		}
		/**
		 * Clamps at 0: 7 bread with a price of 10 leaves 0.
		 */
		static void downBread(int num){
			s_copy_fruit[4]=s_copy_fruit[4]-num<0?0:s_copy_fruit[4]-num;
		}
		static void delOneFruit(int type,int num) {
			s_copy_fruit[type]-=num;
			if(s_copy_fruit[type]<0)
				s_copy_fruit[type]=0;
		}	
		static int s_shop_point=0;
		static boolean s_shop=false;
		static int s_shop_state=0;
		
		/**
		 * Opens or closes the battlefield shop. Closing resets the selection to 0. Opening looks
		 * at the grid cell under the map hand: an empty cell gives state 0 (place an animal), a
		 * dead animal gives state 2 (replace it), and a living animal gives state 1 (equip fruit).
		 */
		static void setShop(){
			if(s_shop){
				s_shop_point=0;
			}else{
				// Column is the hand's map x over MAP_BIGSIZE and row is its height below
				// MAP_START_Y over MAP_BIGSIZE. Columns of 5 or more return without toggling.
				int x=s_map.getHandX()/ADActivity.MAP_BIGSIZE;
				if(x>=5)return;
				int y=(s_map.m_handy-ADActivity.MAP_START_Y)/ADActivity.MAP_BIGSIZE;
				if(s_ani_stay[y][x]!=-1){
					Animal temp=(Animal)s_vec_animal.elementAt(s_ani_stay[y][x]);
					if(temp.m_dead){
						s_shop_state=2;
					}else{
						// Animals of type 4, or with m_action 2, leave the shop closed.
						if(temp.m_type!=4&&temp.m_action!=2)
							s_shop_state=1;
						else
							return;
					}
				}else
					s_shop_state=0;
			}
			// Every path that reaches here toggles, so a closed shop opens and an open one closes,
			// and pending keys are dropped.
			s_shop=!s_shop;
			releaseAllKey();
		}
	
		/**
		 * Panel for the animal type selected by s_shop_point: its picture, its ANI_START_STR,
		 * ANI_START_PHY and ANI_START_NIM values in three columns 36 px apart, and its ANI_PRICE.
		 */
		static void drawAniHead(Graphics g){
			drawUI(g, 1);
			g.drawImage(img_yuan, 5, ADActivity.SCREEN_HEIGHT-50,0);//发光的圆
			int sx=ADActivity.SHOP_POINT_X;
			int sy=ADActivity.MAP_UI_Y;
			int y=sy+5+50+20;
			
			g.setClip(0, y, img_ani[s_shop_point].getWidth(), img_ani[s_shop_point].getHeight());
			g.drawImage(img_ani[s_shop_point], 0, y, 0);
			
			drawJT(g,ADActivity.SCREEN_WIDTH_HALF + 125, ADActivity.SCREEN_HEIGHT-20);
			drawJT2(g,ADActivity.SCREEN_WIDTH_HALF - 140, ADActivity.SCREEN_HEIGHT-20);
			
			g.setColor(-1);
			sx+=8;
			sy+=58;
			t_drawNum(g,img_num3,sx, sy,ADActivity.ANI_START_STR[s_shop_point]);
			t_drawNum(g,img_num3,sx+36, sy,ADActivity.ANI_START_PHY[s_shop_point]);
			t_drawNum(g,img_num3,sx+36+36, sy, ADActivity.ANI_START_NIM[s_shop_point]);
			t_drawNum(g,img_num2,sx+60, sy+15,ADActivity.ANI_PRICE[s_shop_point]);
			t_drawImgSoft(g, -1, 1);
		}
		
		/**
		 * Panel for equipping fruit s_shop_point: its picture centred on FARM_FRU_X, its hardness
		 * and weight figures, and an equip caption built from FRU_NAME.
		 */
		static void drawFruHead(Graphics g){
			drawUI(g, 2);
			g.drawImage(img_yuan, 5, ADActivity.SCREEN_HEIGHT-50,0);//发光的圆
			int sx=ADActivity.SHOP_POINT_X;
			int sy=ADActivity.MAP_UI_Y;
			int y=sy+5+50+45;
			g.setClip(ADActivity.FARM_FRU_X-(img_fru[s_shop_point].getWidth()>>1), y, img_fru[s_shop_point].getWidth()+15, img_fru[s_shop_point].getHeight());
			g.drawImage(img_fru[s_shop_point], ADActivity.FARM_FRU_X, y,17);
		
			drawJT(g,ADActivity.SCREEN_WIDTH_HALF + 260, ADActivity.SCREEN_HEIGHT-35);
			drawJT2(g,ADActivity.SCREEN_WIDTH_HALF-275, ADActivity.SCREEN_HEIGHT-35);
		
			g.setClip(0, y, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT-y);
			sx+=53;
			sy+=45+12;
			t_drawNum(g,img_num3,sx-5, sy+15,ADActivity.FRUIT_HARD[s_shop_point]);
			t_drawNum(g,img_num3,sx+50+46, sy+15,ADActivity.FRUIT_WEIGHT[s_shop_point]);
			g.setClip(0,0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
			ADUI.drawStrWithRect(g, "装备"+ADActivity.FRU_NAME[s_shop_point], -16777216,sx-40+28,sy-28-32,ADActivity.FRU_NAME[s_shop_point].length()+2);
			t_drawImgSoft(g, -1, 1);
		}
		/**
		 * Row of animal head icons along the bottom-right edge. Icon i sits at x = SCREEN_WIDTH -
		 * (num-i)*(w+offw), so the last one ends offw from the right edge; with w 60, offw 10 and
		 * five icons, icon 0 starts at 854-350=504. onTouchEvent repeats the same formula with num
		 * fixed at 5 for its hit tests.
		 */
		static void drawAni_Head(Graphics g){
			if(anis_head!=null){
				g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
				int w=anis_head[0].getWidth();
				int h=anis_head[0].getHeight();
				int num=anis_head.length;
				int offw=ADActivity.ANIS_HEAD_OFFW;
				for(int i=0;i<num;i++){
					g.drawImage(anis_head[i], ADActivity.SCREEN_WIDTH-(num-i)*w-(num-i)*offw, ADActivity.SCREEN_HEIGHT-h);
				}
				g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
			}
		}
		/**
		 * While closed, only the head icons are shown. While open, the shop state picks the panel
		 * and also the wrap limit used by left and right.
		 */
		static void updateShop(Graphics g){
			if(!s_shop){
				drawAni_Head(g);
			}else{
				// max is the highest selectable index: 4 for the five animal types, 3 for the four
				// fruits, and it stays 0 in the shortage state.
				int max=0;
				switch(s_shop_state){
				case 0:
				case 2:
					max=4;
					drawAni_Head(g);
					break;
				case 1:
					max=3;
					drawFruHead(g);
					break;
				case 3://面包不足
					drawAni_Head(g);
					g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
					ADUI.drawStrWithRect(g, ADActivity.NOMONEY, -16777216, ADActivity.SCREEN_WIDTH_HALF-40, ADActivity.SCREEN_HEIGHT_HALF-40, 4, ADActivity.UI_RECT_MOVEFLAG_LR, 3, ADActivity.UI_RECT_OPENTIME_FAST);
					break;
				}
				// Left from 0 wraps to max; from any other index it steps back by one.
				if(checkKeyPress(ADActivity.GKEY_LEFT)){
					if(s_shop_point!=0)
						max=s_shop_point-1;
					s_shop_point=max;
					releaseAllKey();
				}else if(checkKeyPress(ADActivity.GKEY_RIGHT)){
					s_shop_point=s_shop_point==max?0:s_shop_point+1;
					releaseAllKey();
				}else if(checkKeyPress(ADActivity.GKEY_FIRE)){
					// A purchase in state 0 needs bread at least equal to the price. Otherwise the
					// state switches to the shortage message, timer 3 starts, and the early return
					// skips setShop so the shop stays open showing the message.
					switch(s_shop_state){
					case 0:
						if(getBreadNum()>=ADActivity.ANI_PRICE[s_shop_point]){
							addAnimal();
							releaseAllKey();
							break;
						}
						s_shop_state=3;
						countStart(3);
						releaseAllKey();
						return;
					case 1:
						setAniBullet();
						releaseAllKey();
						break;
					case 2:
						reCreatAni();
						releaseAllKey();
						break;
					case 3:
						if(checkKeyPress(ADActivity.GKEY_FIRE))
							countStop(3);
						releaseAllKey();
						break;
					}
					// Reached after a completed action, so the shop closes and the selection
					// returns to 0.
					setShop();
				}else if(checkKeyPress(ADActivity.GKEY_SOFTRIGHT)){
					setShop();
					releaseAllKey();
				}
			}
		}
		/**
		 * Equips fruit s_shop_point on the animal in the cell under the hand; cells outside the
		 * 5x3 grid or empty cells are ignored.
		 */
		static void setAniBullet(){
			int x=s_map.getHandX()/ADActivity.MAP_BIGSIZE;
			int y=(s_map.m_handy-ADActivity.MAP_START_Y)/ADActivity.MAP_BIGSIZE;
			if(x>=0&&x<5&&y>=0&&y<3){
				int num=s_ani_stay[y][x];
				if(num!=-1){
					Animal temp=(Animal)s_vec_animal.elementAt(num);
					temp.setFruit(s_shop_point);
				}
			}
		}
		/**
		 * The column is clamped to 4 and the cell must be empty. The Animal gets a 1-based row
		 * (y+1), which matches the road numbers 1 to 3 in updateGame, and s_ani_stay records its
		 * vector index. Animals are only ever cleared as a whole in initAni, so these indexes stay
		 * valid for the whole level.
		 */
		static void addAnimal(){
			int x=s_map.getHandX()/ADActivity.MAP_BIGSIZE;
			int y=(s_map.m_handy-ADActivity.MAP_START_Y)/ADActivity.MAP_BIGSIZE;
			if(x>4)x=4;
			if(x>=0&&x<=4&&y>=0&&y<=2&&s_ani_stay[y][x]==-1){
				downBread(ADActivity.ANI_PRICE[s_shop_point]);
				Animal temp=new Animal(s_shop_point,y+1,x);
				s_vec_animal.addElement(temp);
				s_ani_stay[y][x]=s_vec_animal.size()-1;
			}
		}
		/**
		 * Turns the animal already in the cell into type s_shop_point and charges its price. The
		 * caller must make sure the cell holds an animal, as setShop's state 2 and checkDead do.
		 */
		static void reCreatAni(){
			int x=s_map.getHandX()/ADActivity.MAP_BIGSIZE;
			int y=(s_map.m_handy-ADActivity.MAP_START_Y)/ADActivity.MAP_BIGSIZE;
			downBread(ADActivity.ANI_PRICE[s_shop_point]);
			Animal temp=(Animal)s_vec_animal.elementAt(s_ani_stay[y][x]);
			temp.reCreatAni(s_shop_point, y+1, x);
		}
		/**
		 * Waits for the opening transition to finish. On a win, confirming advances the level with
		 * rewards, saves, and goes to GAME_UNLOADGAME, the loader that leads to the tech screen.
		 * On a loss, confirming just goes there.
		 */
		static void updateGameEnd(Graphics g,boolean win){
			boolean end=ADUI.drawOpenScreen(g, img_load, 0, false);
			if(end){
				spx_ui_menu.paint3(g, ADActivity.SCREEN_WIDTH_HALF-5, ADActivity.SCREEN_HEIGHT_HALF, 0, 2);
				if(win){
					spx_win.paint3(g, ADActivity.SCREEN_WIDTH_HALF, ADActivity.SCREEN_HEIGHT_HALF, 0, 0);
					t_drawNum(g, img_num2, ADActivity.GAME_RANDOMMONEY_X, ADActivity.GAME_RANDOMMONEY_Y, s_randomMoney);
					if(checkKeyPress(ADActivity.GKEY_SOFTLEFT)||checkKeyPress(ADActivity.GKEY_FIRE)){
						// Level 29 makes 30, which wraps the level to 1 without rewards. Level 4
						// becomes 5 and earns money, one tech point and effort progress.
						if(s_level+1>=30){
							s_level=1;
						}else{
							s_level++;
							controlEffort(0);
							controlEffort(9);
							s_money+=s_randomMoney;
							s_tech_num++;
							s_allEffort.upEffort();
						}
						shared(true, 0);
						setGameState(ADActivity.GAME_UNLOADGAME);
						releaseAllKey();
					}
				}else{
					spx_win.paint3(g, ADActivity.SCREEN_WIDTH_HALF, ADActivity.SCREEN_HEIGHT_HALF, 0, 1);
					if(checkKeyPress(ADActivity.GKEY_SOFTLEFT)||checkKeyPress(ADActivity.GKEY_FIRE)){
						setGameState(ADActivity.GAME_UNLOADGAME);
						releaseAllKey();
					}
				}
			}
		}
		/**
		 * Title, then the body of page `index`: page 0 draws one string, page 1 its strings
		 * SCREEN_HELP_UI-20 px apart, and pages 2 and 3 at twice that spacing. A page-number
		 * footer follows.
		 */
		static void drawHelpPage(Graphics g,int index){
			t_DrawFiveStr(g, Color.rgb(255, 240, 0), -65536, ADActivity.GAME_HELP_PAGE[index], ADActivity.SCREEN_WIDTH_HALF, ADActivity.SCREEN_HELP_UI+70, 17);
			switch(index){
			case 0:
				ADUI.drawStaticStr(g, ADActivity.GAME_HELP_STR[index][0], -16776961, ADActivity.SCREEN_HELP_UI*3+10, ADActivity.SCREEN_HELP_UI*9+25, ADActivity.SCREEN_WIDTH+50-ADActivity.SCREEN_HELP_UI, 0);
				break;
			case 1:
				for(int i=0;i<ADActivity.GAME_HELP_STR[index].length;i++){
					ADUI.drawStaticStr(g, ADActivity.GAME_HELP_STR[index][i], -16776961, ADActivity.SCREEN_HELP_UI*3+(ADActivity.SCREEN_HELP_UI-20)*i+10, ADActivity.SCREEN_HELP_UI*9+25, ADActivity.SCREEN_WIDTH+50-ADActivity.SCREEN_HELP_UI, 0);
				}
				break;
			case 2:
			case 3:
				for(int i=0;i<ADActivity.GAME_HELP_STR[index].length;i++){
					ADUI.drawStaticStr(g, ADActivity.GAME_HELP_STR[index][i], -16776961, ADActivity.SCREEN_HELP_UI*3+(ADActivity.SCREEN_HELP_UI-20)*i*2+10, ADActivity.SCREEN_HELP_UI*9+25, ADActivity.SCREEN_WIDTH+50-ADActivity.SCREEN_HELP_UI, 0);
				}
				break;
			}
			t_DrawFiveStr(g, -16777216, 16777215, "<<  第"+ADActivity.GAME_NUMSTRING[index]+"页  >>", ADActivity.SCREEN_WIDTH_HALF, ADActivity.SCREEN_HEIGHT-ADActivity.SCREEN_HELP_UI*2-20, 65);
		}
		/**
		 * Pages wrap both ways over GAME_HELP_STR's length. Leaving with the right soft key also
		 * needs drawOpenScreen to report the transition finished.
		 */
		static void updateHelp(Graphics g){
			drawBackGround(g);
			spx_ui_menu.paint3(g, ADActivity.SCREEN_WIDTH_HALF-5, ADActivity.SCREEN_HEIGHT_HALF, 0, 2);
			drawHelpPage(g, s_menu_select);
			t_drawImgSoft(g, -1, 1);
			boolean end=ADUI.drawOpenScreen(g, img_load, 0, true);
			if(checkKeyPress(ADActivity.GKEY_LEFT)){
				s_menu_select=s_menu_select==0?ADActivity.GAME_HELP_STR.length-1:s_menu_select-1;
				releaseAllKey();
			}else if(checkKeyPress(ADActivity.GKEY_RIGHT)){
				s_menu_select=s_menu_select!=ADActivity.GAME_HELP_STR.length-1?s_menu_select+1:0;
				releaseAllKey();
			}else if(checkKeyPress(ADActivity.GKEY_SOFTRIGHT)&&end){
				setGameState(ADActivity.GAME_MENU);
				releaseAllKey();
			}
		}
		/**
		 * The same paging inside the pause menu, returning to IN_MENU instead of the main menu and
		 * without waiting on a transition.
		 */
		static void updateGameHelp(Graphics g){
			spx_ui_menu.paint3(g, ADActivity.SCREEN_WIDTH_HALF-5, ADActivity.SCREEN_HEIGHT_HALF, 0, 2);
			drawHelpPage(g, s_menu_select);
			t_drawImgSoft(g, -1, 1);
			if(checkKeyPress(ADActivity.GKEY_LEFT)){
				s_menu_select=s_menu_select==0?ADActivity.GAME_HELP_STR.length-1:s_menu_select-1;
				releaseAllKey();
			}else if(checkKeyPress(ADActivity.GKEY_RIGHT)){
				s_menu_select=s_menu_select!=ADActivity.GAME_HELP_STR.length-1?s_menu_select+1:0;
				releaseAllKey();
			}else if(checkKeyPress(ADActivity.GKEY_SOFTRIGHT)){
				setInGameState(ADActivity.IN_MENU);
				releaseAllKey();
			}
		}
		/**
		 * Browses the 10 efforts, 0 to 9 with wrap-around. Unlocked ones show their name, the
		 * EFFORT_FUNC_NUM figure and an unlocked caption; locked ones show only the icon and a
		 * locked caption.
		 */
		static void updateEffort(Graphics g){
			drawBackGround(g);
			spx_ui_menu.paint(g, ADActivity.SCREEN_WIDTH_HALF, ADActivity.SCREEN_HEIGHT_HALF);
			if(s_allEffort.getEffortOpen(s_menu_select)){
				spx_effort.paint3(g, ADActivity.SCREEN_WIDTH_HALF, ADActivity.SCREEN_HEIGHT_HALF, 0, s_menu_select);
				ADUI.drawStaticStr(g, ADActivity.EFFORT_STR[s_menu_select], -16777216, ADActivity.SCREEN_HEIGHT_HALF-ADActivity.GAME_ABOUT_OFF);
				ADUI.drawStaticStr(g, "("+ADActivity.EFFORT_FUNC_NUM[s_menu_select]+")", -65536, ADActivity.SCREEN_HEIGHT_HALF);
				ADUI.drawStaticStr(g, "已开启", -16776961, ADActivity.SCREEN_HEIGHT_HALF+ADActivity.GAME_ABOUT_OFF+5);
			}else{
				spx_effort.paint3(g, ADActivity.SCREEN_WIDTH_HALF, ADActivity.SCREEN_HEIGHT_HALF, 0, s_menu_select);
				ADUI.drawStaticStr(g, "未开启", -16777216, ADActivity.SCREEN_HEIGHT_HALF);
			}
			if(checkKeyPress(ADActivity.GKEY_LEFT)){
				s_menu_select=s_menu_select==0?9:s_menu_select-1;
				releaseAllKey();
			}else if(checkKeyPress(ADActivity.GKEY_RIGHT)){
				s_menu_select=s_menu_select==9?0:s_menu_select+1;
				releaseAllKey();
			}
			boolean end=ADUI.drawOpenScreen(g, img_load, 0, true);
			t_drawImgSoft(g, -1, 1);
			if(checkKeyPress(ADActivity.GKEY_SOFTRIGHT)&&end){
				setGameState(ADActivity.GAME_MENU);
				releaseAllKey();
			}
		}
		/**
		 * Each line is drawn twice, white one pixel higher and then purple, giving a light edge
		 * above the text.
		 */
		static void updateAbout(Graphics g){
			drawBackGround(g);
			for(int i=0;i<ADActivity.GAME_ABOUT_STR.length;i++){
				ADUI.drawStaticStr(g, ADActivity.GAME_ABOUT_STR[i], -1, ADActivity.GAME_ABOUT_Y-1+ADActivity.GAME_ABOUT_OFF*i);
				ADUI.drawStaticStr(g, ADActivity.GAME_ABOUT_STR[i], Color.rgb(94, 0, 252), ADActivity.GAME_ABOUT_Y+ADActivity.GAME_ABOUT_OFF*i);
			}
			t_drawImgSoft(g, -1, 1);
			boolean end=ADUI.drawOpenScreen(g, img_load, 0, true);
			if(checkKeyPress(ADActivity.GKEY_SOFTRIGHT)&&end){
				setGameState(ADActivity.GAME_MENU);
				releaseAllKey();
			}
		}
		static Bitmap bit_shopmenu,bit_shopmenu2;
		static Bitmap bit_aishop;
		
		/**
		 * Touch rectangles in 854x480 design coordinates. rect_shopmenu covers the shop icon that
		 * updateAiShopMenu draws in the top-right corner; the others are the item rows of the shop
		 * image.
		 */
		static Rect rect_shopmenu=new Rect(754,0,829,0+67);
		static Rect rect_shop_tech=new Rect(125,135,125+280,135+60);
		static Rect rect_shop_money=new Rect(125,225,125+280,225+60);
		static Rect rect_shop_libao=new Rect(125,315,125+280,315+60);
		static Rect rect_shop_bread=new Rect(125,405,125+280,405+60);
		
		static Rect rect_shop_fru=new Rect(445,135,445+275,135+60);
		static Rect rect_shop_ani=new Rect(445,225,445+275,225+60);
		static Rect rect_shop_man=new Rect(445,315,445+275,315+60);
		
		/**
		 * When true, updateAiShopMenu flashes the shop icon. The tech and bread hints set it.
		 */
		static boolean shanshuo=false;
		static int shancount=0;
		/**
		 * While flashing, every third frame (shancount 3, 6, 9 and so on) shows the alternate
		 * image. After 100 frames the count resets and flashing stops.
		 */
		static void updateAiShopMenu(Graphics g){
			g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
			if(!shanshuo){
				g.drawImage(bit_shopmenu, ADActivity.SCREEN_WIDTH-bit_shopmenu.getWidth(), 0);
			}else{
				
				shancount++;
				if(shancount%3==0){
					g.drawImage(bit_shopmenu2, ADActivity.SCREEN_WIDTH-bit_shopmenu2.getWidth(), 0);
				}
				else
				g.drawImage(bit_shopmenu, ADActivity.SCREEN_WIDTH-bit_shopmenu.getWidth(), 0);
				
				if(shancount>=100){
					shancount=0;
					shanshuo=false;
				}
			}
		}
		
		/**
		 * Full-screen shop image; purchases are started by touch through myhandler. The right soft
		 * key returns to the previous screen, first restoring timer 2 from counter_2 when that
		 * screen was the battle, since onTouchEvent saved and stopped it on entry.
		 */
		static void updateAiShop(Graphics g){
			g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
			g.drawImage(bit_aishop, 0, 0);
			t_drawImgSoft(g, -1, 1);
			if(s_allKey[ADActivity.GKEY_SOFTRIGHT]){
				if(s_lastState==ADActivity.GAME_INGAME){
					countStart2(2);
				}
				backGameState();
				releaseAllKey();
			}
		}
		/**
		 * Applies the grants ADActivity has flagged, clears every flag with resetBool, and saves
		 * only if at least one grant was applied. The experience and bread grants write into
		 * s_copy_fruit, which exists only after initFruit has run. Each of the three attribute
		 * flags raises skill ADActivity.skillpoint once.
		 */
		void doneSms(){
			boolean isshared=false;
			if(ADActivity.is_add_tech){
				s_tech_num+=3;
				isshared=true;
			}
			if(ADActivity.is_add_money){
				s_money+=20;
				isshared=true;
			}
			if(ADActivity.is_experience_package){
				s_copy_fruit[0]+=5;
				s_copy_fruit[1]+=5;
				s_copy_fruit[2]+=5;
				s_copy_fruit[3]+=5;
				isshared=true;
			}
			if(ADActivity.is_add_bread){
				s_copy_fruit[4]+=200;
				isshared=true;
			}
			if(ADActivity.is_add_ani_attribute){
				s_skill.upLevel(ADActivity.skillpoint);
				isshared=true;
			}
			if(ADActivity.is_add_fruit_attribute){
				s_skill.upLevel(ADActivity.skillpoint);
				isshared=true;
			}
			if(ADActivity.is_reduce_man_attribute){
				s_skill.upLevel(ADActivity.skillpoint);
				isshared=true;
			}
			resetBool();
			if(isshared){
				shared(true, 0);
			}
		}
		static void resetBool(){
			ADActivity.is_add_tech=false;
			ADActivity.is_add_money=false;
			ADActivity.is_experience_package=false;
			ADActivity.is_add_bread=false;
			ADActivity.is_add_fruit_attribute=false;
			ADActivity.is_add_ani_attribute=false;
			ADActivity.is_reduce_man_attribute=false;
		}
		static Bitmap img_round;//回合
		static Bitmap img_pause;//菜单
		static SpriteX spx_cd;//计时器。
		
		/**
		 * Battlefield occupancy: 3 rows by 5 columns of indexes into s_vec_animal, with -1 for an
		 * empty cell.
		 */
		static int[][] s_ani_stay=null;
		static Vector s_vec_animal=null;
		static Vector s_vec_human=null;
		
		static int s_level=0;
		
		/**
		 * Index of the next ADD_CODE entry to spawn. s_isAdd turns false once the last entry has
		 * spawned, which checkGameWin requires.
		 */
		static int s_round=0;
		static boolean s_isAdd=true;
	
		static int s_inGame_state=0;
		static SpriteX spx_dear=null;
		static Bitmap img_npc=null;
		/**
		 * Position of the splash bullet. The x value is reused for the running man in the later
		 * splash steps.
		 */
		static int s_splash_bullet_x=0,s_splash_bullet_y=ADActivity.SPLASH_BULLET_Y;
		static boolean s_splash_bullet=true;
		
		static SpriteX[] spx_plant=null;
		static SpriteX spx_mouse=null;
		
		
		static Bitmap img_car;
		static SpriteX splash_man=null;
		static SpriteX[] splash_bullet=null;
		static SpriteX[] splash_ani=null;
		static int s_splash_step=0,s_splash_count=0;
		
		/**
		 * When false, key events are ignored and drawHand draws nothing.
		 */
		static boolean s_control=true;
		static void setControl(boolean c){
			s_control=c;
		}
		
		/**
		 * Hit rectangles, derived from the screen constants, for paging arrows, the tech yes/no
		 * rows, the help arrows, the buy button, the farm-shop arrows and the tutorial box.
		 */
		static Rect rect_effortleft=new Rect(ADActivity.SCREEN_WIDTH_HALF-165,
				ADActivity.SCREEN_HEIGHT-195,ADActivity.SCREEN_WIDTH_HALF-25,ADActivity.SCREEN_HEIGHT-125);
		static Rect rect_effortright=new Rect(ADActivity.SCREEN_WIDTH_HALF+25,
				ADActivity.SCREEN_HEIGHT-195,ADActivity.SCREEN_WIDTH_HALF+165,ADActivity.SCREEN_HEIGHT-125);//翻页的范围
		static Rect rect_techshi=new Rect(ADActivity.SCREEN_WIDTH_HALF+5,
				ADActivity.SCREEN_HEIGHT_HALF+35,ADActivity.SCREEN_WIDTH_HALF+105,ADActivity.SCREEN_HEIGHT_HALF+35+45);
		static Rect rect_techfou=new Rect(ADActivity.SCREEN_WIDTH_HALF+5,
				ADActivity.SCREEN_HEIGHT_HALF+35+46,ADActivity.SCREEN_WIDTH_HALF+105,ADActivity.SCREEN_HEIGHT_HALF+35+46+45);
		static Rect rect_helpleft=new Rect(ADActivity.SCREEN_WIDTH_HALF-200,
				ADActivity.SCREEN_HEIGHT-135,ADActivity.SCREEN_WIDTH_HALF-30,ADActivity.SCREEN_HEIGHT-85);
		static Rect rect_helpright=new Rect(ADActivity.SCREEN_WIDTH_HALF+30,
				ADActivity.SCREEN_HEIGHT-135,ADActivity.SCREEN_WIDTH_HALF+200,ADActivity.SCREEN_HEIGHT-85);//翻页的范围
		static int lastindex=-1;
		static Rect rect_buy=new Rect(ADActivity.SCREEN_WIDTH_HALF-220,
				ADActivity.SCREEN_HEIGHT-150,ADActivity.SCREEN_WIDTH_HALF+220,ADActivity.SCREEN_HEIGHT);
		static Rect rect_nextright=new Rect(ADActivity.SCREEN_WIDTH_HALF+255,
				ADActivity.SCREEN_HEIGHT-60,ADActivity.SCREEN_WIDTH_HALF+255+60,ADActivity.SCREEN_HEIGHT);
		static Rect rect_nextleft=new Rect(ADActivity.SCREEN_WIDTH_HALF-255-50,
				ADActivity.SCREEN_HEIGHT-60,ADActivity.SCREEN_WIDTH_HALF-255,ADActivity.SCREEN_HEIGHT);
		static Rect rect_teach=new Rect(145,220,145+265,220+170);

		/**
		 * Number of taps on menu entry 0, persisted by shared. Once a tap brings it to 2 or more,
		 * starting a new game asks for confirmation first.
		 */
		static int my_count=0;
		static void drawBackGround(Graphics g){
			if(img_back!=null){
				g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
				g.drawImage(img_back, 0, 0,0);
			}
		}
		
		/**
		 * leaf.png holds two halves side by side. With good set, the image is drawn w to the left
		 * inside a w-wide clip, so the right half shows; otherwise the left half shows. The image
		 * is loaded on first use.
		 */
		static void drawLeaf(Graphics g,boolean good,int x,int y){
			if(img_leaf==null)img_leaf=ADUI.getImageFromAssetFile("leaf.png");
			int w=img_leaf.getWidth()>>1;
			int h=img_leaf.getHeight();
			g.setClip(x, y, w, h);
			int i=good?x-w:x;
			g.drawImage(img_leaf, i, y, 0);
		}
		
		/**
		 * 产生一个指定范围内的随机数，包含开头，不包含结尾
		 * @param start
		 * @param max
		 * @return
		 */
		public static int t_Random(int start, int max) //开头以及最大值
	    {
			if(s_random==null)s_random=new Random();
	        int num = max - start;//数字
	        if (num <= 0) {
				num = 10;//当大的值比小的数小的话，就让它在start到start+10之间随机
			}
	        // >>>1 clears the sign bit so the remainder is never negative. t_Random(1,4) returns
	        // 1, 2 or 3, and when max is not above start the range becomes start to start+9.
	        return start + (s_random.nextInt()>>>1) % num;
		}
		
		/**
		 * Draws num from a strip of 10 digit glyphs. Values outside 0..9999 draw nothing. Digits
		 * come from transInt and are right-aligned in SCREEN_MAX_NUM slots starting at x, with
		 * unused leading slots skipped.
		 */
		public static void t_drawNum(Graphics g,Bitmap img,int x,int y,int num){
			if(num<0)return;
			if(num>9999)return;
			int nw=img.getWidth()/10;
			int nh=img.getHeight();
			byte[] n=transInt(num);
			for(int i=0;i<n.length;i++){
				t_drawOneNum(g,img,x+i*nw,y,n[i],nw,nh);
			}
		}
		/**
		 * Shows one glyph by clipping a w-by-h window at (x,y) and shifting the strip left by
		 * num*w; anything outside 0 to 9 is skipped.
		 */
		public static void t_drawOneNum(Graphics g,Bitmap img,int x,int y,int num,int w,int h){
			if(num<0)return;
			if(num>9)return;
			g.setClip(x, y, w, h);
			int nx=x-num*w;
			g.drawImage(img, nx, y,20);
		}
		/**
		 * Fills digits from the right and marks every slot past the leading digit with -1. For 42
		 * the last slot is 2, the one before it 4, and the rest -1, which t_drawOneNum skips. 0
		 * gives a single 0.
		 */
		static byte[] transInt(int num){
			byte[] result=new byte[ADActivity.SCREEN_MAX_NUM];
			int temp=num;
			for(int d=ADActivity.SCREEN_MAX_NUM-1;d>-1;d--){
				result[d]=(byte)(temp%10);
				if(temp>9){
					temp/=10;
				}
				else temp=-1;
			}
			
			return result;
		}
		
		/**
		 * Records the previous in-game state, switches, applies each state's entry effects, and
		 * always clears pending keys.
		 */
		static void setInGameState(int state){
			s_old_ingame=s_inGame_state;
			s_inGame_state=state;
			switch(state){
			case ADActivity.IN_WAIT:
				setControl(false);
				countStart(4);
				break;
			case ADActivity.IN_NOMONEY:
				countStart(3);
				break;
			case ADActivity.IN_WIN:
				{
					// getBigLevel is 0 to 2, so cul is 0, 10 or 20. t_Random then gives 10 to 19
					// in every case; at level 25, cul 20 leaves a span of 10.
					int cul=getBigLevel()*10;
					s_randomMoney=t_Random(10, cul);
					countStart(0);
					snd_play(3,1);
					// On a game that is not activated, reaching level 5 grants the win rewards and
					// saves at once through end_upLevel, marks is_youxizhong and posts message 1
					// to the handler.
					if(!ADActivity.is_activate_game&&s_level+1>=5){
						end_upLevel();
						ADActivity.is_youxizhong=true;
						myhandler.sendEmptyMessage(1);
					}
				}
				
				break;
			case ADActivity.IN_FAILED:
				countStart(0);
				snd_play(4,1);
				break;
			default:;
			}
			releaseAllKey();
		}
		
		/**
		 * Grants the win rewards and saves without changing s_level.
		 */
		static void end_upLevel(){
			controlEffort(0);
			controlEffort(9);
			s_money+=s_randomMoney;
			s_tech_num++;
			s_allEffort.upEffort();
			shared(true, 0);
		}
		
		static void setOpenCount(boolean open){
			if(open)
				countStart(0);
			else 
				countStop(0);
		}
		
		static int s_old_ingame=0;
		
		static int s_randomMoney=0;
		/**
		 * Ignores states below -1. Resets the menu selection and applies per-state entry effects:
		 * sound, effort, help and about start timer 0 for their opening transition, the menu stops
		 * it and plays track 0, and tech resets its sub-state.
		 */
		static void setGameState(int state) {
			if(state>=-1){
				s_menu_select=0;
				switch(state){
				case ADActivity.GAME_SOUND: 
				case ADActivity.GAME_EFFORT:
				case ADActivity.GAME_HELP:
				case ADActivity.GAME_ABOUT:
					setOpenCount(true);
					break;
				case ADActivity.GAME_MENU:
					setOpenCount(false);
					snd_play(0);
					break;
				case ADActivity.GAME_TECH:
					s_techState=ADActivity.GAME_TECH_NORMAL;
					break;
					
				}
				// States of 20 or more are loading screens: the step restarts at 0 and a random
				// LOAD_LOG tip is chosen.
				if(state>=20){
					s_loadStep=0;
					s_randstr=t_Random(0, ADActivity.LOAD_LOG.length);
				}
				s_lastState=s_gameState;
				s_gameState=state;
			}
		}
		/**
		 * setGameState also stores the screen being left, so two calls in a row bounce back and
		 * forth between two screens.
		 */
		static void backGameState(){
			setGameState(s_lastState);
		}
		static int music_id=-1;
		/**
		 * Stops the current track first, so only one plays at a time. Ids 0 to 2 loop; any other
		 * id only stops.
		 */
		static void snd_play(int id){
			snd_stop();
			if(s_sound!=1){
				switch(id){
				case 0: 
					music_id=0;
					GameSound.playMedia(ct, R.raw.mm0, true);
					break;
				case 1:
					music_id=1;
					GameSound.playMedia(ct, R.raw.mm1, true);
					break;
				case 2: 
					music_id=2;
					GameSound.playMedia(ct, R.raw.mm2, true);
					break;
				default:;}
			}
		}
		
		/**
		 * Ids 3 and 4, played for IN_WIN and IN_FAILED, play once.
		 */
		static void snd_play(int id,int loop){
			snd_stop();
			if(s_sound!=1){
				switch(id){
				case 3: 
					music_id=3;
					GameSound.playMedia(ct, R.raw.mm3, false);
					break;
				case 4: 
					music_id=4;
					GameSound.playMedia(ct, R.raw.mm4, false);
					break;
				default:;}
			}
		}
		static void snd_stop(){
			GameSound.stopMedia();
		}
		
		///添加加载界面的图片
		static int s_randstr=0;
		/**
		 * Reveals the bottom part of the loading picture in proportion to progress: i =
		 * s_loadStep*h/maxstep, capped at h. With h 200 and maxstep 30, step 15 shows the bottom
		 * 100 px.
		 */
		static void renderLoad(int maxstep,Graphics g){
			g.drawColor(-16777216);
			int w=img_load.getWidth();
			int h=img_load.getHeight();
			int startx=ADActivity.SCREEN_WIDTH_HALF-(w>>1);
			int starty=ADActivity.SCREEN_HEIGHT-h-60;
			int i=s_loadStep*h/maxstep>h?h:s_loadStep*h/maxstep;
			// The tip colour changes every 4 steps, cycling through LOAD_STR_COLOR.
			ADUI.drawStr(g,ADActivity.LOAD_LOG[s_randstr],ADActivity.LOAD_STR_COLOR[(s_loadStep>>2)%ADActivity.LOAD_STR_COLOR.length],40);
			g.setClip(startx, starty+h-i, w, i);
			g.drawImage(img_load, startx, starty, 0);
			g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
			t_FillRect(g, Color.rgb(126, 0, 255), 0,ADActivity.SCREEN_HEIGHT-40, ADActivity.SCREEN_WIDTH, 26);
			t_FillRect(g, Color.rgb(164, 75, 255), 0,ADActivity.SCREEN_HEIGHT-38, ADActivity.SCREEN_WIDTH, 22);
			ADUI.drawStaticStr(g,"正在加载中",Color.rgb(255, 240, 0),ADActivity.SCREEN_WIDTH_HALF-50,ADActivity.SCREEN_HEIGHT-40+20);
		}
		/**
		 * Calls one per-screen method per frame. Each loader is paired with a maxstep equal to its
		 * last step, so the bar is full on the frame that switches state. An unknown state draws
		 * nothing.
		 */
		static void renderAD(Graphics g){
			switch(s_gameState){
			case ADActivity.GAME_EXIT://退出游戏
				// Ends the process from the render thread; reached through updateSecond's
				// confirmation.
				android.os.Process.killProcess(android.os.Process.myPid());
				break;
			case ADActivity.GAME_LOGO:
				updateLogo(g);
				break;
			case ADActivity.GAME_SOUND:
				updateSound(g);
				break;
			case ADActivity.GAME_SPLASH:
				updateSplash(g);
				break;
			case ADActivity.GAME_MENU://菜单界面
				updateMenu(g);
				break;
			case ADActivity.GAME_INGAME://游戏中
				updateInGame(g);
				break;
			case ADActivity.GAME_FARM://农田
				updateFarm(g);
				break;
			case ADActivity.GAME_EFFORT:
				updateEffort(g);
				break;
			case ADActivity.GAME_HELP:
				updateHelp(g);
				break;
			case ADActivity.GAME_ABOUT:
				updateAbout(g);
				break;
			case ADActivity.GAME_TECH://科技
				updateTech(g);
				break;
			case ADActivity.GAME_SECOND_SURE:
				updateSecond(g);
				break;
			case ADActivity.GAME_LOAD_MAINMENU:
				renderLoad(10, g);
				updateLoadMenu();
				break;
			case ADActivity.GAME_LOAD_INGAME:
				renderLoad(30, g);
				updateLoadIngame();
				break;
			case ADActivity.GAME_LOAD_FARM:
				renderLoad(20, g);
				updateLoadFarm();
				break;
			case ADActivity.GAME_UNLOADGAME:
				renderLoad(10, g);
				updateLoadTech();
				break;
			case ADActivity.GAME_LOAD_INGAME_FIRST:
				renderLoad(30, g);
				updateLoadIngame_first();
				break;
			case ADActivity.GAME_TIANYI_LOGO:
				updateTianyiLogo(g);
				break;
			case ADActivity.start_second:
				make_sure_gotostart(g);
				break;
			case ADActivity.IN_AISHOP:
				updateAiShop(g);
				break;
			default:;
		}
		}
		/**
		 * Confirmation before a new game wipes progress. The choice is taken only in
		 * onTouchEvent's start_second branch: left loads the first-game loader, right returns to
		 * the menu.
		 */
		static public void make_sure_gotostart(Graphics g){
			g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
			drawBackGround(g);
			g.drawImage(a_show_again, 427-(a_show_again.getWidth()>>1), 240-(a_show_again.getHeight()>>1));
			t_drawImgSoft(g, -1, 1);
			t_drawImgSoft(g, 0, -1);
		}
		static Bitmap bit_record=null;
		static boolean is_draw_norecord=false;
		static boolean is_draw_norecord2=false;
		static Bitmap img_go2=null;
		/**
		 * One case per frame over steps 0 to 10. Step 9 sizes the menu hit boxes from xuan, which
		 * step 3 loaded, falling back to 108x53 when the first image is missing.
		 */
		static void updateLoadMenu(){
			switch(s_loadStep){
			case 0:
				unLoadSplash();
				unLoadFarm();
				break;
			case 1:
				spx_ui=new SpriteX("/assets/a854/ui.sprite","ui.png");
				img_jt=ADUI.getImageFromAssetFile("jt.png");
				img_jt2=ADUI.getImageFromAssetFile("jt2.png");
				break;
			case 2:
				img_num2=ADUI.getImageFromAssetFile("num2.png");
				img_num3=ADUI.getImageFromAssetFile("num3.png");
				break;
			case 3:
				img_yuan=ADUI.getImageFromAssetFile("yuan.png");
				String[] xuanID={"xuan0.png","xuan1.png","xuan2.png","xuan3.png","xuan4.png","xuan5.png","xuan6.png","xuan7.png","xuan8.png"};
				xuan=new Bitmap[xuanID.length];
				for(int i=0;i<xuanID.length;i++){
					xuan[i]=ADUI.getImageFromAssetFile(xuanID[i]);
				}
				break;
			case 4:
				spx_ui_menu=new SpriteX("/assets/a854/rect.sprite","rect.png");
				break;
			case 5:
				spx_hand=new SpriteX("/assets/a854/hand.sprite","hand.png");
				break;
			
			case 6:
				spx_effort=new SpriteX("/assets/a854/effort.sprite","effort.png");
				img_backGround=ADUI.getImageFromAssetFile("splash854.png");
				break;
			case 7:
				img_back=ADUI.getImageFromAssetFile("back854.png");
				img_leaf=ADUI.getImageFromAssetFile("leaf.png");
				break;
			case 8:
				img_sound=null;
				if(img_sound2==null)img_sound2=ADUI.getImageFromAssetFile("sound2.png");
				bit_record=ADUI.getImageFromAssetFile("no_record_big.png");
				a_show_again=ADUI.getImageFromAssetFile("aaaa.png");
				break;	
			case 9:
				rect_menus=new Rect[9];
				int w=108;
				int h=53;
				if(xuan[0]!=null){
					w=xuan[0].getWidth();
					h=xuan[0].getHeight();
				}
				// Nine hit rectangles: entries 0 to 3 in a column on the left edge and 4 to 8 on
				// the right, at the same positions drawXuan uses.
				for(int i=0;i<rect_menus.length;i++){
					if(i<4)
						rect_menus[i]=new Rect(0,ADActivity.MENU_LEFT_STARTY+i*h+ADActivity.MENU_LEFT_OFFH*i,w,ADActivity.MENU_LEFT_STARTY+(i+1)*h+ADActivity.MENU_LEFT_OFFH*i);
					else{
						int k=i-4;
						rect_menus[i]=new Rect(ADActivity.SCREEN_WIDTH-w,ADActivity.MENU_RIGHT_STARTY+k*h+ADActivity.MENU_RIGHT_OFFH*k,ADActivity.SCREEN_WIDTH,ADActivity.MENU_RIGHT_STARTY+(k+1)*h+ADActivity.MENU_RIGHT_OFFH*k);
					}
				}
				break;
				
			case 10:{
				setGameState(ADActivity.GAME_MENU);
				break;}
			}
			s_loadStep++;
		}
		/**
		 * Entry 3 is not drawn, and onTouchEvent likewise ignores taps on rectangle 3.
		 */
		static void drawXuan(Graphics g){
			g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
			int w=xuan[0].getWidth();
			int h=xuan[0].getHeight();
			for(int i=0;i<xuan.length;i++){
				if(i<4){
					if(i==3)continue;
						g.drawImage(xuan[i], 0, ADActivity.MENU_LEFT_STARTY+i*h+ADActivity.MENU_LEFT_OFFH*i);
					}else{
					int k=i-4;
				g.drawImage(xuan[i],ADActivity.SCREEN_WIDTH-w, ADActivity.MENU_RIGHT_STARTY+k*h+ADActivity.MENU_RIGHT_OFFH*k);
				}
			}
			
			g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
		}
		
		static int s_menu_select=0;
		static Bitmap img_backGround=null;
		/**
		 * Main menu: background, entries, and either the no-save overlay, which the next tap
		 * dismisses, or navigation over entries 0 to 8 with wrap-around.
		 */
		public static void updateMenu(Graphics g) {
			g.drawColor(-16777216);
			g.drawImage(img_backGround, 0, 0, 0);
			//菜单
			drawXuan(g);
			
			if(is_draw_norecord){
				g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
				g.drawImage(bit_record, ADActivity.SCREEN_WIDTH_HALF-(bit_record.getWidth()>>1), ADActivity.SCREEN_HEIGHT_HALF-(bit_record.getHeight()>>1));
			}
			else{
					// Input is accepted only while timer 0 is stopped or just started (getTime at
					// most 0); entering GAME_MENU stops it.
					if(getTime(0)<=0){
					if(checkKeyPress(ADActivity.GKEY_LEFT)){
						s_menu_select=s_menu_select==0?8:s_menu_select-1;
						releaseAllKey();
					}else if(checkKeyPress(ADActivity.GKEY_RIGHT)){
						s_menu_select=s_menu_select==8?0:s_menu_select+1;
						releaseAllKey();
					}else if(checkKeyPress(ADActivity.GKEY_SOFTLEFT) || checkKeyPress(ADActivity.GKEY_FIRE)){
						switch(s_menu_select){
						case 0://新游戏
							// Touch raises my_count before this runs, so the first tap makes it 1
							// and starts at once, while the second makes it 2 and goes to the
							// confirmation.
							if(my_count>=2){
								shared(true, 0);
								Log.i("sun", "55555555555555555555555555555555here here");
								setGameState(ADActivity.start_second);
								
							}else
								setGameState(ADActivity.GAME_LOAD_INGAME_FIRST);
							break;
						case 1://继续游戏
							// Continue loads the save. A level below 1 counts as no save and shows
							// the overlay; state 21 is a loading state, so setGameState resets the
							// step for it.
							boolean record=shared(false, 0);
							if(record){
								if(s_level<1){
									is_draw_norecord=true;
								}else{
									if(!ADActivity.is_activate_game&&s_level>=5){
										myhandler.sendEmptyMessage(1);
									}else
										setGameState(21);
								}
							}
							
							
							break;
						case 2://我的农田
							 setGameState(ADActivity.GAME_LOAD_FARM);
							break;
						case 3://精品推荐
							myhandler.sendEmptyMessage(ADActivity.GOTO_TIANYI);
							break;
						case 4:
							setGameState(ADActivity.GAME_EFFORT);
							break;
						case 5://声音
							setGameState(ADActivity.GAME_SOUND);
							break;
						case 6://游戏帮助
							setGameState(ADActivity.GAME_HELP);
							break;
						case 7://关于
							setGameState(ADActivity.GAME_ABOUT);
							break;
						case 8://退出游戏
							myhandler.sendEmptyMessage(ADActivity.SECOND_EXIT_GAME);
							break;
						
						}
						releaseAllKey();
					}
					}
			}
	}
		static Bitmap img_tech;
		/**
		 * Tech tree over 10 skills with up to three levels each, spending s_tech_num. It is driven
		 * by the s_techState sub-state: browse, confirm, not enough points, already at the top
		 * level.
		 */
		static void updateTech(Graphics g){
			///背景图
			drawBackGround(g);
			spx_ui_menu.paint(g,ADActivity.SCREEN_WIDTH_HALF, ADActivity.SCREEN_HEIGHT_HALF);
			///图标
			spx_skill.paint3(g, ADActivity.SCREEN_WIDTH_HALF, ADActivity.SCREEN_HEIGHT_HALF, 0, s_menu_select);
			g.drawImage(img_tech, ADActivity.SCREEN_WIDTH_HALF-(img_tech.getWidth()>>1), 0, 0);
			drawLeaf(g, true, ADActivity.GAME_NUM_X , ADActivity.GAME_NUM_Y);
			t_drawNum(g, img_num2, ADActivity.GAME_NUM_X-30, ADActivity.GAME_NUM_Y-5, s_tech_num);
			///技能名字
			g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
			ADUI.drawStaticStr(g, ADActivity.SKILL_STR[s_menu_select], -16777216,ADActivity.SCREEN_HEIGHT_HALF-ADActivity.GAME_ABOUT_OFF*1);
			///技能描述
			String temp="("+ADActivity.SKILL_FUNC[s_menu_select][0]+"/"+ADActivity.SKILL_FUNC[s_menu_select][1]+"/"+ADActivity.SKILL_FUNC[s_menu_select][2]+")";
			ADUI.drawStaticStr(g, temp,-65536,ADActivity.SCREEN_HEIGHT_HALF);
			ADUI.drawStaticStr(g, "等级", -16777216,ADActivity.GAME_TECH_LEVEL_Y);
			updateAiShopMenu(g);
			///升级条
			int level=s_skill.getTechLevel(s_menu_select);
			for(int i=0;i<3;i++){
				drawLeaf(g, level>=i, ADActivity.GAME_TECH_LEAF_X+ADActivity.GAME_TECH_LEAF_OFF*i, ADActivity.GAME_TECH_LEAF_Y);
			}
			switch(s_techState){
				case ADActivity.GAME_TECH_NORMAL:{
					g.setClip(ADActivity.SOFT_OFFW, ADActivity.SCREEN_HEIGHT-img_go.getHeight()/2-ADActivity.SOFT_OFFH, img_go.getWidth(), img_go.getHeight()>>1);
					g.drawImage(img_go, ADActivity.SOFT_OFFW, ADActivity.SCREEN_HEIGHT-img_go.getHeight()-ADActivity.SOFT_OFFH, 0);
					
					t_drawImgSoft(g, -1, 3);
					if(checkKeyPress(ADActivity.GKEY_LEFT)){
						s_menu_select=s_menu_select==0?9:s_menu_select-1;
						releaseAllKey();
					}else if(checkKeyPress(ADActivity.GKEY_RIGHT)){
						s_menu_select=s_menu_select==9?0:s_menu_select+1;
						releaseAllKey();
					}else if(checkKeyPress(ADActivity.GKEY_FIRE) || checkKeyPress(ADActivity.GKEY_SOFTLEFT)){
						s_techState=ADActivity.GAME_TECH_UP;//确定打开是否选项
						releaseAllKey();
					}else if(checkKeyPress(ADActivity.GKEY_SOFTRIGHT)){
						setGameState(ADActivity.GAME_LOAD_FARM);
						releaseAllKey();
					}
					break;
				}
				case ADActivity.GAME_TECH_UP:{
					g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
					
					ADUI.drawStrWithRect(g, "是否升级?      是         否", -16777216,ADActivity.SCREEN_WIDTH_HALF, ADActivity.SCREEN_HEIGHT_HALF, 5);
					int hx=ADActivity.SCREEN_WIDTH_HALF+ADActivity.FARM_SELL_X;
					int hy;
					if(s_sellPlant)
						hy=ADActivity.SCREEN_HEIGHT_HALF+ADActivity.FARM_SELL_NO;
					else hy=ADActivity.SCREEN_HEIGHT_HALF+ADActivity.FARM_SELL_YES;
					drawHand(g, hx, hy);
					if(checkKeyPress(ADActivity.GKEY_UP)){
						s_sellPlant=!s_sellPlant;
						releaseAllKey();
					}else if(checkKeyPress(ADActivity.GKEY_DOWN)){
						s_sellPlant=!s_sellPlant;
						releaseAllKey();
					}else if(checkKeyPress(ADActivity.GKEY_FIRE)||checkKeyPress(ADActivity.GKEY_SOFTLEFT)){
						// On yes: a skill whose next level would reach 3 shows the maximum
						// message. With no points, the shortage message shows, plus a one-time
						// hint and a flashing shop icon while tech_tishi_count is 1. Otherwise one
						// point is spent, the skill raised, effort 6 counted and the game saved.
						if(s_sellPlant){
							if(s_skill.getTechLevel(s_menu_select)+1>=3)
								s_techState=ADActivity.GAME_TECH_MAX;
							else if(s_tech_num==0){
								if(ADActivity.tech_tishi_count==1){
									myhandler.sendEmptyMessage(ADActivity.TECH_TISHI);
									shanshuo=true;
								}
								ADActivity.tech_tishi_count=2;
								s_techState=ADActivity.GAME_TECH_NO;
							}else {
								
								s_tech_num--;
								s_skill.upLevel(s_menu_select);
								controlEffort(6);
								shared(true, 0);
								s_techState=ADActivity.GAME_TECH_NORMAL;
							}
						}
						else  s_techState=ADActivity.GAME_TECH_NORMAL;
						releaseAllKey();
					}
					
					break;
				}
				case ADActivity.GAME_TECH_NO:{
					g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
					ADUI.drawStrWithRect(g, "科技值不足", -16777216,ADActivity.SCREEN_WIDTH_HALF, ADActivity.SCREEN_HEIGHT_HALF, 5);
					if(checkKeyPress(ADActivity.GKEY_FIRE)||checkKeyPress(ADActivity.GKEY_SOFTLEFT)){
						s_techState=ADActivity.GAME_TECH_NORMAL;
						releaseAllKey();
					}
					break;
				}
				case ADActivity.GAME_TECH_MAX:{
					g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
					ADUI.drawStrWithRect(g, "科技已满级", -16777216,ADActivity.SCREEN_WIDTH_HALF, ADActivity.SCREEN_HEIGHT_HALF, 5);
					if(checkKeyPress(ADActivity.GKEY_FIRE)||checkKeyPress(ADActivity.GKEY_SOFTLEFT)){
						s_techState=ADActivity.GAME_TECH_NORMAL;
						releaseAllKey();
					}
					break;
				}
			}
	}
		static SpriteX spx_skill=null;
		static int s_techSelect=0,s_techState=0,s_tech_num=0;
		
		/**
		 * Steps 0 to 10: step 0 frees the battle assets, steps 4 to 7 load the tech screen and
		 * step 10 switches to it. The other steps only advance the bar.
		 */
		static void updateLoadTech(){
			switch(s_loadStep){
			case 0:
				unLoadIngame();
				break;
			case 4:
				img_back=ADUI.getImageFromAssetFile("back854.png");
				break;
			case 5:
				spx_skill=new SpriteX("/assets/a854/skill.sprite","skill.png");
				break;
			case 6:
				 img_go=ADUI.getImageFromAssetFile("go.png");
				 break;
			case 7:
				img_tech=ADUI.getImageFromAssetFile("tech.png");
				break;
			case 10:
				setGameState(ADActivity.GAME_TECH);
				break;
			}
			s_loadStep++;
		}
		/**
		 * Battle header: bread first, then the four fruit counts spaced FARM_MONEY_OFF apart, less
		 * i*k, with k 18 for the last two fruits. Effort 5 is credited on every frame while fruit
		 * 3 is at or above its EFFORT_FUNC_NUM[5] threshold.
		 */
		static void updateUI(Graphics g){
			g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
			drawUI(g, 0);
			t_drawNum(g, img_num3, ADActivity.FARM_MONEY_X+17, ADActivity.FARM_MONEY_Y+1, s_copy_fruit[4]);
			for(int i=0;i<s_copy_fruit.length-1;i++){
				int k=20;
				if(i==s_copy_fruit.length-2||i==s_copy_fruit.length-3)
					k=18;
				t_drawNum(g, img_num3, ADActivity.FARM_MONEY_X+(i+1)*ADActivity.FARM_MONEY_OFF-i*k, ADActivity.FARM_MONEY_Y+1, s_copy_fruit[i]);
			}
			if(s_copy_fruit[3]>=ADActivity.EFFORT_FUNC_NUM[5])
				controlEffort(5, ADActivity.EFFORT_FUNC_NUM[5]);
		}
		static SpriteX[] spx_action_fru=null;
		static SpriteX[] spx_man=null;
		static SpriteX[] spx_ani=null;
		static SpriteX spx_spe=null;
		static Bitmap[] img_ani=null;
		static Bitmap[] img_fru=null;
		
		static  int ani_allwidth=0;//所有动物图片的宽度
		/**
		 * Centres the row of animal pictures using ani_allwidth, the sum of their widths.
		 */
		static void drawAllAni(Graphics g){
			if(img_ani!=null){
				int x=ADActivity.SCREEN_WIDTH_HALF-(ani_allwidth>>1);
				for(int i=0;i<img_ani.length;i++){
					g.drawImage(img_ani[i], x+img_ani[i].getWidth()*i, ADActivity.SCREEN_HEIGHT-70);
				}
			}
		}
		
		/**
		 * Battle frame: clears the screen, draws the map, runs the current in-game state, then
		 * overlays the placement hand, the header and the shop.
		 */
		static void updateInGame(Graphics g) {
			t_FillRect(g, -16777216, 0,0,ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);			
			s_map.updateMap(g);
			if(!checkKeyPress(ADActivity.GKEY_XING))
				checkKeyPress(ADActivity.GKEY_SOFTRIGHT);
			switch(s_inGame_state){
				
				case ADActivity.IN_START://故事动画
					{
						updateStart(g);
					}
						break;
				case ADActivity.IN_WAIT://出现动物
					{
						updateWait(g);
					}
					break;
				case ADActivity.IN_321://倒计时
				{
					updateGame(g);
					update321(g);
				}
				break;
				case ADActivity.IN_WAR://游戏中
					{
						// The tutorial returns here, skipping the overlays at the end; updateTeach
						// draws its own header and shop.
						if(s_level==0){
							updateTeach(g);
							if(s_shop&&s_shop_state==0){
								s_map.updateHand(g);
							}
							return;
						}else{
							updateWar(g);}
					}
					break;
				case ADActivity.IN_TALK://对话
					updateTalk(g);
					break;
				case ADActivity.IN_HELP://游戏帮助
					updateGameHelp(g);
					break;
				case ADActivity.IN_WIN://过关
					updateGameEnd(g,true);
					break;
				case ADActivity.IN_FAILED://死亡
					updateGameEnd(g,false);
					break;
				case ADActivity.IN_MENU://菜单
					updateGameMenu(g);
					break;
				default:;
			}
			if((s_inGame_state==ADActivity.IN_WAR||s_inGame_state==ADActivity.IN_WAIT)&&s_shop&&s_shop_state==0)
				s_map.updateHand(g);
			if(s_inGame_state==ADActivity.IN_WAR)
				updateUI(g);
			if(s_inGame_state==ADActivity.IN_WAR)
			updateShop(g);
		}
		/**
		 * Road by road from 1 to 3, it draws animals, then humans, then animal shots. Shots appear
		 * over humans on the same road, and road 3 over road 1.
		 */
		static void updateGame(Graphics g){
			int offx=s_map.getViewX();
			
			for(int i=1;i<=3;i++){
				updateAll(g,offx,0,i);
				updateAll(g,offx,1,i);
				updateAll(g,offx,2,i);
			}
		}
		/**
		 * who 1 draws the humans on `road`. who 0 draws the animals and who 2 their shots; any
		 * other who does nothing.
		 */
		static void updateAll(Graphics g,int offx,int who,int road){
			if(who==1){
				for(int i=0;i<s_vec_human.size();i++){
					Human temp=(Human)s_vec_human.elementAt(i);
					if(temp.m_grade==road)
						temp.updateMan(g,offx);
				}
			}else{
				for(int i=0;i<s_vec_animal.size();i++){
					switch(who){
					case 0:{
						Animal temp=(Animal)s_vec_animal.elementAt(i);
						if(temp.m_grade==road)
							temp.updateAnimal(g,offx);}
							break;
					case 2:{
						Animal temp=(Animal)s_vec_animal.elementAt(i);
						if(temp.m_grade==road)
							temp.updateShoot(g,offx);}
							break;
					}
				}
			}
		}
		
		/**
		 * Battle loader, steps 0 to 30. Assets are picked by getBigLevel, so s_level must be set
		 * before it starts. Steps 11, 21, 22, 24, 26 and 28 only advance the bar.
		 */
		static void updateLoadIngame(){
			switch(s_loadStep){
			case 0:
				unLoadMenu();
				unLoadFarm();
				break;
			case 1:
				s_map=new Map();
				img_map_up=ADUI.getImageFromAssetFile("grass.png");
				String[] map_rectID={"map_rect_0.png","map_rect_1.png","map_rect_2.png"};
				// getBigLevel is 0 to 2 as long as s_level stays below 30, which updateGameEnd's
				// wrap keeps true; it indexes these three-entry arrays.
				img_map_down=ADUI.getImageFromAssetFile(map_rectID[getBigLevel()]);
				break;
			case 2:
				String[] map_elementID={"map_element_0.png","map_element_1.png","map_element_2.png"};
				spx_map=new SpriteX("/assets/a854/map_element_"+getBigLevel()+".sprite",map_elementID[getBigLevel()]);
				break;
			case 3:
				img_pause=ADUI.getImageFromAssetFile("pause.png");
				img_off=ADUI.getImageFromAssetFile("off.png");
				img_on=ADUI.getImageFromAssetFile("on.png");
				img_bg=ADUI.getImageFromAssetFile("bg854.png");
				break;
			case 4:
				spx_head=new SpriteX("/assets/a854/tongji.sprite","tongji.png");
				img_bj=ADUI.getImageFromAssetFile("bj.png");
				break;
			case 5:
				spx_man=new SpriteX[4];
				String[] manID={"man_0.png","man_1.png","man_2.png","man_3.png"};
				// Only three enemy sprites are built, each picked by ADD_TYPE[bigLevel*3+i]; the
				// fourth slot stays null.
				for(int i=0;i<3;i++){
					int temp=ADActivity.ADD_TYPE[getBigLevel()*3+i];
					spx_man[i]=new SpriteX("/assets/a854/man_"+temp+".sprite",manID[temp]);
				}
				img_npc=ADUI.getImageFromAssetFile("npc.png");
				break;
			case 6:
				img_npc=ADUI.getImageFromAssetFile("npc.png");
				break;
			case 7:
				img_num=ADUI.getImageFromAssetFile("num.png");
				break;
			case 8:
				anis_head=new Bitmap[5];
				String[] anis_head_id={"anitou0.png","anitou1.png","anitou2.png","anitou3.png","anitou4.png"};
				for (int i = 0; i < anis_head.length; i++) {
					anis_head[i]=ADUI.getImageFromAssetFile(anis_head_id[i]);
				}
				break;
			case 9:
				spx_ani=new SpriteX[6];
				String[] spx_aniID={"ani_0.png","ani_1.png","ani_2.png","ani_3.png","ani_4.png","ani_5.png"};
				for(int i=0;i<spx_ani.length;i++)
					spx_ani[i]=new SpriteX("/assets/a854/ani_"+i+".sprite",spx_aniID[i]);
				break;
			case 10:
				img_round=ADUI.getImageFromAssetFile("round.png");
				spx_cd=new SpriteX("/assets/a854/cai.sprite","cai.png");
				break;
			case 12:
				img_ani=new Bitmap[5];
				
				String[] img_aniID={"ani0.png","ani1.png","ani2.png","ani3.png","ani4.png"};
				for(int i=0;i<img_ani.length;i++){
					img_ani[i]=ADUI.getImageFromAssetFile(img_aniID[i]);
				}
				for(int i=0;i<img_ani.length;i++){
					ani_allwidth+=img_ani[i].getWidth();//加起来所有动物图片的宽度
				}
				break;	
			case 13:
				img_fru=new Bitmap[4];
				String[] fruID={"fru0.png","fru1.png","fru2.png","fru3.png","fru4.png"};
				for(int i=0;i<img_fru.length;i++){
					img_fru[i]=ADUI.getImageFromAssetFile(fruID[i]);
				}
				break;
			case 14:
				// initAni resets the grid and lists and adds the three fixed animals before
				// initFruit sets the stock for this level.
				initAni();
				break;
			case 15:
				initFruit();
				break;
			case 16:
				spx_spe=new SpriteX("/assets/a854/spe.sprite","spe.png");
				break;
			case 17:
				img_fruiticon=ADUI.getImageFromAssetFile("fruiticon.png");
				break;
			case 18:
				spx_action_fru=new SpriteX[4];
				String[] fru_actionID={"fru_action_0.png","fru_action_1.png","fru_action_2.png","fru_action_3.png"};
				for(int i=0;i<spx_action_fru.length;i++){
					spx_action_fru[i]=new SpriteX("/assets/a854/fru_action_"+i+".sprite",fru_actionID[i]);
				}
				break;
			case 19:
				spx_321=new SpriteX("/assets/a854/321.sprite","ji321.png");	
				spx_dear=new SpriteX("/assets/a854/dear.sprite","dear.png");
				break;
			case 20:
				spx_win=new SpriteX("/assets/a854/win.sprite","win.png");
				break;
			case 23:
				s_allEffort.initTempCount();
				break;
			case 25:
				// Levels 1 and 2 start with 20 of fruit 0 and 10 bread.
				if(s_level==1||s_level==2){
					s_copy_fruit[0]=20;
					s_copy_fruit[4]=10;
				}
				break;
			case 27:
				s_round=0;
				s_isAdd=true;
				// Set directly, not through setInGameState, so no keys are cleared and no timers
				// are started here.
				s_inGame_state=ADActivity.IN_START;
				break;
			case 29:
				bit_shopmenu=ADUI.getImageFromAssetFile("shopmenu.png");
				bit_shopmenu2=ADUI.getImageFromAssetFile("shopmenu2.png");
				bit_aishop=ADUI.getImageFromAssetFile("aishop854.png");
				break;
			case 30:
				 snd_play(2);
				 // Timer 1 starts as the battle begins, and the battle music is track 2.
				 countStart(1);
				 setGameState(ADActivity.GAME_INGAME);
				break;
			}
			s_loadStep++;
		}
		/**
		 * Same steps as updateLoadIngame with the first-game differences: step 0 wipes progress
		 * with deleteData, step 1 resets the tutorial, level 0 starts with 10 of fruit 0 and 30
		 * bread, and the last step saves the fresh state.
		 */
		static void updateLoadIngame_first(){
			switch(s_loadStep){
			case 0:
				unLoadMenu();
				unLoadFarm();
				deleteData();
				break;
			case 1:
				s_map=new Map();
				img_map_up=ADUI.getImageFromAssetFile("grass.png");
				String[] map_rectID={"map_rect_0.png","map_rect_1.png","map_rect_2.png"};
				img_map_down=ADUI.getImageFromAssetFile(map_rectID[getBigLevel()]);
				s_teachStep=0;
				break;
			case 2:
				String[] map_elementID={"map_element_0.png","map_element_1.png","map_element_2.png"};
				spx_map=new SpriteX("/assets/a854/map_element_"+getBigLevel()+".sprite",map_elementID[getBigLevel()]);
				break;
			case 3:
				img_pause=ADUI.getImageFromAssetFile("pause.png");
				img_off=ADUI.getImageFromAssetFile("off.png");
				img_on=ADUI.getImageFromAssetFile("on.png");
				img_bg=ADUI.getImageFromAssetFile("bg854.png");
				break;
			case 4:
				spx_head=new SpriteX("/assets/a854/tongji.sprite","tongji.png");
				img_bj=ADUI.getImageFromAssetFile("bj.png");
				break;
			case 5:
				spx_man=new SpriteX[4];
				String[] manID={"man_0.png","man_1.png","man_2.png","man_3.png"};
				for(int i=0;i<3;i++){
					int temp=ADActivity.ADD_TYPE[getBigLevel()*3+i];
					spx_man[i]=new SpriteX("/assets/a854/man_"+temp+".sprite",manID[temp]);
				}
				img_npc=ADUI.getImageFromAssetFile("npc.png");
				break;
			case 6:
				img_npc=ADUI.getImageFromAssetFile("npc.png");
				break;
			case 7:
				img_num=ADUI.getImageFromAssetFile("num.png");
				break;
			case 8:
				anis_head=new Bitmap[5];
				String[] anis_head_id={"anitou0.png","anitou1.png","anitou2.png","anitou3.png","anitou4.png"};
				for (int i = 0; i < anis_head.length; i++) {
					anis_head[i]=ADUI.getImageFromAssetFile(anis_head_id[i]);
				}
				break;
			case 9:
				spx_ani=new SpriteX[6];
				String[] spx_aniID={"ani_0.png","ani_1.png","ani_2.png","ani_3.png","ani_4.png","ani_5.png"};
				for(int i=0;i<spx_ani.length;i++)
					spx_ani[i]=new SpriteX("/assets/a854/ani_"+i+".sprite",spx_aniID[i]);
				break;
			case 10:
				img_round=ADUI.getImageFromAssetFile("round.png");
				spx_cd=new SpriteX("/assets/a854/cai.sprite","cai.png");
				break;
			case 12:
				img_ani=new Bitmap[5];
				
				String[] img_aniID={"ani0.png","ani1.png","ani2.png","ani3.png","ani4.png"};
				for(int i=0;i<img_ani.length;i++){
					img_ani[i]=ADUI.getImageFromAssetFile(img_aniID[i]);
				}
				for(int i=0;i<img_ani.length;i++){
					ani_allwidth+=img_ani[i].getWidth();//加起来所有动物图片的宽度
				}
				break;	
			case 13:
				img_fru=new Bitmap[4];
				String[] fruID={"fru0.png","fru1.png","fru2.png","fru3.png","fru4.png"};
				for(int i=0;i<img_fru.length;i++){
					img_fru[i]=ADUI.getImageFromAssetFile(fruID[i]);
				}
				break;
			case 14:
				initAni();//初始动物，固定的
				break;
			case 15:
				initFruit();
				break;
			case 16:
				spx_spe=new SpriteX("/assets/a854/spe.sprite","spe.png");
				break;
			case 17:
				img_fruiticon=ADUI.getImageFromAssetFile("fruiticon.png");
				break;
			case 18:
				spx_action_fru=new SpriteX[4];
				String[] fru_actionID={"fru_action_0.png","fru_action_1.png","fru_action_2.png","fru_action_3.png"};
				for(int i=0;i<spx_action_fru.length;i++){
					spx_action_fru[i]=new SpriteX("/assets/a854/fru_action_"+i+".sprite",fru_actionID[i]);
				}
				break;
			case 19:
				spx_321=new SpriteX("/assets/a854/321.sprite","ji321.png");	
				spx_dear=new SpriteX("/assets/a854/dear.sprite","dear.png");
				break;
			case 20:
				spx_win=new SpriteX("/assets/a854/win.sprite","win.png");
				break;
			case 23:
				s_allEffort.initTempCount();
				break;
			case 25:
				if(s_level==0){
					s_copy_fruit[0]=10;
					s_copy_fruit[4]=30;
				}
				break;
			case 27:
				s_round=0;
				s_isAdd=true;
				s_inGame_state=ADActivity.IN_START;
				break;
			case 29:
				bit_shopmenu=ADUI.getImageFromAssetFile("shopmenu.png");
				bit_shopmenu2=ADUI.getImageFromAssetFile("shopmenu2.png");
				bit_aishop=ADUI.getImageFromAssetFile("aishop854.png");
				break;
			case 30:
				 shared(true, 0);
				 snd_play(2);
				 countStart(1);
				 setGameState(ADActivity.GAME_INGAME);
				break;
			}
			s_loadStep++;
		}
		
		/**
		 * Replaces the plot grid with a new one whose plots all read -1 (empty).
		 */
		public static void removeallfarm(){
			s_farm_fruit=new int[ADActivity.FARM_MAX_RECT][2];
			for(int i=0;i<s_farm_fruit.length;i++){
				for(int j=0;j<s_farm_fruit[0].length;j++){
					s_farm_fruit[i][j]=-1;
				}
			}
		}
		/**
		 * Drops the references to the battle assets and asks for garbage collection. The animal
		 * and human lists are kept; initAni clears them.
		 */
		static void unLoadIngame(){
			if(s_map!=null)s_map=null;
			if(img_pause!=null)img_pause=null;
			if(img_off!=null)img_off=null;
			if(img_on!=null)img_on=null;
			if(img_map_up!=null)img_map_up=null;
			if(img_map_down!=null)img_map_down=null;
			if(spx_map!=null)spx_map=null;
			if(spx_head!=null)spx_head=null;
			if(img_bj!=null)img_bj=null;
			if(spx_man!=null)spx_man=null;
			if(img_num!=null)img_num=null;
			if(spx_ani!=null)spx_ani=null;
			if(img_ani!=null)img_ani=null;
			if(img_fru!=null)img_fru=null;
			if(spx_spe!=null)spx_spe=null;
			if(img_fruiticon!=null)img_fruiticon=null;
			if(spx_action_fru!=null)spx_action_fru=null;
			if(spx_321!=null)spx_321=null;
			if(spx_dear!=null)spx_dear=null;
			if(spx_win!=null)spx_win=null;
			if(img_round!=null)img_round=null;
			if(spx_cd!=null)spx_cd=null;
			if(anis_head!=null)anis_head=null;
			System.gc();
		}
		static void unLoadTech(){
			if(spx_skill!=null)spx_skill=null;
			if(img_back!=null)img_back=null;
			if(img_go!=null)img_go=null;
			if(img_tech!=null)img_tech=null;
		
		}
		/**
		 * Tutorial: steps 0 to 6 are dialogue, and later steps alternate between play that waits
		 * for a condition and more dialogue, ending in a win at step 14.
		 */
		static void updateTeach(Graphics g){
			if(s_teachStep<=6){
				updateUI(g);//左上角金钱
				drawNpc(g);
				ADUI.drawStrWithRect(g,ADActivity.TEACH_LOG[s_teachStep], -16777216,ADActivity.SCREEN_WIDTH/4,ADActivity.SCREEN_HEIGHT_HALF,ADActivity.TEACH_MAX_STR);
				if(checkKeyPress(ADActivity.GKEY_SOFTLEFT) || checkKeyPress(ADActivity.GKEY_FIRE)){
					s_teachStep++;
					releaseAllKey();
				}
			}else{
				switch(s_teachStep){
				case 7:{
					updateGame(g);
					updateUI(g);//左上角金钱
					updateShop(g);
					// The three fixed animals plus one placed by the player make four.
					if(s_vec_animal.size()==4){
						s_teachStep++;
						releaseAllKey();
					}
					break;}
				case 8:case 9:{
					updateUI(g);//左上角金钱
					drawNpc(g);
					ADUI.drawStrWithRect(g,ADActivity.TEACH_LOG[s_teachStep], -16777216,ADActivity.SCREEN_WIDTH/4,ADActivity.SCREEN_HEIGHT_HALF,ADActivity.TEACH_MAX_STR);
					if(checkKeyPress(ADActivity.GKEY_SOFTLEFT) || checkKeyPress(ADActivity.GKEY_FIRE)){
						s_teachStep++;
						releaseAllKey();
					}
					updateShop(g);
					break;}
				case 10:{
					updateGame(g);
					updateUI(g);//左上角金钱
					updateShop(g);
					// Index 3 is the player's animal, since initAni filled indexes 0 to 2. The
					// step ends once it carries fruit type 0.
					Animal temp=(Animal)s_vec_animal.elementAt(3);
					if(temp.m_fruit_type==0){
						s_teachStep++;
						releaseAllKey();
					}
					break;}
				case 11:case 12:{
					updateUI(g);//左上角金钱
					drawNpc(g);
					ADUI.drawStrWithRect(g,ADActivity.TEACH_LOG[s_teachStep], -16777216,ADActivity.SCREEN_WIDTH/4,ADActivity.SCREEN_HEIGHT_HALF,ADActivity.TEACH_MAX_STR);
					if(checkKeyPress(ADActivity.GKEY_SOFTLEFT) || checkKeyPress(ADActivity.GKEY_FIRE)){
						if(s_teachStep==12){
							Animal temp=(Animal)s_vec_animal.elementAt(3);
							int hang=temp.m_grade;
							// The demonstration enemy is a type 0 Human on the same row as the
							// player's animal.
							Human temp2=new Human(0, 0, hang);
							s_vec_human.addElement(temp2);
						}
						s_teachStep++;
						releaseAllKey();
					}
					break;}
				case 13: {
					updateGame(g);
					// Waits for that enemy, index 0 in the list, to die.
					Human temp=(Human)s_vec_human.elementAt(0);
					if(temp.m_dead){
						s_teachStep++;
						releaseAllKey();
					}
					spx_cd.paint(g, 0, ADActivity.SCREEN_HEIGHT);
					spx_cd.nextFrame2();
					updateUI(g);//左上角金钱
					break;}
				case 14:{
					updateUI(g);//左上角金钱
					drawNpc(g);
					ADUI.drawStrWithRect(g,ADActivity.TEACH_LOG[s_teachStep], -16777216,ADActivity.SCREEN_WIDTH/4,ADActivity.SCREEN_HEIGHT_HALF,ADActivity.TEACH_MAX_STR);
					if(checkKeyPress(ADActivity.GKEY_SOFTLEFT) || checkKeyPress(ADActivity.GKEY_FIRE)){
						setInGameState(ADActivity.IN_WIN);
						releaseAllKey();}
					break;}
				}
			}
		}
		static void drawNpc(Graphics g){
			g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
			g.drawImage(img_npc, 0, ADActivity.SCREEN_HEIGHT_HALF-100, 6);
		}
		/**
		 * Farm frame: background bands, the farm sprite stepped about every 100 ms by timer 1, the
		 * plants, plant frames stepped every 100 ms by timer 2, the mouse, then the handler for
		 * the current farm sub-state.
		 */
		static void updateFarm(Graphics g) {
			
			t_FillRect(g, Color.rgb(219, 182, 103), 0,0,ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
			t_FillRect(g, Color.rgb(166, 197, 41), 0,ADActivity.FARM_BACK_Y1,ADActivity.SCREEN_WIDTH, ADActivity.FARM_BACK_H1);
			t_FillRect(g, -1, 0,ADActivity.FARM_BACK_Y2,ADActivity.SCREEN_WIDTH, ADActivity.FARM_BACK_H2);
			
			if(spx_farm!=null){
				spx_farm.paint(g, ADActivity.SCREEN_WIDTH_HALF-187, ADActivity.SCREEN_HEIGHT_HALF);
				if(getTime(1, 100)){
					countStart(1);
					spx_farm.nextFrame();
				}
			}
			// Outer loop over plots and inner search for the plant with that m_num, so plants are
			// drawn in plot order.
			for(int i=0;i<s_farm_fruit.length;i++){
				for(int j=0;j<s_vec_plant.size();j++){
					Plant temp=(Plant)s_vec_plant.elementAt(j);
					if(temp.m_num==i){
						temp.updatePlant(g);
						break;
					}
				}
			}
			if(getTime(2, 100)){
				countStart(2);
				for(int i=0;i<s_vec_plant.size();i++){
					Plant temp=(Plant)s_vec_plant.elementAt(i);
					temp.nextFrame(spx_plant[temp.m_type]);
				}
			}
			updateOther(g);
			switch(s_farmState){
			case ADActivity.FARM_STATE_NORMAL://正常状态
				updateFarmNormal(g);
				break;
			case ADActivity.FARM_STATE_BUY://购买种子
				updateFarmBuy(g);
				break;
			case ADActivity.FARM_STATE_SELL:
				updateFarmSell(g);
				break;
			case ADActivity.FARM_STATE_NOMONEY://金币不足
				ADUI.drawStrWithRect(g, "RM币不足", -16777216,ADActivity.SCREEN_WIDTH_HALF,ADActivity.SCREEN_HEIGHT_HALF-30, 5);
				if(checkKeyPress(ADActivity.GKEY_FIRE)){
					s_farmState=ADActivity.FARM_STATE_NORMAL;
					releaseAllKey();
				}
				break;
			}
		}
		static Bitmap img_leaf=null;
		static void updateOther(Graphics g) {
			if(spx_mouse!=null){
				spx_mouse.paint(g, 35, ADActivity.SCREEN_HEIGHT-10);
				if(getTime(4, 100)){
					countStart(4);
					spx_mouse.nextFrame();
				}
			}
		}
		static void updateFarmNormal(Graphics g){
			// Plot p lies at column p%3 and row p/3. Each row moves FARM_GRADE_OFF sideways and
			// FARM_HAND_OFF_Y down, so the grid is drawn slanted.
			int x=s_farmhand_x+s_farmhand%3*ADActivity.FARM_HAND_OFF_X+s_farmhand/3*ADActivity.FARM_GRADE_OFF;
			int y=s_farmhand_y+s_farmhand/3*ADActivity.FARM_HAND_OFF_Y+20;
			drawHand(g, x, y);
			if(img_go!=null&&img_go2!=null){
				if(is_draw_norecord2){
					g.setClip(0, ADActivity.SCREEN_HEIGHT-img_go.getHeight()/2, img_go.getWidth(), img_go.getHeight()>>1);
					g.drawImage(img_go, 0, ADActivity.SCREEN_HEIGHT-img_go.getHeight()/2, 0);
				}else {
					g.setClip(0, ADActivity.SCREEN_HEIGHT-img_go2.getHeight()/2, img_go2.getWidth(), img_go2.getHeight()>>1);
					g.drawImage(img_go2, 0, ADActivity.SCREEN_HEIGHT-img_go2.getHeight()/2, 0);
				}
			}
			t_drawImgSoft(g, -1, 1);
		
			if(checkKeyPress(ADActivity.GKEY_LEFT)){
				// Left and right step through every plot with wrap-around; up and down move by
				// three.
				s_farmhand=s_farmhand==0?s_farm_fruit.length-1:s_farmhand-1;
				releaseAllKey();
			}
			else if(checkKeyPress(ADActivity.GKEY_RIGHT)){
				s_farmhand=s_farmhand!=s_farm_fruit.length-1?s_farmhand+1:0;
				releaseAllKey();
			}
			else if(checkKeyPress(ADActivity.GKEY_UP)){
				// Up from the top row wraps to the bottom row: plot 1 goes to 10. Down from the
				// bottom row wraps to the top: plot 10 goes to 1. This assumes four rows of three.
				s_farmhand=s_farmhand<3?s_farmhand+9:s_farmhand-3;
				releaseAllKey();
			}
			else if(checkKeyPress(ADActivity.GKEY_DOWN)){
				s_farmhand=s_farmhand>8?s_farmhand%3:s_farmhand+3;
				releaseAllKey();
			}
			else if(checkKeyPress(ADActivity.GKEY_FIRE)){
				//判断是否有植物s_farm_fruit[格子][0]
				if(s_farm_fruit[s_farmhand][0]==-1){
					// An empty plot opens the seed shop; an occupied one opens the removal dialog.
					s_farmState=ADActivity.FARM_STATE_BUY;
				}else
					s_farmState=ADActivity.FARM_STATE_SELL;
				releaseAllKey();
			}else if(checkKeyPress(ADActivity.GKEY_SOFTLEFT)){
				// With no save (level below 1), the left soft key starts the first game; otherwise
				// it goes through the activation check to state 21.
				if(is_draw_norecord2)
					setGameState(ADActivity.GAME_LOAD_INGAME_FIRST);
				else{
					if(!ADActivity.is_activate_game&&s_level>=5){
						myhandler.sendEmptyMessage(1);
					}
					else
				setGameState(21);}
				releaseAllKey();
			}else if(checkKeyPress(ADActivity.GKEY_SOFTRIGHT)){
				setGameState(ADActivity.GAME_MENU);
				releaseAllKey();
			}
		}
		
		
	
		/**
		 * Sets the hand's base position and rebuilds the plant list from s_farm_fruit, one Plant
		 * per plot whose type is not -1, built from its type and stored plot number.
		 */
		static void initFarm() {
			s_farmhand_x=ADActivity.FARM_HAND_X;
			s_farmhand_y=ADActivity.FARM_HAND_Y-25;
			s_vec_plant=new Vector();
			for(int i=0;i<s_farm_fruit.length;i++){
				int type=s_farm_fruit[i][0];
				if(type!=-1){

					System.out.println("有植物！");
					Plant temp=new Plant(type,(s_farm_fruit[i][1]));
					temp.setOK();
					s_vec_plant.addElement(temp);
				}
			}
		}

		static int s_farmhand=0,s_farmState=0;
		static int s_farmhand_x=0,s_farmhand_y=0;
		static int[][] s_farm_fruit=null;
		static Vector s_vec_plant=null;
		
		
		/**
		 * Seed shop over plant types 0 to 4 with wrap-around. Buying deducts PLANT_PRICE, adds the
		 * Plant, records {type, plot} for the plot and saves; a shortage switches to the no-money
		 * state.
		 */
		static void updateFarmBuy(Graphics g){
			int i=4;
			
			drawUI(g, 3);
			t_drawNum(g, img_num3, ADActivity.FARM_MONEY_X, ADActivity.FARM_MONEY_Y, s_money);
			drawUI(g, 4);
			drawPlantHead(g);
			g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
			t_drawImgSoft(g,-1,1);
			if(checkKeyPress(ADActivity.GKEY_LEFT)){
				s_shop_point=s_shop_point!=0?s_shop_point-1:i;
				releaseAllKey();
			}else if(checkKeyPress(ADActivity.GKEY_RIGHT)){
				s_shop_point=s_shop_point==i?0:s_shop_point+1;
				releaseAllKey();
			}else if(checkKeyPress(ADActivity.GKEY_FIRE)){
				if(s_money>=ADActivity.PLANT_PRICE[s_shop_point]){
					s_money-=ADActivity.PLANT_PRICE[s_shop_point];
					Plant temp=new Plant(s_shop_point,s_farmhand);
					s_vec_plant.addElement(temp);
					
					s_farm_fruit[s_farmhand][0]=s_shop_point;
					s_farm_fruit[s_farmhand][1]=s_farmhand;
					s_farmState=ADActivity.FARM_STATE_NORMAL;
					shared(true, 0);
				}
				else{
					s_farmState=ADActivity.FARM_STATE_NOMONEY;
				}
				releaseAllKey();
			}else if(checkKeyPress(ADActivity.GKEY_SOFTRIGHT)){
				s_farmState=ADActivity.FARM_STATE_NORMAL;
				releaseAllKey();
			}
		
			
		}
		
		static SpriteX spx_321=null;
		static boolean s_showLogo=true;
		/**
		 * The first action of the intro sprite plays once and then the sprite switches to action
		 * 1, which loops until FIRE or the left soft key moves on to the talk screen.
		 */
		static void updateStart(Graphics g){
			spx_dear.paint(g, ADActivity.SCREEN_WIDTH_HALF, ADActivity.SCREEN_HEIGHT_HALF);
			if(spx_dear.getAction()==1){
				spx_dear.nextFrame();
				if(checkKeyPress(ADActivity.GKEY_FIRE)||checkKeyPress(ADActivity.GKEY_SOFTLEFT)){
					setInGameState(ADActivity.IN_TALK);
				}
			}else{
				boolean end=spx_dear.nextFrame2();
				if(end)
					spx_dear.setAction(1);
			}
		}
		/**
		 * Fakes a held direction key by clearing all keys and setting the any-key flag and
		 * `point`, so the map scrolls as if the player held that key.
		 */
		static void setViewPoint(int point){
			releaseAllKey();
			s_allKey[ADActivity.GKEY_ALLKEY]=true;
			s_allKey[point]=true;
		}
		/**
		 * Pans using timer 4, started when IN_WAIT is entered: right for 3000 ms, then the timer
		 * restarts and the pan goes left for 3000 ms, then the countdown begins.
		 */
		static void moveView(){
			if(s_is_move){
				setViewPoint(ADActivity.GKEY_LEFT);
				if(getTime(4, 3000)){
					s_is_move=false;
					setInGameState(ADActivity.IN_321);
				}
			}else{
				setViewPoint(ADActivity.GKEY_RIGHT);
				if(getTime(4, 3000)){
					countStart(4);
					s_is_move=true;
				}
			}
		}
		static void updateWait(Graphics g){
			updateGame(g);
			moveView();
		}
		/**
		 * When the countdown animation ends, control returns, timer 2 (spawn schedule) and timer 5
		 * (hint) start, and the battle begins.
		 */
		static void update321(Graphics g){
			spx_321.paint(g, ADActivity.SCREEN_WIDTH_HALF, ADActivity.SCREEN_HEIGHT_HALF);
			boolean end=spx_321.nextFrame2();
			if(end){
				setControl(true);
				countStart(2);
				countStart(5);
				setInGameState(ADActivity.IN_WAR);
			}
		}
		/**
		 * Battle frame: units, spawning, removal of dead enemies, harvest, the timer sprite and
		 * the shop icon. After 30 seconds the package hint fires once, only at level 1 while
		 * package_tishi_count is 1, and timer 5 stops.
		 */
		static void updateWar(Graphics g){
			updateGame(g);
			updateAddHuman();
			delHuman();
			updateFruit();
			spx_cd.paint(g, 0, ADActivity.SCREEN_HEIGHT);
			spx_cd.nextFrame2();
			updateAiShopMenu(g);
			if(getTime(5, 30000)){
				if(ADActivity.package_tishi_count==1&&s_level==1){
					myhandler.sendEmptyMessage(ADActivity.PACKAGE_TISHI);
					shanshuo=true;
				}
				ADActivity.package_tishi_count=2;
				countStop(5);
			}
			// Pausing saves timer 2's tick count in counter_2 and stops it, so the spawn schedule
			// freezes until countStart2 restores it.
			if(checkKeyPress(ADActivity.GKEY_SOFTLEFT)){
				counter_2=s_allTimer[2];
				countStop(2);
				setInGameState(ADActivity.IN_MENU);
			}
		}
		/**
		 * Pre-battle talk: the NPC, the head of the first wave's enemy (frame spe*4+type), its
		 * name and line, with the special line appended when spe is 1, and the round number
		 * s_level+1.
		 */
		static void updateTalk(Graphics g){
			g.drawImage(img_npc, 0, ADActivity.SCREEN_HEIGHT_HALF-100, 6);
			g.translate(45, 0);
			int type=getManType(0);
			int spe=getManSpeType(0);
			drawHumanHead(g, spe*4+type);
			String str=ADActivity.MAN_TALK_STR[type];
			if(spe==1)
				str=str+ADActivity.MAN_SPE_STR[type];
			ADUI.drawStaticStr(g, ADActivity.MAN_NAME[type], -16777216, ADActivity.MAN_TALK_NAME_X, ADActivity.MAN_TALK_NAME_Y);
			ADUI.drawStaticStr(g, str, -16777216, ADActivity.MAN_TALK_NAME_X, ADActivity.MAN_TALK_NAME_Y+ADActivity.STR_W);
			if(checkKeyPress(ADActivity.GKEY_SOFTLEFT)||checkKeyPress(ADActivity.GKEY_FIRE)){
				setInGameState(ADActivity.IN_321);
			}
			g.translate(-45, 0);
			g.drawImage(img_round, ADActivity.SCREEN_WIDTH_HALF-50, ADActivity.SCREEN_HEIGHT-50, 17);
			// A two-digit round number starts 12 px further left so it stays centred.
			int offx=s_level+1>=10?38:50;
			t_drawNum(g, img_num, ADActivity.SCREEN_WIDTH_HALF-offx, ADActivity.SCREEN_HEIGHT-40, s_level+1);
		}
		/**
		 * pause.png stacks five rows of height h. Row index is shown by clipping to its slot and
		 * drawing the image index*h higher. Row 2 also gets the current sound on/off image.
		 */
		static void drawInmenu(Graphics g,int index,int offh){
			int w=img_pause.getWidth();
			int h=img_pause.getHeight()/5;
			int x=ADActivity.SCREEN_WIDTH_HALF-(img_pause.getWidth()>>1);
			int y=ADActivity.INMENU_START_Y+index*offh+index*h;
			g.setClip(x, y, w, h);
			g.drawImage(img_pause, x, y-index*h, 20);
			if(index==2){
				if(s_sound==1)
					g.drawImage(img_off, x+140, y+15);
				else
					g.drawImage(img_on, x+140, y+15);
			}
		}
		/**
		 * Pause menu with entries 0 to 4 and wrap-around. Confirm keys are handled in the last
		 * branch, and the right soft key alone returns to the battle.
		 */
		static void updateGameMenu(Graphics g){
			spx_ui_menu.paint3(g, ADActivity.SCREEN_WIDTH_HALF, ADActivity.SCREEN_HEIGHT_HALF, 0, 1);
			for(int i=0;i<5;i++){
				drawInmenu(g, i, ADActivity.INMENU_OFFY);
			}
			if(checkKeyPress(ADActivity.GKEY_UP)){
				s_menu_select=s_menu_select==0?4:s_menu_select-1;
				releaseAllKey();
			}else if(checkKeyPress(ADActivity.GKEY_DOWN)){
				s_menu_select=s_menu_select!=4?s_menu_select+1:0;
				releaseAllKey();
			}else if(!checkKeyPress(ADActivity.GKEY_SOFTLEFT)&&!checkKeyPress(ADActivity.GKEY_FIRE)){
				if(checkKeyPress(ADActivity.GKEY_SOFTRIGHT)){
					setInGameState(ADActivity.IN_WAR);
					releaseAllKey();
				}
			}else{
				switch(s_menu_select){
				case 0://继续游戏
					countStart2(2);
					setInGameState(ADActivity.IN_WAR);
					break;
				case 1://游戏帮助
					setInGameState(ADActivity.IN_HELP);
					break;
				case 2://声音开关
					// Turning sound back on resumes battle track 2.
					s_sound=s_sound!=0?0:1;
					if(s_sound==0){
						snd_play(2);
						break;
					}
					snd_stop();
					break;
				case 3:
					setGameState(ADActivity.GAME_LOAD_MAINMENU);
					break;
				case 4:
					myhandler.sendEmptyMessage(ADActivity.SECOND_EXIT_GAME);
					break;
				}
				releaseAllKey();
			}
		}
		/**
		 * A win needs every wave spawned (s_isAdd false) and every listed human dead; an empty
		 * list then counts as a win.
		 */
		static boolean checkGameWin(){
			if(!s_isAdd){
				for(int i=0;i<s_vec_human.size();i++){
					Human temp=(Human)s_vec_human.elementAt(i);
					if(!temp.m_dead)
						return false;
				}
				return true;
			}
			return false;
		}
		static int getBigLevel(){
			return s_level/10;
		}
		/**
		 * Each ADD_CODE entry is a string: first digit enemy type, second digit special flag, the
		 * rest a delay. Shifting left by 10 multiplies the delay by 1024 and compares it with
		 * getTime(2) in ms. For "1230" the delay is 30<<10=30720 ms after the battle began, since
		 * timer 2 is not restarted per wave.
		 */
		static int getManTime(){
			String temp=ADActivity.ADD_CODE[s_level][s_round].substring(2, ADActivity.ADD_CODE[s_level][s_round].length());
			return Integer.parseInt(temp)<<10;
		}
		static int getManType(){
			return getManType(s_round);
		}
		static int getManType(int round){
			String temp=""+ADActivity.ADD_CODE[s_level][round].charAt(0);
			return Integer.parseInt(temp);
		}
		static int getManSpeType(){
			return getManSpeType(s_round);
		}
		static int getManSpeType(int round){
			String temp=""+ADActivity.ADD_CODE[s_level][round].charAt(1);
			return Integer.parseInt(temp);
		}
		static int getManMaxNum(){
			return ADActivity.ADD_CODE[s_level].length;
		}
		/**
		 * Removes humans marked dead from the list.
		 */
		static void delHuman(){
			for(int i=0;i<s_vec_human.size();i++){
				Human temp=(Human)s_vec_human.elementAt(i);
				if(temp.m_dead)
					s_vec_human.removeElement(temp);
			}
		}
		/**
		 * When timer 2 passes the current entry's delay, spawns one enemy of type digit minus 1
		 * (at least 0) with its special flag on a random road 1 to 3. After the last entry,
		 * spawning stops.
		 */
		static void updateAddHuman(){
			if(s_isAdd&&getTime(2, getManTime())){
				int type=getManType()-1;
				if(type<0)type=0;
				int st=getManSpeType();
				int hang=t_Random(1, 4);
				Human temp=new Human(type, st, hang);
				s_vec_human.addElement(temp);
				s_round++;
				if(s_round>=getManMaxNum())
					s_isAdd=false;
			}
		}
		static void drawHumanHead(Graphics g,int action){
			if(spx_head!=null){
				spx_head.paint3(g, ADActivity.SCREEN_WIDTH_HALF, ADActivity.SCREEN_HEIGHT_HALF, 0, action);
			}
		}
		/**
		 * Clears the grid and both unit lists for a new battle. It then adds three type 5 animals
		 * at column -1, one per road; they take indexes 0 to 2 and are never recorded in
		 * s_ani_stay.
		 */
		static void initAni(){
			if(s_ani_stay==null){
				s_ani_stay=new int[3][5];
			}
			for(int j=0;j<s_ani_stay.length;j++){
				for(int i=0;i<s_ani_stay[j].length;i++){
					s_ani_stay[j][i]=-1;
				}
			}
			if(s_vec_animal==null)
				s_vec_animal=new Vector();
			else
				s_vec_animal.removeAllElements();
			if(s_vec_human==null)
				s_vec_human=new Vector();
			else
				s_vec_human.removeAllElements();
			for(int i=0;i<3;i++){
				Animal temp=new Animal(5, i+1, -1);
				s_vec_animal.addElement(temp);
			}
		}
		static void updateFruit(){
			// Each frame adds s_fruit_v; once the count reaches 1<<ACTION_MAX_COUNT every planted
			// type yields PLANT_FUNC[type] and the count resets. With a shift of 10 and speed 12 a
			// harvest comes every 86 frames (86*12=1032≥1024).
			s_fruit_count+=s_fruit_v;
			if(s_fruit_count>>ADActivity.ACTION_MAX_COUNT>0){
				s_fruit_count=0;
				for(int i=0;i<s_farm_fruit.length;i++){
					int type=s_farm_fruit[i][0];
					if(type!=-1){
						// The add is skipped only when the count is exactly 9999, and each harvest
						// also counts effort 3 once per planted plot.
						s_copy_fruit[type]+=s_copy_fruit[type]==9999?0:ADActivity.PLANT_FUNC[type];
						controlEffort(3);
					}
				}
			}
		}
		/**
		 * Copies the starting stock and sets the harvest speed to 12 plus skill 3's getTechNum
		 * value.
		 */
		static void initFruit(){
			s_copy_fruit=new int[s_fruit_num.length];
			for(int i=0;i<s_fruit_num.length;i++){
				s_copy_fruit[i]=s_fruit_num[i];
			}
			s_fruit_v=s_skill.getTechNum(3)+12;
		}
		/**
		 * Slide-up confirmation panel. Type 0 is the slide: the panel rises SECOND_UI_V px per
		 * frame from the bottom to SECOND_END_Y, then takes on the requested type held in
		 * s_secondtemp. s_secondtemp is then reused as the choice, 0 for yes and 1 for no.
		 */
		static void updateSecond(Graphics g){
			if(s_secondtype==1){
				t_FillRect(g, -16777216, 0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT-ADActivity.SECOND_UI_H);
				g.drawColor(-16777216);
				
				g.drawImage(img_load, ADActivity.SCREEN_WIDTH_HALF-60, ADActivity.SCREEN_HEIGHT_HALF-60, 3);
			}
			ADUI.drawTriRect(g, 0, s_second_y, ADActivity.SCREEN_WIDTH, ADActivity.SECOND_UI_H);
			switch(s_secondtype){
			case 0://弹出
				s_second_y-=ADActivity.SECOND_UI_V;
				if(s_second_y<=ADActivity.SECOND_END_Y){
					s_second_y=ADActivity.SECOND_END_Y;
					s_secondtype=s_secondtemp;
					s_secondtemp=0;
				}
				break;
			case 1:
				ADUI.drawStr(g,"您确定要退出?", -16777216, ADActivity.SECOND_STRY);
				break;
			case 2:
				ADUI.drawStr(g,"您确定要返回主菜单?", -16777216, ADActivity.SECOND_STRY);
				break;
			case 3:
				ADUI.drawStr(g,"您确定要退出?", -16777216, ADActivity.SECOND_STRY);
				break;
			case 4:
				ADUI.drawStr(g,"您确定要删除存档?", -16777216, ADActivity.SECOND_STRY);
				break;
			}
			if(s_secondtype!=0){
				t_DrawFiveStr(g, -1, -65536,"是",ADActivity.SCREEN_WIDTH_HALF-(ADActivity.STR_W>>1),ADActivity.SECOND_SHIFOU_Y,17);
				t_DrawFiveStr(g, -1, -65536,"否",ADActivity.SCREEN_WIDTH_HALF-(ADActivity.STR_W>>1),ADActivity.SECOND_SHIFOU_Y+30+ADActivity.SECOND_SHIFOU_OFF,17);
				if(checkKeyPress(ADActivity.GKEY_DOWN)||checkKeyPress(ADActivity.GKEY_UP)){
					s_secondtemp=s_secondtemp==0?1:0;
					releaseAllKey();
				}
			}
			if(checkKeyPress(ADActivity.GKEY_SOFTLEFT)||checkKeyPress(ADActivity.GKEY_FIRE)){
				// Yes exits for types 1 and 3, loads the main menu for 2, and goes back for 4; no
				// always goes back.
				if(s_secondtemp==0){
					switch(s_secondtype){
					case 1:
						setGameState(ADActivity.GAME_EXIT);
						break;
					case 2:
						setGameState(ADActivity.GAME_LOAD_MAINMENU);
						break;
					case 3:
						setGameState(ADActivity.GAME_EXIT);
						break;
					case 4:
						backGameState();
						break;
					}
				}else{
					backGameState();
					releaseAllKey();
				}	
			}
		}
		static int s_secondtemp=0;
		static int s_secondtype=0;
		
		static int s_second_y=0;
		
		
		/**
		 * Example: goToSecond(2) starts the slide with s_secondtemp 2; when the slide ends,
		 * s_secondtype is 2 and s_secondtemp is 0, so yes is preselected.
		 */
		static void goToSecond(int type){
			s_second_y=ADActivity.SCREEN_HEIGHT;
			s_secondtemp=type;
			s_secondtype=0;
			setGameState(ADActivity.GAME_SECOND_SURE);
		}
		
		/**
		 * Builds the splash sprites once, frees the logo, starts track 1 and timer 1. It returns
		 * false on that loading frame, so updateSplash draws nothing then, and true on every later
		 * frame.
		 */
		static boolean updateLoadSplash(){
			boolean re=true;
			if(splash_man==null){
				splash_man=new SpriteX("/assets/a854/man_0.sprite","man_0.png");
				splash_man.setAction(1);
				splash_bullet=new SpriteX[4];
				String[] fru_actionID={"fru_action_0.png","fru_action_1.png","fru_action_2.png","fru_action_3.png"};
				for(int i=0;i<splash_bullet.length;i++)
					splash_bullet[i]=new SpriteX("/assets/a854/fru_action_"+i+".sprite",fru_actionID[i]);
				splash_ani=new SpriteX[4];
				String[] aniID={"ani_0.png","ani_1.png","ani_2.png","ani_3.png","ani_4.png","ani_5.png"};
				for(int i=0;i<splash_ani.length;i++)
					splash_ani[i]=new SpriteX("/assets/a854/ani_"+i+".sprite",aniID[i]);
				spx_logo=null;
				System.gc();
				snd_play(1);
				countStart(1);
				setGameState(ADActivity.GAME_SPLASH);
				re=false;
			}
			return re;
		}
		
		static void unLoadSplash(){
			if(splash_man!=null)splash_man=null;
			if(splash_bullet!=null)splash_bullet=null;
			if(splash_ani!=null)splash_ani=null;
			System.gc();
		}
		/**
		 * Moves to the next splash step once s_splash_count reaches count. A count of 0 advances
		 * at once, which the event-driven steps use when an animation or the bullet finishes.
		 */
		static boolean nextSplashStep(int count){
			boolean reached=false;
			if(s_splash_count>=count){
				s_splash_step++;
				reached=true;
				
			}
			
			
			return reached;
		}
		/**
		 * Scripted intro: s_splash_count rises every 40 ms through timer 1, and each step ends at
		 * its count; step 0 ends at 25, about one second. Steps 3 and 4 instead end on events from
		 * drawBullet and drawMan. The intro leaves for the menu loader when the count passes
		 * SPLASH_MAX_COUNT or the right soft key is pressed.
		 */
		static void updateSplash(Graphics g) {
			if(updateLoadSplash()){
				t_FillRect(g, -16777216, 0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
				g.drawColor(-16777216);
				t_FillRect(g, -1, 0, ADActivity.SPLASH_SHOW_Y, ADActivity.SCREEN_WIDTH, ADActivity.SPLASH_SHOW_H);
				g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
				if(s_splash_step<ADActivity.SPLASH_STEP_TREE)
					g.drawImage(img_load, ADActivity.SPLASH_TREE_X+270, ADActivity.SPLASH_TREE_Y,0);
				switch(s_splash_step){
				case 0:{
					drawMan(g, true);
					nextSplashStep(25);
						break;}
				case 1:{
					drawMan(g, true);
					nextSplashStep(50);
					break;}
				case 2:{
					drawMan(g, true);
					
					drawBullet(g, true);
					nextSplashStep(75);
					break;}
				case 3:{//子弹
					drawMan(g,true);
					drawBullet(g, true);
					break;
				}
				case 4:{
					drawMan(g, false);
					drawBullet(g, false);
					break;
				}
				case 5:{
						drawMan(g, true);
						nextSplashStep(130);
					break;}
				case 6:{
					drawMan(g, true);
					nextSplashStep(165);
					break;}
				case 7:{
					drawMan(g, true);
					nextSplashStep(200);
					break;}
				case 8:{
					drawMan(g, true);
					nextSplashStep(230);
					break;}
				case 9:{
					drawMan(g, true);
					nextSplashStep(260);
					break;}
				case 10:{
					drawMan(g, true);
					nextSplashStep(290);
					break;}
				case 11:{
					drawMan(g,true);
					nextSplashStep(320);
					break;}
				case 12:{
					drawAni(g, ADActivity.SPLASH_MAN_Y, 0);
					nextSplashStep(335);
					break;}
				case 13:{
					drawAni(g, ADActivity.SPLASH_MAN_Y, 0);
					drawAni(g, ADActivity.SPLASH_MAN_Y, 1);
					nextSplashStep(350);
					break;}
				case 14:{
					drawAni(g, ADActivity.SPLASH_MAN_Y, 0);
					drawAni(g, ADActivity.SPLASH_MAN_Y, 1);
					drawAni(g, ADActivity.SPLASH_MAN_Y, 2);
					nextSplashStep(365);
					break;}
				case 15:{
					drawAni(g, ADActivity.SPLASH_MAN_Y, 0);
					drawAni(g, ADActivity.SPLASH_MAN_Y, 1);
					drawAni(g, ADActivity.SPLASH_MAN_Y, 2);
					drawAni(g, ADActivity.SPLASH_MAN_Y, 3);
					nextSplashStep(380);
					break;}
				case 16:{
					drawAni(g, ADActivity.SPLASH_MAN_Y, 0);
					drawAni(g, ADActivity.SPLASH_MAN_Y, 1);
					drawAni(g, ADActivity.SPLASH_MAN_Y, 2);
					drawAni(g, ADActivity.SPLASH_MAN_Y, 3);
					// When step 16 ends, the bullet returns to x 0 with its first action for the
					// four-bullet volley.
					boolean end=nextSplashStep(405);
					if(end){
						s_splash_bullet_x=0;
						splash_bullet[0].setAction(0);
						
					}
					break;}
				case 17:{
					drawAllBullet(g);
					nextSplashStep(430);
					
					break;}
				case 18:{
					drawAllBullet(g);
					// When step 18 ends, the man starts running (action 6) from SPLASH_MAN_RUN_X.
					boolean end=nextSplashStep(455);
					if(end){
						s_splash_bullet_x=ADActivity.SPLASH_MAN_RUN_X;
						splash_man.setAction(6);
					}
					
					
					break;}
				case 19:{
					
					drawMan(g,true);
					break;}
				}
				drawLog(g);
				t_drawImgSoft(g, -1, 2);
				
				if(getTime(1, 40)){
					countStart(1);
					s_splash_count++;
				}
				if(s_splash_count>ADActivity.SPLASH_MAX_COUNT||checkKeyPress(ADActivity.GKEY_SOFTRIGHT)){
					setGameState(ADActivity.GAME_LOAD_MAINMENU);
				}
			}
		}
		/**
		 * Actions 3 and 6 draw the man at s_splash_bullet_x, and action 6 also moves him 5 px
		 * right per frame; other actions draw him at a fixed spot beside the tree.
		 */
		static void drawMan(Graphics g,boolean loop){
			if(splash_man.getAction()==3){
				splash_man.paint(g, s_splash_bullet_x, ADActivity.SPLASH_MAN_Y);
			}
			else if(splash_man.getAction()==6){
				splash_man.paint(g, s_splash_bullet_x, ADActivity.SPLASH_MAN_Y);
				s_splash_bullet_x+=5;
			}
			else
			splash_man.paint(g, ADActivity.SCREEN_WIDTH_HALF+ADActivity.SPLASH_TREE_X, ADActivity.SPLASH_MAN_Y);
			
			if(loop)
				splash_man.nextFrame();
			else{
				// Without looping, action 3 is held. Any other action plays once, then switches to
				// 3 and advances the splash step.
				if(splash_man.getAction()==3)
					splash_man.setAction(3);
				else{
					boolean end=splash_man.nextFrame2();
					if(end){
						splash_man.setAction(3);
						nextSplashStep(0);
					}
				}
			}
		}
		static void drawAni(Graphics g,int y,int type){
			splash_ani[type].paint(g, ADActivity.SPLASH_ANI_X + ADActivity.SPLASH_ANI_OFFX * type, y);
			splash_ani[type].nextFrame();
		}
		/**
		 * Looping moves the bullet SPLASH_BULLET_V per frame until SPLASH_BULLET_BOMB_X. There the
		 * bullet and man switch action and the step advances. In the next step the bullet plays
		 * its action once and is then hidden for good.
		 */
		static void drawBullet(Graphics g,boolean loop){
			if(s_splash_bullet){
				splash_bullet[0].paint(g, s_splash_bullet_x, s_splash_bullet_y);
				if(loop){
					splash_bullet[0].nextFrame();
					s_splash_bullet_x+=ADActivity.SPLASH_BULLET_V;
					if(s_splash_bullet_x>=ADActivity.SPLASH_BULLET_BOMB_X){
						splash_bullet[0].setAction(1);
						splash_man.setAction(7);
						nextSplashStep(0);
					}
				}else{
					boolean end=splash_bullet[0].nextFrame2();
					if(end)
						s_splash_bullet=false;
				}
				
			}
		}
		/**
		 * Four bullets spaced SPLASH_BULLET_OFF apart around SPLASH_BULLET_Y+10, moving together
		 * at twice the single-bullet speed.
		 */
		static void drawAllBullet(Graphics g){
			for(int i=0;i<splash_bullet.length;i++){
				splash_bullet[i].paint(g, s_splash_bullet_x, ADActivity.SPLASH_BULLET_Y+10+(i-1)*ADActivity.SPLASH_BULLET_OFF);
				splash_bullet[i].nextFrame();
			}
			s_splash_bullet_x+=ADActivity.SPLASH_BULLET_V*2;
		}
		/**
		 * Each SPLASH_STR entry starts with a placement letter: 'u' puts the text at
		 * SPLASH_LOG_UP, anything else at SPLASH_LOG_DOWN. The rest is the text, so every entry
		 * needs at least that one letter.
		 */
		static void drawLog(Graphics g){
			String temp=ADActivity.SPLASH_STR[s_splash_step];
			int i=temp.charAt(0)=='u'?ADActivity.SPLASH_LOG_UP:ADActivity.SPLASH_LOG_DOWN;
			temp=temp.substring(1, temp.length());
			ADUI.drawStaticStr(g, temp, Color.rgb(255, 240, 0),20,i+10);
		}
		
		/**
		 * Farm loader, steps 0 to 20. A level below 1 marks the farm as having no save, which
		 * changes its go button and left soft key. The plants are built at step 19 after their
		 * sprites exist, and step 20 starts timers 1, 2 and 4 before entering the farm.
		 */
		static void updateLoadFarm(){
			switch(s_loadStep){
			case 0:
				unLoadTech();
				break;
			case 1:
				if(s_level<1){
					is_draw_norecord2=true;
				}else{
					is_draw_norecord2=false;
				}
				spx_farm=new SpriteX("/assets/a854/farm.sprite","farm.png");
				break;
			case 2:
				spx_plant=new SpriteX[5];
				String[] fruitID={"fruit_0.png","fruit_1.png","fruit_2.png","fruit_3.png","fruit_4.png"};
				for(int i=0;i<spx_plant.length;i++){
					spx_plant[i]=new SpriteX("/assets/a854/fruit_"+i+".sprite",fruitID[i]);
				}
				break;
			case 3:
				img_fru=new Bitmap[5];
				String [] fruID={"fru0.png","fru1.png","fru2.png","fru3.png","fru4.png"};
				for(int i=0;i<img_fru.length;i++){
					img_fru[i]=ADUI.getImageFromAssetFile(fruID[i]);
				}
				
				break;
			case 5:{
				spx_mouse=new SpriteX("/assets/a854/mouse.sprite","mouse.png");
				break;
				}
			case 10:
				img_go=ADUI.getImageFromAssetFile("go.png");
				img_go2=ADUI.getImageFromAssetFile("go2.png");
				break;	
			case 12:
				if(spx_effort==null)spx_effort=new SpriteX("/assets/a854/effort.sprite","effort.png");
				break;
			case 13:
				if(img_back==null)img_back=ADUI.getImageFromAssetFile("back854.png");
				break;	
			case 14:
				if(img_sound2==null)img_sound2=ADUI.getImageFromAssetFile("sound2.png");
				
				break;	
			case 19:
				initFarm();
				break;
			case 20:
				countStart(1);
				countStart(2);
				countStart(4);
				setGameState(ADActivity.GAME_FARM);
				break;
			}
			
			s_loadStep++;
		}
		static void unLoadMenu(){
			if(spx_effort!=null)spx_effort=null;
			if(img_back!=null)img_back=null;
			if(img_sound!=null)img_sound=null;
			if(img_sound2!=null)img_sound2=null;
		}
		static void unLoadFarm(){
			if(spx_farm!=null)spx_farm=null;
			if(spx_plant!=null)spx_plant=null;
			if(img_fru!=null)img_fru=null;
			if(spx_mouse!=null)spx_mouse=null;
			if(s_vec_plant!=null)s_vec_plant=null;
			if(img_go!=null)img_go=null;
		
			System.gc();
		}
		static SpriteX spx_farm;
		/**
		 * Keys outside the flag array read as not pressed.
		 */
		static boolean checkKeyPress(int key){
			boolean result=false;
			if(key<s_allKey.length){
				if(s_allKey[key]){
					result=true;
				}
			}
			return result;
		}
		static void releaseAllKey(){
			for(int i=0;i<s_allKey.length;i++){
				s_allKey[i]=false;
			}
		}
		/**
		 * True when the any-key flag is clear.
		 */
		static boolean checkAllKeyRelease(){
			return !s_allKey[ADActivity.GKEY_ALLKEY];
		}
		
		static boolean[] s_allKey;
		// 1上 2下 3左 4右 5确定 6左软键 7右软键 8# 9* 10数字0
		static byte Game_translateKeyCode(int keyCode) {
			byte i=0;
			if (keyCode<=0) {
				keyCode=-keyCode;
			}

			if (keyCode==ADActivity.DEVICE_UP_ARROW || keyCode==ADActivity.DEVICE_NUM2)
			{
				i=ADActivity.GKEY_UP;
			} else if (keyCode==ADActivity.DEVICE_LEFT_ARROW || keyCode==ADActivity.DEVICE_NUM4)
			{
				i=ADActivity.GKEY_LEFT;
			} else if (keyCode==ADActivity.DEVICE_RIGHT_ARROW || keyCode==ADActivity.DEVICE_NUM6)
			{
				i=ADActivity.GKEY_RIGHT;
			} else if (keyCode==ADActivity.DEVICE_DOWN_ARROW || keyCode==ADActivity.DEVICE_NUM8)
			{
				i=ADActivity.GKEY_DOWN;
			} else if (keyCode==ADActivity.DEVICE_LEFT_SOFT)
			{
				i=ADActivity.GKEY_SOFTLEFT;
			} else if (keyCode==ADActivity.DEVICE_RIGHT_SOFT)
			{
				i=ADActivity.GKEY_SOFTRIGHT;
			} 
			else if (keyCode==ADActivity.DEVICE_MIDDLE || keyCode==ADActivity.DEVICE_NUM5)
			{
				i=ADActivity.GKEY_FIRE;
			} 
			else if (keyCode==ADActivity.DEVICE_JING)
			{
				i=ADActivity.GKEY_JING;
			} else if (keyCode==ADActivity.DEVICE_XING)
			{
				i=ADActivity.GKEY_XING;
			} else if (keyCode==ADActivity.DEVICE_ZERO)
			{
				i=ADActivity.GKEY_ZERO;
			}
			return i;
		}
		/**
		 * Sets the game key and the any-key flag; ignored while s_control is false.
		 */
		protected void keyPressed(int key) {
			if(s_control){
				byte i=Game_translateKeyCode(key);
				
				if (i<s_allKey.length) {
					if (i != 0) {
						s_allKey[i] = true;
						s_allKey[ADActivity.GKEY_ALLKEY] = true;
					}
				}
			}
		}
		/**
		 * Clears the game key and the any-key flag, even if another key is still held.
		 */
		protected void keyReleased(int key) {
			if(s_control){
				byte i=Game_translateKeyCode(key);
				if (i<s_allKey.length) {
					if (i != 0) {
						s_allKey[i] = false;
						s_allKey[ADActivity.GKEY_ALLKEY] = false;
					}
				}
			}
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float X1 = event.getX();
			float Y1 = event.getY();
			// Undoes onDraw's scaling so hit tests work in 854x480 design coordinates.
			int X=(int)(X1/scaleBgLayerW);
			int Y=(int)(Y1/scaleBgLayerH);
			
			switch (event.getAction()) // 获取事件类型
			{
				case MotionEvent.ACTION_DOWN:
					switch(s_gameState){
					
					case ADActivity.GAME_SOUND:
						if(ptInRect(X, Y, ADActivity.SOFT_LEFT_RECT)){
							s_allKey[ADActivity.GKEY_SOFTLEFT]=true;
						}else if(ptInRect(X, Y, ADActivity.SOFT_RIGHT_RECT)){
							s_allKey[ADActivity.GKEY_SOFTRIGHT]=true;
						}
						break;
					case ADActivity.GAME_SPLASH:
						if(ptInRect(X, Y, ADActivity.SOFT_RIGHT_RECT)){
							s_allKey[ADActivity.GKEY_SOFTRIGHT]=true;
						}
						break;
					case ADActivity.GAME_TECH:
						switch(s_techState){
						case ADActivity.GAME_TECH_NORMAL:
							if(ptInRect(X, Y,ADActivity.SOFT_LEFT_RECT)){
								s_allKey[ADActivity.GKEY_SOFTLEFT]=true;
							}
							if(ptInRect(X, Y, ADActivity.SOFT_RIGHT_RECT)){
								s_allKey[ADActivity.GKEY_SOFTRIGHT]=true;
							}
							if(ptInRect(X, Y, rect_effortleft)){
								s_allKey[ADActivity.GKEY_LEFT]=true;
							}
							if(ptInRect(X, Y, rect_effortright)){
								s_allKey[ADActivity.GKEY_RIGHT]=true;
							}
							if(ptInRect(X, Y, rect_shopmenu)){
								setGameState(ADActivity.IN_AISHOP);
							}
							break;
						case ADActivity.GAME_TECH_UP:
							// The first tap on yes or no only selects it; lastsell takes that
							// value when the finger lifts, so a second tap on the same option
							// sends FIRE. Example: tap yes (lastsell false, no FIRE), lift
							// (lastsell true), tap yes again, FIRE.
							if(ptInRect(X, Y, rect_techshi)){
								s_sellPlant=true;
								if(lastsell==s_sellPlant){
									s_allKey[ADActivity.GKEY_FIRE]=true;
								}
							}
							if(ptInRect(X, Y, rect_techfou)){
								s_sellPlant=false;
								if(lastsell==s_sellPlant){
									s_allKey[ADActivity.GKEY_FIRE]=true;
								}
							}							
							break;
						case ADActivity.GAME_TECH_NO:
						case ADActivity.GAME_TECH_MAX:
							s_allKey[ADActivity.GKEY_FIRE]=true;
							break;
						}
						break;
					case ADActivity.GAME_EFFORT:
						if(ptInRect(X, Y, ADActivity.SOFT_RIGHT_RECT)){
							s_allKey[ADActivity.GKEY_SOFTRIGHT]=true;
						}if(ptInRect(X, Y, rect_effortleft)){
							s_allKey[ADActivity.GKEY_LEFT]=true;
						}if(ptInRect(X, Y, rect_effortright)){
							s_allKey[ADActivity.GKEY_RIGHT]=true;
						}
						break;
					case ADActivity.GAME_FARM:
						if(ptInRect(X, Y, ADActivity.SOFT_RIGHT_RECT)){
							s_allKey[ADActivity.GKEY_SOFTRIGHT]=true;
						}if(ptInRect(X, Y, ADActivity.SOFT_LEFT_RECT)){
							s_allKey[ADActivity.GKEY_SOFTLEFT]=true;
						}
						switch(s_farmState){
						case ADActivity.FARM_STATE_NORMAL:{
							// Maps a tap to a plot: the offset from FARM_HAND_X/Y is divided into
							// cells FARM_HAND_OFF_X+10 wide and FARM_HAND_OFF_Y-4 high, and the
							// index is column + row*3, up to 11. A second tap on the same plot
							// sends FIRE.
							int sp_x=X-ADActivity.FARM_HAND_X+43;
							int sp_y=Y-ADActivity.FARM_HAND_Y+23;
							int smallw=ADActivity.FARM_HAND_OFF_X+10;
							int smallh=ADActivity.FARM_HAND_OFF_Y-4;
							if(sp_x>=0&&sp_y>=0){
								if(sp_x<=smallw*3&&sp_y<=smallh*4){
									int n_x=(sp_x)/smallw;
									int n_y=(sp_y)/smallh;
									int index=n_x+n_y*3;
									if(index<=11){
										s_farmhand=index;
										//连续点同一格子视为确定
										if(lastindex==index)
											s_allKey[ADActivity.GKEY_FIRE]=true;
										lastindex=index;
									}
								}
							}
							
							break;}
						case ADActivity.FARM_STATE_BUY:
							if(ptInRect(X, Y, rect_buy)){
								s_allKey[ADActivity.GKEY_FIRE]=true;
							}
							if(ptInRect(X, Y, rect_nextright)){
								s_allKey[ADActivity.GKEY_RIGHT]=true;
							}
							if(ptInRect(X, Y, rect_nextleft)){
								s_allKey[ADActivity.GKEY_LEFT]=true;
							}
							break;
						case ADActivity.FARM_STATE_SELL:
							// Hit boxes are offsets from p_sx and p_sy, the anchor stored by
							// updateFarmSell, so they follow the dialog.
							if(ptInRect(X, Y, p_sx+5, p_sy+35, 135, 45)){
								s_sellPlant=true;
								if(lastsell==s_sellPlant){
									s_allKey[ADActivity.GKEY_FIRE]=true;
									break;
								}
							}
							if(ptInRect(X, Y, p_sx+5, p_sy+35+46, 135, 45)){
								
								s_sellPlant=false;
								if(lastsell==s_sellPlant){
									s_allKey[ADActivity.GKEY_FIRE]=true;
								}
							}
							break;
						case ADActivity.FARM_STATE_NOMONEY:
							s_allKey[ADActivity.GKEY_FIRE]=true;
							break;
						}
						break;
					case ADActivity.IN_AISHOP:
						if(ptInRect(X,Y, ADActivity.SOFT_RIGHT_RECT)){
							s_allKey[ADActivity.GKEY_SOFTRIGHT]=true;
						}else if(ptInRect(X,Y,rect_shop_tech)){
							myhandler.sendEmptyMessage(ADActivity.ADD_TECH);
						}else if(ptInRect(X,Y,rect_shop_money)){
							myhandler.sendEmptyMessage(ADActivity.ADD_MONEY);
						}else if(ptInRect(X,Y,rect_shop_libao)){
							myhandler.sendEmptyMessage(ADActivity.EXPERIENCE_PACKAGE);
						}else if(ptInRect(X,Y,rect_shop_bread)){
							myhandler.sendEmptyMessage(ADActivity.ADD_BREAD);
						}else if(ptInRect(X,Y,rect_shop_fru)){
							myhandler.sendEmptyMessage(ADActivity.ADD_FRUIT_ATTRIBUTE);
						}else if(ptInRect(X,Y,rect_shop_ani)){
							myhandler.sendEmptyMessage(ADActivity.ADD_ANI_ATTRIBUTE);
						}else if(ptInRect(X,Y,rect_shop_man)){
							myhandler.sendEmptyMessage(ADActivity.REDUCE_MAN_ATTRIBUTE);
						}
						break;
					case ADActivity.GAME_MENU:
						if(is_draw_norecord){
							is_draw_norecord=false;
						}else{
						// Taps on rectangle 3 are ignored. A tap on 0 also raises my_count, and
						// any hit selects the entry and sends FIRE.
						for(int i=0;i<rect_menus.length;i++){
							if(ptInRect(X, Y, rect_menus[i])&&i!=3){
								if(i==0){
									my_count++;
									Log.i("ting", "2222222222222222222222222222222222222");
								}
								s_menu_select=i;
								s_allKey[ADActivity.GKEY_FIRE]=true;
								break;
							}
						}}
						break;
					case ADActivity.GAME_ABOUT:
						if(ptInRect(X, Y, ADActivity.SOFT_RIGHT_RECT)){
							s_allKey[ADActivity.GKEY_SOFTRIGHT]=true;
						}
						break;
					case ADActivity.GAME_HELP:
						if(ptInRect(X, Y, ADActivity.SOFT_RIGHT_RECT)){
							s_allKey[ADActivity.GKEY_SOFTRIGHT]=true;
						}
						if(ptInRect(X, Y, rect_helpleft)){
							s_allKey[ADActivity.GKEY_LEFT]=true;
						}
						if(ptInRect(X, Y, rect_helpright)){
							s_allKey[ADActivity.GKEY_RIGHT]=true;
						}
						break;
					case ADActivity.GAME_INGAME:
						if(ptInRect(X, Y, ADActivity.SOFT_LEFT_RECT)){
							s_allKey[ADActivity.GKEY_SOFTLEFT]=true;
						}
					switch(s_inGame_state){
					case ADActivity.IN_START:
					case ADActivity.IN_TALK:
						s_allKey[ADActivity.GKEY_SOFTLEFT]=true;
						break;
					case ADActivity.IN_WAR:{
						if(!s_shop){
							if(s_level==0){//第一次进入游戏
								if(ptInRect(X, Y, rect_teach)){
									s_allKey[ADActivity.GKEY_FIRE]=true;
								}
								// At tutorial step 13 the left soft key opens the pause menu
								// directly.
								if(s_teachStep==13){
									if(ptInRect(X, Y,ADActivity.SOFT_LEFT_RECT)){
										
										setInGameState(ADActivity.IN_MENU);
									}
								}
								if(s_teachStep>6){
									if(s_teachStep!=8&&s_teachStep!=9){
									// Touching a head icon selects that animal type and opens the
									// placement shop with the hand at the touch point, converted
									// to map coordinates with m_viewx.
									for(int i=0;i<anis_head.length;i++){
										int w=anis_head[0].getWidth();
										int h=anis_head[0].getHeight();
										int offw=ADActivity.ANIS_HEAD_OFFW;
										int num=5;
										if(ptInRect(X, Y, ADActivity.SCREEN_WIDTH-(num-i)*w-(num-i)*offw, ADActivity.SCREEN_HEIGHT-h, w, h)){
											s_shop_point=i;
											s_shop_state=0;
											s_shop=true;
											 s_map.m_handx=X-s_map.m_viewx;
											 s_map.m_handy=Y;
											 break;
										}
									}//end of for
									// A tap on a living animal opens the fruit shop, and a tap on
									// a dead one sets the replace state.
									checkHand_XY(X, Y);
								
									if(s_teachStep==10){
										if(ptInRect(X, Y, rect_buy)){
											s_allKey[ADActivity.GKEY_FIRE]=true;
										}
									}
								}
								}
								
								
							}else{
								
								for(int i=0;i<anis_head.length;i++){
									int w=anis_head[0].getWidth();
									int h=anis_head[0].getHeight();
									int offw=ADActivity.ANIS_HEAD_OFFW;
									int num=5;
									if(ptInRect(X, Y, ADActivity.SCREEN_WIDTH-(num-i)*w-(num-i)*offw, ADActivity.SCREEN_HEIGHT-h, w, h)){
										s_shop_point=i;
										s_shop_state=0;
										s_shop=true;
										 s_map.m_handx=X-s_map.m_viewx;
										 s_map.m_handy=Y;
										 break;
									}
								}//end of for
								checkHand_XY(X, Y);
								// Entering the shop saves and stops timer 2 so spawns wait;
								// updateAiShop restores it.
								if(ptInRect(X, Y, rect_shopmenu)){
									counter_2=s_allTimer[2];
									countStop(2);
									setGameState(ADActivity.IN_AISHOP);
								}
							}
							
					}else{
						switch(s_shop_state){
						case 1:{
								// Fruit shop taps: the arrows cycle 0 to 3 with wrap-around, and
								// buy equips the fruit and closes the shop.
								int max=3;//水果的种类总数
								if(ptInRect(X, Y,rect_nextright)){
									s_shop_point=s_shop_point==max?0:s_shop_point+1;
								}
								if(ptInRect(X, Y, rect_nextleft)){
									s_shop_point=s_shop_point!=0?s_shop_point-1:max;
								}
								if(ptInRect(X, Y,rect_buy)){
									setAniBullet();
									s_shop=false;
									s_shop_point=0;
									break;
								}
								if(ptInRect(X, Y, ADActivity.SOFT_RIGHT_RECT)){
									s_allKey[ADActivity.GKEY_SOFTRIGHT]=true;
								}
							
							break;}
						case 3:
							s_allKey[ADActivity.GKEY_FIRE]=true;
							break;
						default:;
						}
					}
					
					break;}
					case ADActivity.IN_HELP:
						if(ptInRect(X, Y, rect_helpleft)){
							s_allKey[ADActivity.GKEY_LEFT]=true;
						}else if(ptInRect(X, Y, rect_helpright)){
							s_allKey[ADActivity.GKEY_RIGHT]=true;
						}else if(ptInRect(X, Y, ADActivity.SOFT_RIGHT_RECT)){
							s_allKey[ADActivity.GKEY_SOFTRIGHT]=true;
						}
						break;
					case ADActivity.IN_WIN:
					case ADActivity.IN_FAILED:
						s_allKey[ADActivity.GKEY_FIRE]=true;
						break;
					case ADActivity.IN_MENU:{
						int startx=ADActivity.SCREEN_WIDTH_HALF-126;
						int starty=ADActivity.INMENU_START_Y;
						int w=img_pause.getWidth();
						// Pause rows are hit-tested with a height of one image row plus 9 px,
						// starting at half width minus 126.
						int smallh=img_pause.getHeight()/5+9;
						for(int i=0;i<5;i++){
							if(ptInRect(X, Y, startx, starty+i*smallh, w, smallh)){
								s_menu_select=i;
								s_allKey[ADActivity.GKEY_FIRE]=true;
								break;
							}
						}
						break;}
						default:;
					}
					break;//end of INGAME
					case ADActivity.GAME_SECOND_SURE:
						// Two boxes 42 px high, 8 STR_W wide: the upper sets yes and the lower no,
						// and both confirm through the left soft key.
						if(ptInRect(X, Y, ADActivity.SCREEN_WIDTH_HALF-ADActivity.STR_W*4, ADActivity.SECOND_SHIFOU_Y-28, ADActivity.STR_W*8, 42)){
							s_secondtemp=0;
							s_allKey[ADActivity.GKEY_SOFTLEFT]=true;
						}
						if(ptInRect(X, Y, ADActivity.SCREEN_WIDTH_HALF-ADActivity.STR_W*4, ADActivity.SECOND_SHIFOU_Y-28+42+3, ADActivity.STR_W*8, 42)){
							s_secondtemp=1;
							s_allKey[ADActivity.GKEY_SOFTLEFT]=true;
						}
						break;
					case ADActivity.start_second:
						if(ptInRect(X, Y, ADActivity.SOFT_LEFT_RECT)){
							setGameState(ADActivity.GAME_LOAD_INGAME_FIRST);
						}
						if(ptInRect(X, Y, ADActivity.SOFT_RIGHT_RECT)){
							setGameState(ADActivity.GAME_MENU);
						}
						break;
					
				}
				break;
			case MotionEvent.ACTION_UP:
				// Lifting clears every virtual key and records the yes/no choice for the next
				// double-tap test.
				releaseAllKey();
				lastsell=s_sellPlant;
				switch(s_gameState){
				case ADActivity.GAME_INGAME:
					switch(s_inGame_state){
					case ADActivity.IN_WAR:
						
						if(s_shop){
							switch(s_shop_state){
							case 0:
							case 2:
								 s_map.m_handx=X-s_map.m_viewx;
								 s_map.m_handy=Y;
								 // Placement happens on release. Inside the field with enough
								 // bread, a dead animal in the cell is replaced, otherwise a new
								 // one is added, and the shop closes. With too little bread, the
								 // shop shows the shortage message, and the bread hint fires once
								 // at level 1 or above. Releasing outside the field just closes
								 // the shop.
								 if(checkHands_XY()){
									 if(getBreadNum()>=ADActivity.ANI_PRICE[s_shop_point]){
										 if(checkDead())
											 reCreatAni();
										addAnimal();
										 releaseAllKey();
										 s_shop=false;
										s_shop_point=0;
									   }else{
										   if(ADActivity.bread_tishi_count==1&&s_level>=1){
												 myhandler.sendEmptyMessage(ADActivity.BREAD_TISHI);
											 }
										   ADActivity.bread_tishi_count=2;
										   s_shop_state=3;//面包数不足
										   countStart(3);
										   releaseAllKey();
									   }
								 }else{
									 s_shop=false;
									s_shop_point=0; 
								 }
								break;
								default:;
							}
						
						}
						break;
					}
					break;
					
				}
				break;
				case MotionEvent.ACTION_MOVE:
					switch(s_gameState){
					case ADActivity.GAME_INGAME:
					switch(s_inGame_state){
					case ADActivity.IN_WAR:
						
						// Dragging moves the placement hand, except in the fruit shop, where it
						// stays on the chosen animal.
						if(s_shop_state!=1){
						 s_map.m_handx=X-s_map.m_viewx;
						 s_map.m_handy=Y;
					  }
						
						break;
					}
					break;
					}
				break;
			default:;
			}
			
			
			// The event's result is whatever SurfaceView's own onTouchEvent returns.
			return super.onTouchEvent(event);
		}
		/**
		 * True only when the cell under the hand, with the column clamped to 4, lies inside the
		 * 5x3 grid and holds a dead animal.
		 */
		boolean checkDead(){
			boolean r=false;
			int x=s_map.getHandX()/ADActivity.MAP_BIGSIZE;
			int y=(s_map.m_handy-ADActivity.MAP_START_Y)/ADActivity.MAP_BIGSIZE;
			if(x>4)x=4;
			if(x>=0 && x<=4 && y>=0 && y<=2){
					if(s_ani_stay[y][x]!=-1){
						Animal temp=(Animal)s_vec_animal.elementAt(s_ani_stay[y][x]);
						if(temp.m_dead){
							r=true;
						}
				}
			}
			return r;
		}
		
		/**
		 * Strict comparisons, so points on a rectangle's edge count as outside.
		 */
		public boolean ptInRect(int dx,int dy, int x,int y,int w,int h){
			return dx > x && dx < x+w && dy > y && dy < y+h;
		}
		public boolean ptInRect(int dx,int dy, Rect destRect){
			return dx > destRect.left && dx < destRect.right && dy > destRect.top && dy < destRect.bottom ;
		}
		/**
		 * The placement field in map coordinates: x from 40 to 360 and y from MAP_START_Y to
		 * MAP_ENDY, inclusive.
		 */
		boolean checkHands_XY(){
			int middle=360;
			return s_map.m_handx>=40&&s_map.m_handx<=middle&&s_map.m_handy>=ADActivity.MAP_START_Y&&s_map.m_handy<=ADActivity.MAP_ENDY;
		}
		/**
		 * Converts a tap to map coordinates and, inside the field, to a cell measured from x 40. A
		 * dead animal sets state 2 without opening the shop. A living animal that may take fruit
		 * opens the fruit shop and moves the hand onto the tap.
		 */
		void checkHand_XY(int x1,int y1) {
			int middle=360;
			int handx=x1-s_map.m_viewx;
			if(handx>=40&&handx<=middle&&y1>=ADActivity.MAP_START_Y&&y1<=ADActivity.MAP_ENDY){
				int x=(handx-40)/ADActivity.MAP_BIGSIZE;
				int y=(y1-ADActivity.MAP_START_Y)/ADActivity.MAP_BIGSIZE;
				if(x<5&&y<3&&s_ani_stay[y][x]!=-1){
					Animal temp=(Animal)s_vec_animal.elementAt(s_ani_stay[y][x]);
					if(temp.m_dead){
						s_shop_state=2;
					}else if(temp.m_type!=4&&temp.m_action!=2){
						s_shop=true;
						s_shop_state=1;
						s_map.m_handx=handx;
						s_map.m_handy=y1;
					}
				}
			}
		}
		
		public void setGameListener(Game_Listener listener)
		{
		 ADView854.listener = listener;
		}
		/**
		 * Carries requests from the game code to the listener: handleMessage runs on the thread
		 * whose Looper this Handler bound to when the class was initialised. Each known code calls
		 * one listener method; other codes do nothing. setGameListener must have been called
		 * before any message arrives.
		 */
		static Handler myhandler=new Handler(){
			@Override
			public void handleMessage(Message msg){
				switch(msg.what){
				case ADActivity.GOTO_TIANYI:
					listener.gotoUrl();
					break;
				case ADActivity.ACTIVATE_GAME:
					listener.activateGame();
					break;
				case ADActivity.ADD_TECH:
					listener.addTech();
					break;
				case ADActivity.ADD_MONEY:
					listener.addMoney();
					break;
				case ADActivity.EXPERIENCE_PACKAGE:
					listener.experiencePackage();
					break;
				case ADActivity.ADD_BREAD:
					listener.addBread();
					break;
				case ADActivity.ADD_FRUIT_ATTRIBUTE:
					listener.addFruitAttribute();
					break;
				case ADActivity.ADD_ANI_ATTRIBUTE:
					listener.addAniAttribute();
					break;
				case ADActivity.REDUCE_MAN_ATTRIBUTE:
					listener.reduceManAttribute();
					break;
				case ADActivity.NO_LAND:
					listener.noLand();
					break;
				case ADActivity.UPDATE_MAX:
					listener.updateMax();
					break;
				case ADActivity.TECH_TISHI:
					listener.tishiTech();
					break;
				case ADActivity.PACKAGE_TISHI:
					listener.tishiPackage();
					break;
				case ADActivity.BREAD_TISHI:
					listener.tishiBread();
					break;
				case ADActivity.SECOND_EXIT_GAME:
					listener.sureExitGame();
					break;
				}
			}
		};
}
