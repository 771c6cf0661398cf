package com.xz.clqb_hd;

import android.content.Context;

/** Made once by ADActivity.onCreate with the activity; purchases go through goOurpalmCharge. */
public class SendEgameMessage {
	public SendEgameMessage(Context context) {
	}
}
