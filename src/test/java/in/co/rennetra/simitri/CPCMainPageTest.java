/*
 * Robolectric tests of the CPC input page. Each test stores two models, opens the page on the
 * second one, fills the cost fields and presses submit. The tests check the two costs per copy
 * handed to CompareActivity and how that screen formats them. They also check the blank-field
 * errors that stop submit, and the rules applied as fields are typed or the model changes.
 */
package in.co.rennetra.simitri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import in.co.rennetra.simitri.database.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CPCMainPageTest {

	private CPCMainPage page;

	/** Stores two models through DataSource.insert, as SplashScreen does. */
	static void storeModels() {
		DataSource dataSource = new DataSource(RuntimeEnvironment.getApplication());
		dataSource.open();
		dataSource.insert("1", "Copier 2018", "10000", "200", "50000", "30000", "200000",
				"10000", "50000", "30000", "5000");
		// The second model's figures are the ones behind the worked sums in the submit test, such
		// as its life of 300000 copies.
		dataSource.insert("2", "Copier 3520", "20000", "400", "100000", "50000", "300000",
				"20000", "100000", "50000", "10000");
		dataSource.close();
	}

	@Before
	public void openOnSecondModel() {
		storeModels();
		page = Robolectric.setupActivity(CPCMainPage.class);
		// Index 1 selects Copier 3520; choose idles the looper so the page has reacted before the
		// test fills any field.
		choose(1);
	}

	private void choose(int model) {
		((Spinner) page.findViewById(R.id.modelName)).setSelection(model);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private EditText field(int id) {
		return (EditText) page.findViewById(id);
	}

	/**
	 * Pairs ids and values by position; values needs at least as many entries as ids.
	 */
	private void fill(int[] ids, String... values) {
		for (int i = 0; i < ids.length; i++) {
			field(ids[i]).setText(values[i]);
		}
	}

	/**
	 * The order matches the values passed to fill: copies, toner, developer, drum and service
	 * charge, then the three non-genuine fields.
	 */
	private static final int[] FIELDS = { R.id.etcopy, R.id.ettoner, R.id.etdeveloper,
			R.id.etdrum, R.id.etservice_charge, R.id.etnontoner, R.id.etnongram,
			R.id.etnonservice_charge };

	@Test
	public void submitComparesBothCostsPerCopy() {
		fill(FIELDS, "100", "2500", "3000", "6000", "1000", "1200", "300", "800");
		page.findViewById(R.id.submit).performClick();

		// Genuine: 15 toners x 2500 + 3 developers x 3000 + 6 drums x 6000 + 30 calls x 1000,
		// plus 20% spares of the first three: 129000 over a life of 300000.
		// Non-genuine: 50 toners x 1200 + 6 developers x 3000 + 12 drums x 2000
		// + 300000 / 4400 calls x 800 + spares x 1.5 (24750): 181295.45 over 300000.
		Intent compare = shadowOf(page).getNextStartedActivity();
		assertEquals(CompareActivity.class.getName(), compare.getComponent().getClassName());
		// 0.43 is 129000 / 300000, and 0.6043182 is 181295.45 / 300000.
		assertEquals(0.43f, compare.getFloatExtra("genuinecpc", 0), 1e-6);
		assertEquals(0.6043182f, compare.getFloatExtra("noncpc", 0), 1e-6);
		assertEquals(100, compare.getIntExtra("copy", 0));
		assertEquals(300000f, compare.getFloatExtra("total_life", 0), 0);

		CompareActivity shown = Robolectric.buildActivity(CompareActivity.class, compare).setup().get();
		// Each figure is rounded to two places and ends with a line break: 0.43 x 100 copies gives
		// 43.00 a day, and 0.43 x 300000 gives 129000.00.
		assertEquals("Genuine\nCPC: 0.43\nPer day: 43.00\nMachine life: 129000.00\n",
				((TextView) shown.findViewById(R.id.genuine)).getText().toString());
		// 0.6043182 x 100 copies gives 60.43 a day; the CPC itself shows as 0.60.
		assertEquals("Non-genuine\nCPC: 0.60\nPer day: 60.43\nMachine life: 181295.45\n",
				((TextView) shown.findViewById(R.id.nongenuine)).getText().toString());
	}

	@Test
	public void blankFieldsStopSubmit() {
		// Each fill blanks one field in turn (toner, service charge, then a non-genuine field),
		// and every attempt must leave its own message on that field.
		fill(FIELDS, "100", "", "3000", "6000", "1000", "1200", "300", "800");
		page.findViewById(R.id.submit).performClick();
		assertEquals("Toner value should not left blank", field(R.id.ettoner).getError());

		fill(FIELDS, "100", "2500", "3000", "6000", "", "1200", "300", "800");
		page.findViewById(R.id.submit).performClick();
		assertEquals("Services value should not blank", field(R.id.etservice_charge).getError());

		fill(FIELDS, "100", "2500", "3000", "6000", "1000", "1200", "", "800");
		page.findViewById(R.id.submit).performClick();
		assertEquals("This field should not be left blank", field(R.id.etnongram).getError());
		// None of the three attempts may have started CompareActivity.
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void fieldsFollowTheirRules() {
		fill(new int[] { R.id.etcopy, R.id.etservice_charge, R.id.ettoner }, "120", "1600", "2500");
		// The copies a day are mirrored into the non-genuine copies field as soon as they are
		// typed.
		assertEquals("120", field(R.id.etnoncopy).getText().toString());
		// 1600 is over the 1500 cap, so the error shows on entry, with no submit needed.
		assertEquals("service/call not more than 1500/call", field(R.id.etservice_charge).getError());

		// Switching to the first model clears every input field.
		choose(0);
		for (int id : FIELDS) {
			assertEquals("", field(id).getText().toString());
		}
	}
}
