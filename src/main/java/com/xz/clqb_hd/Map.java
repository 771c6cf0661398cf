package com.xz.clqb_hd;

/**
 * The battle ground: background, the loggers' lanes and the 3x5 field, seen from m_viewx (0 or
 * less: map x -m_viewx is at the screen's left edge). m_handx and m_handy hold the hand in map
 * coordinates.
 */
public class Map {
	int m_viewx=0,m_handx=0,m_handy=0;
	int m_v=ADActivity.MAP_MOVE_V;

	int getViewX(){
		return m_viewx;
	}
	/** The hand's x from the first field column. */
	int getHandX(){
		return m_handx-ADActivity.ANI_START_X;
	}
	/**
	 * Scrolls while direction key 3 or 4 is held, speeding up from MAP_MOVE_V to MAP_MOVE_MAX_V,
	 * within MAP_MAX_LENGTH; draws the ground, then ends the battle once it is won.
	 */
	void updateMap(Graphics g){
		boolean left=ADView854.checkKeyPress(ADActivity.GKEY_LEFT);
		if(left||ADView854.checkKeyPress(ADActivity.GKEY_RIGHT)){
			m_viewx+=left?m_v:-m_v;
			m_v=Math.min(m_v+1, ADActivity.MAP_MOVE_MAX_V);
		}else
			m_v=ADActivity.MAP_MOVE_V;
		m_viewx=Math.max(ADActivity.SCREEN_WIDTH-ADActivity.MAP_MAX_LENGTH, Math.min(0, m_viewx));
		g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
		g.drawImage(ADView854.img_bg, m_viewx, 0);
		g.drawImage(ADView854.img_map_up, m_viewx+ADActivity.ANI_START_X+ADActivity.MAP_BIGSIZE*5, ADActivity.MAP_START_Y);
		g.drawImage(ADView854.img_map_down, m_viewx+ADActivity.ANI_START_X, ADActivity.MAP_START_Y);
		ADView854.spx_map.paint(g, m_viewx, 0);
		ADView854.spx_map.nextFrame();
		if(ADView854.s_inGame_state==ADActivity.IN_WAR&&ADView854.checkGameWin())
			ADView854.setInGameState(ADActivity.IN_WIN);
	}
	/** The dragged animal (or the hand) and, inside the field, the cell under it. */
	void updateHand(Graphics g){
		int x=getHandX()/ADActivity.MAP_BIGSIZE;
		int y=(m_handy-ADActivity.MAP_START_Y)/ADActivity.MAP_BIGSIZE;
		g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
		if(getHandX()>=0&&x<5&&m_handy>=ADActivity.MAP_START_Y&&y<3)
			ADView854.t_DrawRect(g, -256, m_viewx+ADActivity.ANI_START_X+x*ADActivity.MAP_BIGSIZE,
					ADActivity.MAP_START_Y+y*ADActivity.MAP_BIGSIZE, ADActivity.MAP_BIGSIZE, ADActivity.MAP_BIGSIZE);
		ADView854.drawHand(g, m_handx+m_viewx, m_handy);
	}
}
