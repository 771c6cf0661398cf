package com.xz.clqb_hd;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * The background music: one MediaPlayer at a time, playing a track of res/raw. mp_Game stays set
 * once sound_init has run, so the activity knows to stop it on pause and resume it on focus.
 */
public class GameSound {
	static MediaPlayer mp_Game;

	static void sound_init(){
		if(mp_Game==null)
			mp_Game=new MediaPlayer();
	}
	static void playMedia(Context context,int resId,boolean loop){
		stopMedia();
		MediaPlayer mp=MediaPlayer.create(context, resId);
		if(mp==null)
			return;
		if(mp_Game!=null)
			mp_Game.release();
		mp_Game=mp;
		mp.setLooping(loop);
		mp.start();
	}
	static void stopMedia(){
		if(mp_Game!=null&&mp_Game.isPlaying())
			mp_Game.stop();
	}
}
