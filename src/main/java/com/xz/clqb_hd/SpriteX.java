package com.xz.clqb_hd;

import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Animation from assets/a854/x.sprite and its image. The .sprite file is text:
 * <pre>
 * # comment lines start with '#'; blank lines are ignored
 * f X Y W H DX DY   one frame: the image rectangle at (X,Y) of size WxH, painted with its
 *                   top-left at (px+DX,py+DY), (px,py) being the point given to paint
 * a F F*N F ...     one action: frame indices (0-based, order of the f lines) in play order;
 *                   "F*N" is frame F repeated N times
 * </pre>
 * Actions are numbered 0.. in the order of their a lines.
 */
public class SpriteX {
	int[][] m_frames;//per frame {X,Y,W,H,DX,DY}
	int[][] m_actions;//per action its frame indices, repeats expanded
	int m_action,m_frame;//current action and step
	Bitmap m_img;

	/** spritePath as "/assets/a854/x.sprite"; imageName in assets/a854/. */
	public SpriteX(String spritePath,String imageName){
		ArrayList<int[]> frames=new ArrayList<int[]>(),actions=new ArrayList<int[]>();
		try{
			BufferedReader in=new BufferedReader(new InputStreamReader(
					ADView854.ct.getAssets().open(spritePath.replaceFirst("^/?(assets/)?",""))));
			for(String line;(line=in.readLine())!=null;){
				String[] t=line.trim().split("\\s+");
				if(t[0].equals("f")){
					int[] f=new int[6];
					for(int i=0;i<6;i++)f[i]=Integer.parseInt(t[i+1]);
					frames.add(f);
				}else if(t[0].equals("a")){
					ArrayList<Integer> a=new ArrayList<Integer>();
					for(int i=1;i<t.length;i++){
						String[] r=t[i].split("\\*");
						int n=r.length>1?Integer.parseInt(r[1]):1;
						while(n-->0)a.add(Integer.parseInt(r[0]));
					}
					int[] b=new int[a.size()];
					for(int i=0;i<b.length;i++)b[i]=a.get(i);
					actions.add(b);
				}
			}
			in.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		m_frames=frames.toArray(new int[0][]);
		m_actions=actions.toArray(new int[0][]);
		m_img=ADUI.getImageFromAssetFile(imageName);
	}
	int steps(){
		return m_action<m_actions.length?m_actions[m_action].length:0;
	}
	public void paint(Graphics g,int x,int y){
		paint3(g,x,y,m_frame,m_action);
	}
	/** Draws step frame of action action; the state is left as it is. */
	public void paint3(Graphics g,int x,int y,int frame,int action){
		if(action<0||action>=m_actions.length||m_actions[action].length==0)return;
		int[] f=m_frames[m_actions[action][frame%m_actions[action].length]];
		g.drawRegion(m_img,f[0],f[1],f[2],f[3],x+f[4],y+f[5]);
	}
	/** One step on; loops. */
	public void nextFrame(){
		int n=steps();
		m_frame=n>0?(m_frame+1)%n:0;
	}
	/** One step on; true once the last step has been reached and shown (it stays there). */
	public boolean nextFrame2(){
		if(m_frame<steps()-1){
			m_frame++;
			return false;
		}
		return true;
	}
	public int getAction(){
		return m_action;
	}
	public void setAction(int a){
		m_action=a;
		m_frame=0;
	}
}
