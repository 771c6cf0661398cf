package com.xz.clqb_hd;

/**
 * An animal on field row m_grade (1..3), column m_col (-1 for the bees at the forest edge, 0..4
 * on the field). Types 0-3 throw their equipped fruit at the first logger within the fruit's
 * reach while its stock lasts; the hamster (4) needs no fruit and beats loggers close by; the
 * bees (5) sting loggers that come near the forest. Loggers hurt it until it dies; reCreatAni
 * brings it back. Distances run from the cell's left edge m_x, in map coordinates.
 */
public class Animal {
	int m_type,m_grade,m_col,m_x;
	int m_hp,m_action,m_frame,m_wait;
	int m_fruit_type;
	boolean m_dead;
	// The one fruit in the air: where it is, its kind, its step and its target.
	boolean m_shot;
	int m_shot_x,m_shot_y,m_shot_type,m_shot_action,m_shot_frame;
	Human m_target;

	public Animal(int type,int grade,int col){
		reCreatAni(type, grade, col);
	}
	void reCreatAni(int type,int grade,int col){
		m_type=type;
		m_grade=grade;
		m_col=col;
		m_x=ADActivity.ANI_START_X+col*ADActivity.MAP_BIGSIZE;
		m_hp=ADActivity.ANI_START_HP+ADActivity.ANI_START_PHY[type]+ADView854.s_skill.getTechNum(ADActivity.SKILL_TYPE_CNG);
		m_dead=false;
		m_action=ADActivity.ANI_ACTION_WAIT;
		m_frame=0;
		m_wait=0;
		m_fruit_type=ADActivity.FRUIT_TYPE_NULL;
		m_shot=false;
	}
	void setFruit(int type){
		m_fruit_type=type;
	}
	/** How far ahead of m_x it reaches; -1 while it has nothing to attack with. */
	int getReach(){
		if(m_type==ADActivity.ANI_TYPE_BEE)
			return ADActivity.MAP_BIGSIZE+ADActivity.ANI_BEE_SIZE;
		if(m_type==ADActivity.ANI_TYPE_HAMSTER)
			return ADActivity.MAP_BIGSIZE+ADActivity.ANI_BEAT_SIZE;
		if(m_fruit_type==ADActivity.FRUIT_TYPE_NULL)
			return -1;
		return ADActivity.MAP_BIGSIZE*3+ADActivity.FRUIT_WEIGHT[m_fruit_type]*10;
	}
	/** The nearest living logger of its row within reach, or null. */
	Human findMan(){
		Human found=null;
		int reach=getReach();
		for(int i=0;i<ADView854.s_vec_human.size();i++){
			Human temp=(Human)ADView854.s_vec_human.elementAt(i);
			int d=temp.m_x-m_x;
			if(temp.m_grade==m_grade&&temp.m_hp>0&&d>=0&&d<=reach&&(found==null||temp.m_x<found.m_x))
				found=temp;
		}
		return found;
	}
	void hurt(int num){
		m_hp-=num;
		if(m_hp<=0){
			m_dead=true;
			m_action=ADActivity.ANI_ACTION_DEAD;
			m_frame=0;
		}
	}
	int getRowTop(){
		return ADActivity.MAP_START_Y+(m_grade-1)*ADActivity.MAP_BIGSIZE;
	}
	void act(){
		if(m_wait>0)
			m_wait--;
		Human man=findMan();
		if(m_action==ADActivity.ANI_ACTION_WAIT){
			if(man!=null&&m_wait==0&&!m_shot&&(m_fruit_type==ADActivity.FRUIT_TYPE_NULL
					||ADView854.s_copy_fruit[m_fruit_type]>0)){
				m_action=ADActivity.ANI_ACTION_ATTACK;
				m_frame=0;
			}
		}else if(m_action==ADActivity.ANI_ACTION_ATTACK&&m_frame==ADActivity.ANI_SHOOT_FRAME[m_type]&&man!=null){
			int str=ADActivity.ANI_START_STR[m_type]+ADView854.s_skill.getTechNum(ADActivity.SKILL_TYPE_SSBC);
			if(m_type==ADActivity.ANI_TYPE_BEE){
				man.hurt(ADActivity.FRUIT_START_ATT/2+str, 0, 0, ADActivity.EFFORT_TYPE_YFDG);
			}else if(m_type==ADActivity.ANI_TYPE_HAMSTER){
				man.hurt(ADActivity.FRUIT_START_ATT*3+str, 0, 0, ADActivity.EFFORT_TYPE_WKDS);
			}else if(ADView854.s_copy_fruit[m_fruit_type]>0){
				ADView854.delOneFruit(m_fruit_type, 1);
				m_shot=true;
				m_shot_type=m_fruit_type;
				m_shot_x=m_x+ADActivity.ANI_SHOOT_X[m_type];
				m_shot_y=getRowTop()+ADActivity.ANI_SHOOT_Y[m_type];
				m_shot_action=ADActivity.FRUIT_ACTION_FLY;
				m_shot_frame=0;
				m_target=man;
			}
		}
	}
	void updateAnimal(Graphics g,int offx){
		SpriteX spx=ADView854.spx_ani[m_type];
		if(!m_dead)
			act();
		g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
		spx.paint3(g, offx+m_x+(ADActivity.MAP_BIGSIZE>>1), getRowTop()+ADActivity.MAP_BIGSIZE-4, m_frame, m_action);
		if(++m_frame>=spx.m_actions[m_action].length){
			if(m_dead){
				m_frame--;
			}else{
				m_frame=0;
				if(m_action==ADActivity.ANI_ACTION_ATTACK){
					m_action=ADActivity.ANI_ACTION_WAIT;
					int nim=ADActivity.ANI_START_NIM[m_type]+ADView854.s_skill.getTechNum(ADActivity.SKILL_TYPE_XFJ);
					m_wait=Math.max(0, ADActivity.ANI_START_ATTACK_V-nim*5)/ADActivity.GAME_COUNT;
				}
			}
		}
	}
	/**
	 * The fruit in the air flies FRUIT_START_V*2 a frame; on reaching its target it hurts it by
	 * the fruit's hardness (twice FRUIT_HARD, skill 0) and half the thrower's strength, may crit
	 * (FRUIT_CRIT, skill 1) or daze (FRUIT_DIZZY, skill 2), and bursts.
	 */
	void updateShoot(Graphics g,int offx){
		if(!m_shot)
			return;
		SpriteX spx=ADView854.spx_action_fru[m_shot_type];
		if(m_shot_action==ADActivity.FRUIT_ACTION_FLY){
			m_shot_x+=ADActivity.FRUIT_START_V*2;
			if(m_target.m_hp>0&&m_shot_x>=m_target.m_x){
				int str=ADActivity.ANI_START_STR[m_type]+ADView854.s_skill.getTechNum(ADActivity.SKILL_TYPE_SSBC);
				int effort=m_shot_type==ADActivity.FRUIT_TYPE_APPLE?ADActivity.EFFORT_TYPE_PGDR
						:m_shot_type==ADActivity.FRUIT_TYPE_PINEAPPLE?ADActivity.EFFORT_TYPE_BLBLM:-1;
				m_target.hurt(ADActivity.FRUIT_HARD[m_shot_type]*2+ADView854.s_skill.getTechNum(ADActivity.SKILL_TYPE_JYA)+str/2,
						ADActivity.FRUIT_CRIT[m_shot_type]+ADView854.s_skill.getTechNum(ADActivity.SKILL_TYPE_JYB),
						ADActivity.FRUIT_DIZZY[m_shot_type]+ADView854.s_skill.getTechNum(ADActivity.SKILL_TYPE_JYC), effort);
				m_shot_action=ADActivity.FRUIT_ACTION_BOMB;
				m_shot_frame=0;
			}else if(m_shot_x>ADActivity.MAP_MAX_LENGTH){
				m_shot=false;
				return;
			}
		}
		g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
		spx.paint3(g, offx+m_shot_x, m_shot_y, m_shot_frame, m_shot_action);
		if(++m_shot_frame>=spx.m_actions[m_shot_action].length){
			m_shot_frame=0;
			if(m_shot_action==ADActivity.FRUIT_ACTION_BOMB)
				m_shot=false;
		}
	}
}
