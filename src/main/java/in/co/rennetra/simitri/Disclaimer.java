package in.co.rennetra.simitri;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opened from the Benefits page: says that the figures are estimates.
 */
public class Disclaimer extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disclaimer);
	}
}
