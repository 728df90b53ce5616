package in.co.rennetra.simitri;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the genuine cost per copy against the non-genuine one that CPCMainPage worked out, each
 * also as the cost at the entered copies a day and over the machine's life.
 */
public class CompareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.compare);

		Intent intent = getIntent();
		int copy = intent.getIntExtra("copy", 0);
		float totalLife = intent.getFloatExtra("total_life", 0);

		((TextView) findViewById(R.id.genuine)).setText(costs(R.string.genuine,
				intent.getFloatExtra("genuinecpc", 0), copy, totalLife));
		((TextView) findViewById(R.id.nongenuine)).setText(costs(R.string.non_genuine,
				intent.getFloatExtra("noncpc", 0), copy, totalLife));
	}

	/**
	 * roundToTwoDecimals ends each number with a line break, so each figure stands on its own line.
	 */
	private String costs(int heading, float cpc, int copy, float totalLife) {
		return getString(heading) + "\nCPC: " + CPCMainPage.roundToTwoDecimals(cpc)
				+ "Per day: " + CPCMainPage.roundToTwoDecimals(cpc * copy)
				+ "Machine life: " + CPCMainPage.roundToTwoDecimals(cpc * totalLife);
	}
}
