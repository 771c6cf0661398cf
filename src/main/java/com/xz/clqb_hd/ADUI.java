package com.xz.clqb_hd;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Static UI helpers: asset images, text lines and paragraphs, text panels, the screen
 * transition and the slide-up dialog panel. Text is STR_W pixels high.
 */
public class ADUI {
	/** assets/a854/<name>, or null when it cannot be read. */
	static Bitmap getImageFromAssetFile(String name){
		try{
			InputStream in=ADView854.ct.getAssets().open("a854/"+name);
			Bitmap b=BitmapFactory.decodeStream(in);
			in.close();
			return b;
		}catch(Exception e){
			return null;
		}
	}
	/** One line centred across the screen, baseline y. */
	static void drawStr(Graphics g,String str,int color,int y){
		drawStaticStr(g,str,color,y);
	}
	static void drawStaticStr(Graphics g,String str,int color,int y){
		g.setColor(color);
		g.drawString(str,ADActivity.SCREEN_WIDTH_HALF,y,65);
	}
	/** Left at x, baseline y. */
	static void drawStaticStr(Graphics g,String str,int color,int x,int y){
		g.setColor(color);
		g.drawString(str,x,y,68);
	}
	/**
	 * A paragraph broken into lines no wider than lineW pixels, each centred in [x0,x0+areaW];
	 * the first line's top at y, then STR_W+UI_RECT_LINE_OFF further down per line.
	 */
	static void drawStaticStr(Graphics g,String str,int color,int y,int lineW,int areaW,int x0){
		g.setColor(color);
		int cx=x0+areaW/2,start=0;
		while(start<str.length()){
			int end=start+1;
			while(end<str.length()&&g.stringWidth(str.substring(start,end+1))<=lineW)
				end++;
			if(end<str.length()&&"，。、？！；：,.?!;:)）”".indexOf(str.charAt(end))>=0)
				end++;//no line starts with a punctuation mark
			g.drawString(str.substring(start,end),cx,y,17);
			y+=ADActivity.STR_W+ADActivity.UI_RECT_LINE_OFF;
			start=end;
		}
	}
	/** A panel at (x,y): text broken every n characters, padding UI_RECT_OFF. */
	static void drawStrWithRect(Graphics g,String str,int color,int x,int y,int n){
		drawStrWithRect(g,str,color,x,y,n,0,-1,0);
	}
	/**
	 * The same panel opening over time ms of frame timer timer (UI_RECT_MOVEFLAG_UD grows
	 * vertically, _LR horizontally, both from the middle); the text shows once it is open.
	 */
	static void drawStrWithRect(Graphics g,String str,int color,int x,int y,int n,int moveFlag,int timer,int time){
		int off=ADActivity.UI_RECT_OFF,lh=ADActivity.STR_W+ADActivity.UI_STR_OFFH;
		int lines=(str.length()+n-1)/n;
		int w=n*ADActivity.STR_W+2*off,h=lines*lh+2*off;
		int t=timer<0?time:Math.max(0,Math.min(time,ADView854.getTime(timer)));
		int pw=w,ph=h;
		if(t<time){
			if(moveFlag==ADActivity.UI_RECT_MOVEFLAG_LR)pw=w*t/time;
			else ph=h*t/time;
		}
		int px=x+(w-pw)/2,py=y+(h-ph)/2;
		g.setColor(ADActivity.UI_RECT_COLOR_BG);
		g.fillRect(px,py,pw,ph);
		g.setColor(ADActivity.UI_RECT_COLOR_FG);
		g.drawRect(px,py,pw,ph);
		if(t<time)return;
		g.setColor(color);
		for(int i=0;i<lines;i++)
			g.drawString(str.substring(i*n,Math.min(str.length(),i*n+n)),x+off,y+off+i*lh,ADActivity.ANCHOR_LT);
	}
	/**
	 * Screen transition on frame timer timer: a grid of SCREEN_ALPHA_SIZE squares with img
	 * centred; the clip is left full-screen. open: the squares vanish one by one over UI_SCREEN_OPEN_TIME; otherwise they
	 * appear one by one and stay. True once that time has run.
	 */
	static boolean drawOpenScreen(Graphics g,Bitmap img,int timer,boolean open){
		int s=ADActivity.SCREEN_ALPHA_SIZE,time=ADActivity.UI_SCREEN_OPEN_TIME;
		int cols=(ADActivity.SCREEN_WIDTH+s-1)/s,num=cols*((ADActivity.SCREEN_HEIGHT+s-1)/s);
		int t=ADView854.getTime(timer);
		boolean end=t>=time;
		if(open&&end)return true;
		int shown=Math.max(0,Math.min(num,num*t/time));
		int from=open?shown:0,to=open?num:shown;
		for(int i=from;i<to;i++){
			g.setClip(i%cols*s,i/cols*s,s,s);
			g.drawColor(ADActivity.SCREEN_ALPHA_COLOR0);
		}
		g.setClip(0,0,ADActivity.SCREEN_WIDTH,ADActivity.SCREEN_HEIGHT);
		g.drawImage(img,ADActivity.SCREEN_WIDTH_HALF,ADActivity.SCREEN_HEIGHT_HALF,ADActivity.ANCHOR_VH);
		return end;
	}
	/** The slide-up dialog panel. */
	static void drawTriRect(Graphics g,int x,int y,int w,int h){
		int off=ADActivity.UI_RECT_OFF>>1;
		g.setColor(ADActivity.UI_RECT_COLOR_FG);
		g.fillRect(x,y,w,h);
		g.setColor(ADActivity.UI_RECT_COLOR_BG);
		g.fillRect(x+off,y+off,w-2*off,h-2*off);
		g.setColor(ADActivity.UI_RECT_COLOR_MID);
		g.drawRect(x,y,w-1,h-1);
	}
}
