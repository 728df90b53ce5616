/*
 * Robolectric tests of BenefitsPage, driven by the chosen model stored in the model_prefs
 * preferences. With -1 stored, the page raises a "Select Model First" dialog whose spinner saves
 * the pick and whose positive button opens the CPC page on that model. With 0 stored, no dialog
 * appears, and the page's buttons open the disclaimer and order screens.
 */
package in.co.rennetra.simitri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BenefitsPageTest {

	private SharedPreferences prefs;

	@Before
	public void storeModels() {
		// Each test starts from the two models that CPCMainPageTest stores, so the dialog's
		// spinner holds exactly two entries.
		CPCMainPageTest.storeModels();
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("model_prefs", Context.MODE_MULTI_PROCESS);
	}

	@Test
	public void chosenModelOpensOnTheCpcPage() {
		prefs.edit().putInt("model_name", -1).commit();
		BenefitsPage page = Robolectric.setupActivity(BenefitsPage.class);

		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Select Model First", shadowOf(dialog).getTitle());
		Spinner models = (Spinner) dialog.findViewById(R.id.viewSpin);
		assertEquals(2, models.getCount());
		models.setSelection(1);
		// Idling the main looper runs the queued selection callback, so the pick is in the
		// preferences before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, prefs.getInt("model_name", -1));

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent cpc = shadowOf(page).getNextStartedActivity();
		assertEquals(CPCMainPage.class.getName(), cpc.getComponent().getClassName());
		// The captured intent is fed to a real CPCMainPage, which should show index 1, the second
		// stored model, as selected.
		CPCMainPage opened = Robolectric.buildActivity(CPCMainPage.class, cpc).setup().get();
		assertEquals("Copier 3520",
				((Spinner) opened.findViewById(R.id.modelName)).getSelectedItem());
	}

	@Test
	public void buttonsOpenDisclaimerAndOrder() {
		prefs.edit().putInt("model_name", 0).commit();
		BenefitsPage page = Robolectric.setupActivity(BenefitsPage.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		page.findViewById(R.id.disclaimer).performClick();
		assertEquals(Disclaimer.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		page.findViewById(R.id.order).performClick();
		assertEquals(OrderPage.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}
}
