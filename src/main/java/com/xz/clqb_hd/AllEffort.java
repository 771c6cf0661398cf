package com.xz.clqb_hd;

import java.util.Arrays;

/**
 * The achievements. What a battle counts waits in m_temp until upEffort adds it after a win; an
 * achievement is open once its count reaches EFFORT_FUNC_NUM. The save keeps each count as a
 * percentage of that goal (0..100), which passes the byte cast of ADView854.shared whole.
 */
public class AllEffort {
	int[] m_count=new int[ADActivity.EFFORT_AMOUNT];
	int[] m_temp=new int[ADActivity.EFFORT_AMOUNT];

	void upTempEffortCount(int which,int num){
		m_temp[which]=Math.min(m_temp[which]+num, ADActivity.EFFORT_MAX_COUNT);
	}
	void initTempCount(){
		Arrays.fill(m_temp, 0);
	}
	void upEffort(){
		for(int i=0;i<m_count.length;i++){
			m_count[i]=Math.min(m_count[i]+m_temp[i], ADActivity.EFFORT_MAX_COUNT);
			m_temp[i]=0;
		}
	}
	boolean getEffortOpen(int which){
		return m_count[which]>=ADActivity.EFFORT_FUNC_NUM[which];
	}
	int saveByRms(int which){
		return Math.min(100, m_count[which]*100/ADActivity.EFFORT_FUNC_NUM[which]);
	}
	void initByRms(int which,byte percent){
		m_count[which]=percent*ADActivity.EFFORT_FUNC_NUM[which]/100;
	}
}
