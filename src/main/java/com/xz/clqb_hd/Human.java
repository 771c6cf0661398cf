package com.xz.clqb_hd;

/**
 * A logger on lane m_grade (1..3). m_type is its slot in ADView854.spx_man; its kind, which picks
 * the MAN_START_* values, is ADD_TYPE of the big level. It walks in from the map's right end
 * towards the forest, stops at the first living animal of its lane within MAN_ATT_SIZE and
 * attacks it; one that gets past the bees into the forest loses the battle. At 0 hp it plays
 * MAN_ACTION_DEAD and then sets m_dead.
 */
public class Human {
	static final int DIZZY_FRAMES=40;
	static final int SHOW_FRAMES=15;
	int m_type,m_kind,m_grade;
	int m_x,m_fx;
	int m_hp,m_str,m_def,m_miss,m_crit,m_nim,m_hat;
	int m_action,m_frame,m_wait,m_dizzy;
	int m_spe=ADActivity.MAN_SPE_NULL,m_hurt,m_show;
	boolean m_dead=false;

	/** A special logger (special 1, the '特' of the talk screen) is half as strong again. */
	public Human(int type,int special,int grade){
		m_type=type;
		m_grade=grade;
		m_kind=ADActivity.ADD_TYPE[ADView854.getBigLevel()*3+type];
		Skill skill=ADView854.s_skill;
		m_hp=ADActivity.MAN_START_HP+Math.max(0, ADActivity.MAN_START_PHY[m_kind]-skill.getTechNum(ADActivity.SKILL_TYPE_DWX));
		m_str=ADActivity.MAN_START_ATTACK+ADActivity.MAN_START_STR[m_kind]/2;
		if(special==1){
			m_hp+=m_hp>>1;
			m_str+=m_str>>1;
		}
		m_def=Math.max(0, ADActivity.MAN_START_DEFEND+m_kind*2-skill.getTechNum(ADActivity.SKILL_TYPE_NF));
		m_miss=ADActivity.MAN_START_MISS[m_kind];
		m_crit=ADActivity.MAN_START_CRIT[m_kind];
		m_nim=ADActivity.MAN_START_NIM[m_kind];
		m_hat=m_kind==ADActivity.MAN_TYPE_ROBUST?ADActivity.MAN_HAT_DEFEND:0;
		m_x=ADActivity.MAP_MAX_LENGTH;
		m_fx=m_x*ADActivity.MAN_START_MOVE_V;
	}
	/** Actions 0-2 have angry twins three further on, used below MAN_ANGRY_HP. */
	void setAction(int action){
		if(action<=ADActivity.MAN_ACTION_DOWN&&m_hp<ADActivity.MAN_ANGRY_HP)
			action+=3;
		if(m_action!=action){
			m_action=action;
			m_frame=0;
		}
	}
	boolean isBusy(){
		return m_action>=ADActivity.MAN_ACTION_DEAD||m_action%3==ADActivity.MAN_ACTION_ATTACK;
	}
	/**
	 * A blow of strength att from an animal; crit and dizzy are chances in percent, and effort is
	 * the achievement a kill counts for (-1 none). It may miss (MAN_START_MISS); the hat takes the
	 * first MAN_HAT_DEFEND blows; defence is taken off, never below MAN_MIN_HURT.
	 */
	void hurt(int att,int crit,int dizzy,int effort){
		if(m_hp<=0)
			return;
		m_show=SHOW_FRAMES;
		m_hurt=0;
		if(ADView854.t_Random(0, 100)<m_miss){
			m_spe=ADActivity.MAN_SPE_MISS;
			return;
		}
		if(m_hat>0){
			m_spe=ADActivity.MAN_SPE_NOHURT;
			if(--m_hat==0)
				setAction(ADActivity.MAN_ACTION_HATMAN_OFF);
			return;
		}
		m_hurt=Math.max(ADActivity.MAN_MIN_HURT, att-m_def);
		m_spe=ADActivity.MAN_SPE_NORMAL;
		if(ADView854.t_Random(0, 100)<crit){
			m_hurt<<=1;
			m_spe=ADActivity.MAN_SPE_CRIT;
			ADView854.controlEffort(ADActivity.EFFORT_TYPE_XYR);
		}
		if(ADView854.t_Random(0, 100)<dizzy){
			m_dizzy=DIZZY_FRAMES;
			m_spe=ADActivity.MAN_SPE_DIZZY;
		}
		m_hp-=m_hurt;
		if(m_hp<=0){
			m_hp=0;
			setAction(ADActivity.MAN_ACTION_DEAD);
			if(effort>=0)
				ADView854.controlEffort(effort);
		}else if(!isBusy())
			setAction(ADActivity.MAN_ACTION_HURT);
	}
	/** The first living animal of its lane within MAN_ATT_SIZE ahead, or null. */
	Animal findAnimal(){
		Animal found=null;
		for(int i=0;i<ADView854.s_vec_animal.size();i++){
			Animal temp=(Animal)ADView854.s_vec_animal.elementAt(i);
			int d=m_x-temp.m_x;
			if(temp.m_grade==m_grade&&!temp.m_dead&&d>=0&&d<=ADActivity.MAN_ATT_SIZE[m_kind]&&(found==null||temp.m_x>found.m_x))
				found=temp;
		}
		return found;
	}
	void act(){
		if(m_wait>0)
			m_wait--;
		if(m_dizzy>0){
			m_dizzy--;
			setAction(ADActivity.MAN_ACTION_DOWN);
			return;
		}
		if(isBusy()){
			if(m_action%3==ADActivity.MAN_ACTION_ATTACK&&m_frame==ADActivity.MAN_ATT_FRAME[m_kind]){
				Animal ani=findAnimal();
				if(ani!=null){
					int att=m_str;
					if(ADView854.t_Random(0, 100)<m_crit)
						att<<=1;
					ani.hurt(Math.max(ADActivity.MAN_MIN_HURT, att-ADActivity.ANI_START_DEFEND));
				}
			}
			return;
		}
		if(findAnimal()!=null){
			if(m_wait==0)
				setAction(ADActivity.MAN_ACTION_ATTACK);
			return;
		}
		// Slowed by skill 9; angry loggers walk half as fast again.
		int v=ADActivity.MAN_WALK_V[m_kind]*(ADActivity.MAN_START_MOVE_V-ADView854.s_skill.getTechNum(ADActivity.SKILL_TYPE_XY));
		if(m_hp<ADActivity.MAN_ANGRY_HP)
			v+=v>>1;
		m_fx-=v;
		m_x=m_fx/ADActivity.MAN_START_MOVE_V;
		setAction(ADActivity.MAN_ACTION_MOVE);
		if(m_x<ADActivity.ANI_START_X-ADActivity.MAP_BIGSIZE&&ADView854.s_inGame_state==ADActivity.IN_WAR)
			ADView854.setInGameState(ADActivity.IN_FAILED);
	}
	void updateMan(Graphics g,int offx){
		SpriteX spx=ADView854.spx_man[m_type];
		if(m_hp>0)
			act();
		int x=offx+m_x;
		int y=ADActivity.MAP_START_Y+m_grade*ADActivity.MAP_BIGSIZE-4;
		g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
		spx.paint3(g, x, y, m_frame, m_action);
		if(m_show>0){
			m_show--;
			if(m_spe!=ADActivity.MAN_SPE_NORMAL)
				ADView854.spx_spe.paint3(g, x, y-ADActivity.MAN_SPE_OFF_Y, 0, m_spe);
			if(m_hurt>0)
				ADView854.t_drawNum(g, ADView854.img_num, x-ADActivity.MAN_SEP_OFF_X, y-ADActivity.MAN_SPE_OFF_Y+ADActivity.MAN_HURT_Y, m_hurt);
			g.setClip(0, 0, ADActivity.SCREEN_WIDTH, ADActivity.SCREEN_HEIGHT);
		}
		if(++m_frame>=spx.m_actions[m_action].length){
			if(m_action==ADActivity.MAN_ACTION_DEAD){
				m_frame--;
				m_dead=true;
			}else{
				m_frame=0;
				if(isBusy()){
					if(m_action%3==ADActivity.MAN_ACTION_ATTACK)
						m_wait=Math.max(0, ADActivity.MAN_START_ATTACK_V-m_nim*10)/ADActivity.GAME_COUNT;
					setAction(ADActivity.MAN_ACTION_MOVE);
				}
			}
		}
	}
}
