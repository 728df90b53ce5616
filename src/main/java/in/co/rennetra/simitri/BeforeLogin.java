package in.co.rennetra.simitri;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The screen after the splash. Its one button leads into the tabbed pages, starting with the CPC
 * page.
 */
public class BeforeLogin extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.before_login);

		findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(BeforeLogin.this, CPCMainPage.class));
			}
		});
	}
}
