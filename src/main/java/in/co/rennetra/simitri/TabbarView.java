/*
 * Builds a bar of four tabs, each with a normal and a selected icon and an intent that opens one
 * screen: CPCMainPage, BenefitsPage, EnviromentPage and OrderPage. getTabHost does all the work,
 * using the context handed to the TabHostProvider constructor.
 */
package in.co.rennetra.simitri;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import in.co.rennetra.simitri.tab.Tab;
import in.co.rennetra.simitri.tab.TabHostProvider;
import in.co.rennetra.simitri.tab.TabView;

public class TabbarView extends  TabHostProvider
{
	 private Tab  cpcTab, benefitsTab, environmentTab, orderTab;
	 private TabView tabView;

	  public TabbarView (Activity context)
	  {
	    super(context);
	  }

	  /** Initialise the view itself in setting up the tabs. */
	  @SuppressLint({"ParserError", "ParserError"})
	@Override
	  public TabView getTabHost(String category)
	  {
		  // Each call builds a fresh TabView and four fresh tabs, replacing whatever the fields
		  // held before. The category argument is never read.
		  tabView = new TabView(context);
		  cpcTab = new Tab(context, "One");
		
		  // With FLAG_ACTIVITY_CLEAR_TOP, if the target screen is already in the task, Android
		  // closes the activities above it instead of stacking another copy. All four tabs use
		  // this flag.
		  cpcTab.setIntent(new Intent(context, CPCMainPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		  cpcTab.setIcon(R.drawable.cpc);
		  cpcTab.setIconSelected(R.drawable.cpc_hover);
		
		  benefitsTab = new Tab(context, "Two");
		  benefitsTab.setIntent(new Intent(context, BenefitsPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		  benefitsTab.setIcon(R.drawable.benifit);
		  benefitsTab.setIconSelected(R.drawable.benifit_hover);
		
		  environmentTab = new Tab(context, "Three");
		  environmentTab.setIntent(new Intent(context, EnviromentPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		  environmentTab.setIcon(R.drawable.env);
		  environmentTab.setIconSelected(R.drawable.env_hover);
		
		  orderTab = new Tab(context, "Four");
		  orderTab.setIntent(new Intent(context, OrderPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		  orderTab.setIcon(R.drawable.order);
		  orderTab.setIconSelected(R.drawable.order_hover);
		
		 
		 
		  tabView.addTab(cpcTab);
		  tabView.addTab(benefitsTab);
		  tabView.addTab(environmentTab);
		  tabView.addTab(orderTab);
		
		  // The shared view is given the login page layout, not one of the four tab screens.
		  tabView.setCurrentView(R.layout.cmc_login_page);
		  return tabView;
	  }
}
