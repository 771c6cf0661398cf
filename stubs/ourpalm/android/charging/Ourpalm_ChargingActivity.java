/*
 * Stand-in for an outside billing service's charging screen (not the real one): it answers at
 * once and always unpaid, with "charging_res" = 10001 and the "pbid" it was given. It never
 * answers paid.
 */
package ourpalm.android.charging;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Ourpalm_ChargingActivity extends Activity {
	public static final int CHARGING_FAIL = 10001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent data = new Intent();
		data.putExtra("charging_res", CHARGING_FAIL);
		data.putExtra("pbid", getIntent().getStringExtra("pbid"));
		setResult(RESULT_OK, data);
		finish();
	}
}
