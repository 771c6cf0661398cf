/*
 * Stand-in for an outside billing service's SDK (not the real one): it starts the stand-in
 * charging activity for result, as the game's ADActivity.goOurpalmCharge expects.
 */
package ourpalm.android.charging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Ourpalm_StartChargingActivity {
	public static final int REQUEST_CODE = 334455;
	private final Activity activity;
	private final String pbid;
	private final String pbname;

	public Ourpalm_StartChargingActivity(Activity activity, Context context, String gameCode, String pbid,
			String userId, String pbname, String price, String extra, String count, String notify) {
		this.activity = activity;
		this.pbid = pbid;
		this.pbname = pbname;
	}

	public void Start_Ourpalm_ChargingActivity() {
		Intent intent = new Intent(activity, Ourpalm_ChargingActivity.class);
		intent.putExtra("pbid", pbid);
		intent.putExtra("pbname", pbname);
		activity.startActivityForResult(intent, REQUEST_CODE);
	}
}
