package in.co.rennetra.simitri;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import in.co.rennetra.simitri.tab.Tab;
import in.co.rennetra.simitri.tab.TabHostProvider;
import in.co.rennetra.simitri.tab.TabView;

/**
 * Tab bar with four pages.
 */
public class TabbarView extends  TabHostProvider
{
	 private Tab  TranslatorTab, FavTab, HistoryTab, SettingTab,GalleryTab;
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
		  // A new TabView and new Tab objects are built on every call.
		  tabView = new TabView(context);
		  TranslatorTab = new Tab(context, "One");
		
		  // FLAG_ACTIVITY_CLEAR_TOP brings an open CPCMainPage forward and removes activities
		  // above it, rather than stacking a second copy. The same applies to each tab below.
		  TranslatorTab.setIntent(new Intent(context, CPCMainPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		  TranslatorTab.setIcon(R.drawable.cpc);
		  TranslatorTab.setIconSelected(R.drawable.cpc_hover);
		
		  FavTab = new Tab(context, "Two");
		  FavTab.setIntent(new Intent(context, BenefitsPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		  FavTab.setIcon(R.drawable.benifit);
		  FavTab.setIconSelected(R.drawable.benifit_hover);
		
		  HistoryTab = new Tab(context, "Three");
		  HistoryTab.setIntent(new Intent(context, EnviromentPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		  HistoryTab.setIcon(R.drawable.env);
		  HistoryTab.setIconSelected(R.drawable.env_hover);
		
		  GalleryTab = new Tab(context, "Four");
		  GalleryTab.setIntent(new Intent(context, OrderPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		  GalleryTab.setIcon(R.drawable.order);
		  GalleryTab.setIconSelected(R.drawable.order_hover);
		
		 
		 
		  tabView.addTab(TranslatorTab);
		  tabView.addTab(FavTab);
		  tabView.addTab(HistoryTab);
		  tabView.addTab(GalleryTab);
		
		  tabView.setCurrentView(R.layout.cmc_login_page);
		  return tabView;
	  }
}
