/*
 * Shows a page above the tab bar: TabbarView supplies a TabView, which is given this page's layout
 * and then rendered with this page's tab index selected.
 */
package in.co.rennetra.simitri;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import in.co.rennetra.simitri.tab.TabHostProvider;
import in.co.rennetra.simitri.tab.TabView;

/**
 * Environment tab screen. OrderPage is the same screen with its own layout and tab.
 */
public class EnviromentPage extends Activity {

	private TabHostProvider tabProvider;
	private TabView tabView;

	/**
	 * Field initializers run before a subclass constructor body, so OrderPage can overwrite both
	 * values before onCreate reads them.
	 */
	int layout = R.layout.enviroment, tabIndex = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		tabProvider = new TabbarView(this);

		tabView = tabProvider.getTabHost("main");
		tabView.setCurrentView(layout);
		setContentView(tabView.render(tabIndex));
	}
}
