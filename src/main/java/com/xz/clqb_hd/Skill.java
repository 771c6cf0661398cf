package com.xz.clqb_hd;

import java.util.Arrays;

/**
 * The ten tech skills. A level of -1 means not yet upgraded; each upgrade raises it by one, up to
 * SKILL_MAX_LEVEL-1, so a skill can be raised three times and the tech screen's leaf i shows once
 * the level is at least i.
 */
public class Skill {
	int[] m_level=new int[ADActivity.SKILL_AMOUNT];

	public Skill(){
		Arrays.fill(m_level, -1);
	}
	int getTechLevel(int which){
		return m_level[which];
	}
	void upLevel(int which){
		if(m_level[which]<ADActivity.SKILL_MAX_LEVEL-1)
			m_level[which]++;
	}
	/** The SKILL_FUNC bonus of the current level; none before the first upgrade. */
	int getTechNum(int which){
		return m_level[which]<0?0:ADActivity.SKILL_FUNC[which][m_level[which]];
	}
	int saveByRms(int which){
		return m_level[which];
	}
	void initByRms(int which,int level){
		m_level[which]=level;
	}
}
