package in.co.rennetra.simitri.tab;

import android.app.Activity;
import android.content.Intent;

/**
 * One tab of a TabView: the page that it opens and its icons, plain and selected.
 */
public class Tab {

	Activity context;
	String tag;
	Intent intent;
	int icon, iconSelected;

	public Tab(Activity context, String tag) {
		this.context = context;
		this.tag = tag;
	}

	public void setIntent(Intent intent) {
		this.intent = intent;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public void setIconSelected(int iconSelected) {
		this.iconSelected = iconSelected;
	}
}
