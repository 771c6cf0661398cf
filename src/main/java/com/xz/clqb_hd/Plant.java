package com.xz.clqb_hd;

/**
 * A plant on farm plot m_num. It grows through the sprite's PLANT_ACTION_START action, then stays
 * in PLANT_ACTION_OK. Plants of one type share a SpriteX and keep their own step.
 */
public class Plant {
	int m_type,m_num;
	int m_action=ADActivity.PLANT_ACTION_START,m_frame=0;

	public Plant(int type,int num){
		m_type=type;
		m_num=num;
	}
	void setOK(){
		m_action=ADActivity.PLANT_ACTION_OK;
		m_frame=0;
	}
	void updatePlant(Graphics g){
		int x=ADView854.s_farmhand_x+m_num%3*ADActivity.FARM_HAND_OFF_X+m_num/3*ADActivity.FARM_GRADE_OFF;
		int y=ADView854.s_farmhand_y+m_num/3*ADActivity.FARM_HAND_OFF_Y+20;
		g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
		ADView854.spx_plant[m_type].paint3(g, x, y, m_frame, m_action);
	}
	void nextFrame(SpriteX spx){
		if(++m_frame>=spx.m_actions[m_action].length){
			if(m_action==ADActivity.PLANT_ACTION_START)
				setOK();
			else
				m_frame=0;
		}
	}
}
