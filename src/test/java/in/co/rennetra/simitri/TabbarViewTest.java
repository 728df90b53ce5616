/*
 * Checks the tab bar that TabbarView builds for the four tabbed pages. On the CPC page, tapping
 * each other tab must open that tab's page. On every page, the page's own tab must show its hover
 * icon and every other tab its plain icon.
 */
package in.co.rennetra.simitri;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabbarViewTest {

	/**
	 * Tags in tab order; TabView tags each icon with its tab's tag, so findViewWithTag can reach
	 * each one.
	 */
	private static final String[] TAGS = { "One", "Two", "Three", "Four" };

	private static ImageView tab(Activity activity, String tag) {
		return (ImageView) activity.getWindow().getDecorView().findViewWithTag(tag);
	}

	@Test
	public void tappingATabOpensItsPage() {
		CPCMainPage page = Robolectric.setupActivity(CPCMainPage.class);
		Class<?>[] opened = { BenefitsPage.class, EnviromentPage.class, OrderPage.class };

		for (int i = 0; i < opened.length; i++) {
			// Index 0, the CPC page's own tab, is skipped: as the selected tab it gets no click
			// listener.
			tab(page, TAGS[i + 1]).performClick();
			assertEquals(opened[i].getName(),
					shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void eachPageHoversItsOwnTab() {
		Activity[] pages = { Robolectric.setupActivity(CPCMainPage.class),
				Robolectric.setupActivity(BenefitsPage.class),
				Robolectric.setupActivity(EnviromentPage.class),
				Robolectric.setupActivity(OrderPage.class) };
		int[][] icons = { { R.drawable.cpc, R.drawable.cpc_hover },
				{ R.drawable.benifit, R.drawable.benifit_hover },
				{ R.drawable.env, R.drawable.env_hover },
				{ R.drawable.order, R.drawable.order_hover } };

		for (int page = 0; page < pages.length; page++) {
			for (int tab = 0; tab < TAGS.length; tab++) {
				// getCreatedFromResId gives the drawable resource the icon was set from; the hover
				// icon is expected only where the page index equals the tab index.
				assertEquals(icons[tab][page == tab ? 1 : 0], shadowOf(
						tab(pages[page], TAGS[tab]).getDrawable()).getCreatedFromResId());
			}
		}
	}
}
