package com.xz.clqb_hd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * J2ME-style Graphics over a Canvas in the 854x480 design space. The clip lives on the canvas, as
 * J2ME's does on its screen: setClip replaces it within a frame, and since a device's canvas comes
 * back from each lockCanvas with no clip, every frame starts with the whole screen as its clip.
 * Anchors: HCENTER 1, VCENTER 2, LEFT 4, RIGHT 8, TOP 16, BOTTOM 32, BASELINE 64; 0 is top-left.
 */
public class Graphics {
	static final int HCENTER=1,VCENTER=2,RIGHT=8,BOTTOM=32,BASELINE=64;
	Canvas m_canvas;
	Paint m_paint=new Paint(Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
	int m_tx,m_ty;
	int m_clipSave;//the canvas's save count under the clip that setClip set; 0 before any
	Rect m_src=new Rect(),m_dst=new Rect();
	RectF m_rf=new RectF();

	public Graphics(Canvas c){
		m_canvas=c;
		m_paint.setTextSize(ADActivity.STR_W);
	}
	/** RGB as in J2ME: the colour is always opaque. */
	public void setColor(int c){
		m_paint.setColor(0xFF000000|c);
	}
	/** Replaces the clip (translated like all coordinates); one set in an earlier frame is gone with its lock. */
	public void setClip(int x,int y,int w,int h){
		if(m_clipSave>0&&m_canvas.getSaveCount()>m_clipSave)
			m_canvas.restoreToCount(m_clipSave);
		m_clipSave=m_canvas.save();
		m_canvas.clipRect(x+m_tx,y+m_ty,x+m_tx+w,y+m_ty+h);
	}
	public void translate(int dx,int dy){
		m_tx+=dx;
		m_ty+=dy;
	}
	private Canvas begin(Paint.Style s){
		m_paint.setStyle(s);
		return m_canvas;
	}
	/** Fills the current clip with the colour as given (alpha included). */
	public void drawColor(int c){
		begin(Paint.Style.FILL).drawColor(c);
	}
	public void fillRect(int x,int y,int w,int h){
		begin(Paint.Style.FILL).drawRect(x+m_tx,y+m_ty,x+m_tx+w,y+m_ty+h,m_paint);
	}
	public void drawRect(int x,int y,int w,int h){
		float l=x+m_tx+.5f,t=y+m_ty+.5f;
		begin(Paint.Style.STROKE).drawRect(l,t,l+w,t+h,m_paint);
	}
	public void fillRoundRect(int x,int y,int w,int h,int aw,int ah){
		m_rf.set(x+m_tx,y+m_ty,x+m_tx+w,y+m_ty+h);
		begin(Paint.Style.FILL).drawRoundRect(m_rf,aw/2f,ah/2f,m_paint);
	}
	/** J2ME angles run counter-clockwise from 3 o'clock; Android's run clockwise. */
	private void arc(int x,int y,int w,int h,int start,int arc,boolean fill){
		m_rf.set(x+m_tx,y+m_ty,x+m_tx+w,y+m_ty+h);
		begin(fill?Paint.Style.FILL:Paint.Style.STROKE).drawArc(m_rf,-start,-arc,fill,m_paint);
	}
	public void drawArc(int x,int y,int w,int h,int start,int arc){
		arc(x,y,w,h,start,arc,false);
	}
	public void fillArc(int x,int y,int w,int h,int start,int arc){
		arc(x,y,w,h,start,arc,true);
	}
	public void drawLine(int x1,int y1,int x2,int y2){
		begin(Paint.Style.STROKE).drawLine(x1+m_tx+.5f,y1+m_ty+.5f,x2+m_tx+.5f,y2+m_ty+.5f,m_paint);
	}
	int stringWidth(String s){
		return (int)m_paint.measureText(s);
	}
	public void drawString(String s,int x,int y,int anchor){
		Paint.FontMetrics fm=m_paint.getFontMetrics();
		float fx=x+m_tx,fy=y+m_ty;
		if((anchor&HCENTER)!=0)fx-=m_paint.measureText(s)/2;
		else if((anchor&RIGHT)!=0)fx-=m_paint.measureText(s);
		if((anchor&BOTTOM)!=0)fy-=fm.descent;
		else if((anchor&VCENTER)!=0)fy-=(fm.ascent+fm.descent)/2;
		else if((anchor&BASELINE)==0)fy-=fm.ascent;//TOP or none
		begin(Paint.Style.FILL).drawText(s,fx,fy,m_paint);
	}
	public void drawImage(Bitmap img,int x,int y){
		drawImage(img,x,y,0);
	}
	/** For images BASELINE acts as BOTTOM. A null image draws nothing. */
	public void drawImage(Bitmap img,int x,int y,int anchor){
		if(img==null)return;
		int w=img.getWidth(),h=img.getHeight();
		if((anchor&HCENTER)!=0)x-=w/2;
		else if((anchor&RIGHT)!=0)x-=w;
		if((anchor&VCENTER)!=0)y-=h/2;
		else if((anchor&(BOTTOM|BASELINE))!=0)y-=h;
		drawRegion(img,0,0,w,h,x,y);
	}
	/** Draws the w x h rectangle at (sx,sy) of img with its top-left at (x,y), inside the clip. */
	public void drawRegion(Bitmap img,int sx,int sy,int w,int h,int x,int y){
		if(img==null)return;
		m_src.set(sx,sy,sx+w,sy+h);
		m_dst.set(x+m_tx,y+m_ty,x+m_tx+w,y+m_ty+h);
		begin(Paint.Style.FILL).drawBitmap(img,m_src,m_dst,m_paint);
	}
}
