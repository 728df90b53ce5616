/*
 * Works out a cost per copy for genuine consumables and for non-recommended ones for one machine
 * model, then passes both to CompareActivity. onCreate builds tab 0, binds the input fields, fills
 * the model spinner from DataSource labels and preselects the stored model. Submit checks the
 * required fields in a fixed order. It then runs getData, which loads the model's life and
 * suggestion figures into static fields. Next it parses the prices and calls
 * doCalculationsforGenuine followed by doCalCulationsNon. getData must come first, and the genuine
 * calculation must run before the non-recommended one, because that one reuses the spare-parts
 * figure.
 */
package in.co.rennetra.simitri;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import in.co.rennetra.simitri.calculations.CalculationsGenuine;
import in.co.rennetra.simitri.database.DataSource;
import in.co.rennetra.simitri.tab.TabHostProvider;
import in.co.rennetra.simitri.tab.TabView;

import java.util.ArrayList;
import java.util.List;

public class CPCMainPage extends Activity implements View.OnClickListener {

	private TabHostProvider tabProvider;
	private TabView tabView;

	LinearLayout rootLayout;
	Spinner modelName;
	EditText copy, noncopy, nongram;
	EditText services, nonservices, toner, developer, drum;
	EditText nontoner;
	Button submit;
	TextView finalRevenueTextView;

	static int toneunits, developerUnits, drumUnits;
	ArrayList<String> mList;
	DataSource dataSource;
	Cursor cursor, model_name_cursor;

	/**
	 * Written only by getData and read by both calculation methods. Being static, they keep the
	 * last loaded model's figures across submits and across instances of this activity.
	 */
	static float _tonerLife, _developerLife, _drumLife, _totalLife,
			_suggToner, _suggDeveloper, _suggdrum, _suggService,_tonerGram;

	/**
	 * spareparts is set as a side effect of doCalculationsforGenuine and then scaled by
	 * doCalCulationsNon, which ties the two calls to that order.
	 */
	static float spareparts = 0, genuine_cpc = 0, nonrecommended_cpc = 0;
	static int copyperprice = 0, service_charge_genuine = 0,
			serice_charge_non = 0;
	static float gram = 0;
	static int toner_price = 0, developer_price = 0, drum_price = 0,
			non_toner_price = 0, non_drum_price = 0, non_service_charge = 0;

	static String model;
	

	CalculationsGenuine calc;

	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		tabProvider = new TabbarView(this);

		tabView = tabProvider.getTabHost("main");
		tabView.setCurrentView(R.layout.cmc_login_page);
		setContentView(tabView.render(0));

		findViewByIds();

		mList = new ArrayList<String>();
		calc = new CalculationsGenuine();

		dataSource = new DataSource(getApplicationContext());
		loadSpinnerData();

		try {
			// Applies the zero-based model position saved by BenefitsPage to this spinner.
			modelName.setSelection(getSelectedModel());
		} catch (Exception e) {
			e.printStackTrace();
		}

		submit.setOnClickListener(this);

		copy.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {

				// Keeps the disabled non-recommended copy field equal to the genuine one, so the
				// user types copies per day only once.
				noncopy.setText(copy.getText().toString());

				if (copy.getText().toString().length() > 0) {
					int copie = Integer.parseInt(copy.getText().toString());
				}

			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});

		services.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				// -1 stands for an empty field, so clearing the box never shows the limit error;
				// for example "1600" is over 1500 and gets the error, while "1500" does not.
				int f = -1;

				if (services.getText().toString().length() > 0) {
					f = Integer.parseInt(services.getText().toString());
				}

				if (f > 1500) {
					services.setError("service/call not more than 1500/call");
				}

			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});

		nonservices.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				int f = -1;

				if (nonservices.getText().toString().length() > 0) {
					f = Integer.parseInt(nonservices.getText().toString());
				}

				if (f > 1500) {
					nonservices.setError("service/call not more than 1500/call");
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		modelName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

				// Clears every input when the model changes, so prices typed for one model are
				// never submitted for another. This also runs for the selection made during
				// onCreate.
				nonservices.setText("");
				copy.setText("");
				noncopy.setText("");
				services.setText("");
				toner.setText("");
				nongram.setText("");
				nontoner.setText("");
				developer.setText("");
				drum.setText("");

			}
		});

	}

	private void loadSpinnerData() {
		dataSource = new DataSource(getApplicationContext());

		List<String> lables = dataSource.getAllLabels();

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
				CPCMainPage.this, android.R.layout.simple_spinner_item, lables);

		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		modelName.setAdapter(dataAdapter);
	}

	private void findViewByIds() {

		rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
		modelName = (Spinner) findViewById(R.id.modelName);
		copy = (EditText) findViewById(R.id.etcopy);
		noncopy = (EditText) findViewById(R.id.etnoncopy);
		// Disabled because its text comes only from the copy field's watcher.
		noncopy.setEnabled(false);
		services = (EditText) findViewById(R.id.etservice_charge);
		nonservices = (EditText) findViewById(R.id.etnonservice_charge);
		nongram = (EditText) findViewById(R.id.etnongram);
		drum = (EditText) findViewById(R.id.etdrum);
		developer = (EditText) findViewById(R.id.etdeveloper);
		toner = (EditText) findViewById(R.id.ettoner);
		nontoner = (EditText) findViewById(R.id.etnontoner);
		submit = (Button) findViewById(R.id.submit);
	}

	@Override
	public void onClick(View view) {

		int id = view.getId();

		switch (id) {

		case R.id.submit:

			// One if-chain: the first blank field is flagged, and only its final else runs the
			// calculation.
			if (copy != null && copy.getText().toString().length() <= 0) {
				copy.requestFocus();
				copy.setError("copy/day should not be left blank");
			} else if (services != null
					&& services.getText().toString().length() <= 0) {
				services.requestFocus();
				services.setError("Services value should not blank");
			} else if (toner != null && toner.getText().toString().length() <= 0) {
				toner.requestFocus();
				toner.setError("Toner value should not left blank");
			} else if (developer != null
					&& developer.getText().toString().length() <= 0) {
				developer.requestFocus();
				developer.setError("Developer value should not left blank");
			} else if (drum != null && drum.getText().toString().length() <= 0) {
				drum.requestFocus();
				drum.setError("Drum value should not left blank");
			} else if (nontoner != null
					&& nontoner.getText().toString().length() <= 0) {
				nontoner.requestFocus();
				nontoner.setError("This field should not be left blank");
			} else if (nongram != null
					&& nongram.getText().toString().length() <= 0) {
				nongram.requestFocus();
				nongram.setError("This field should not be left blank");
			} else if (nonservices != null
					&& nonservices.getText().toString().length() <= 0) {
				nonservices.requestFocus();
				nonservices.setError("This field should not be left blank");
			}

			else {

				// The progress dialog cannot be cancelled, so each path after this point has to
				// reach onServiceFinished to dismiss it.
				onServiceStarted();

				try {
					// A failure while loading model data ends the submit, so no cost is worked out
					// from the previous values.
					getData(modelName.getSelectedItem().toString());
					

				} catch (Exception e) {
					onServiceFinished();
					break;
				}

				if (toner != null && toner.getText().toString().length() > 0) {
					toner_price = Integer.parseInt(toner.getText().toString());
				}
				if (developer != null
						&& developer.getText().toString().length() > 0) {
					developer_price = Integer.parseInt(developer.getText()
							.toString());
				}

				if (drum != null && drum.getText().toString().length() > 0) {
					drum_price = Integer.parseInt(drum.getText().toString());
				}

				if (services != null
						&& services.getText().toString().length() > 0) {
					service_charge_genuine = Integer.parseInt(services
							.getText().toString());
				}
				try {
					// Any exception from the calculation is swallowed, and genuine_cpc then keeps
					// whatever value it already held.
					genuine_cpc = doCalculationsforGenuine(toner_price,
							developer_price, drum_price,
							service_charge_genuine);
				} catch (Exception e1) {

				}

				Log.e(getLocalClassName(), "genuine cpc " + genuine_cpc);

				// non calculation

				if (nontoner != null
						&& nontoner.getText().toString().length() > 0) {
					non_toner_price = Integer.parseInt(nontoner.getText()
							.toString());
				}

				// The non-recommended drum price is a third of the genuine drum price, with a
				// floor of 1500, using integer division. For example, 3000 gives 1000, so 1500 is
				// used; 6000 gives 2000; 4600 gives 1533.
				if (drum_price / 3 < 1500) {
					non_drum_price = 1500;
				} else {
					non_drum_price = drum_price / 3;
				}

				if (nonservices != null
						&& nonservices.getText().toString().length() > 0) {
					non_service_charge = Integer.parseInt(nonservices.getText()
							.toString());
				}

				// The non-recommended developer cost reuses the genuine developer price, and the
				// toner grams per cartridge come from the model data loaded by getData.
				nonrecommended_cpc = doCalCulationsNon(non_toner_price,
						non_drum_price, developer_price, _tonerGram
						, non_service_charge);
				
				

				Log.e(getLocalClassName(), "non genuine cpc "
						+ nonrecommended_cpc);

				try {
					onServiceFinished();
					// The dialog is dismissed before the extras are built, so a bad copies value
					// only stops CompareActivity from starting and leaves no dialog open.
					Intent result = new Intent(CPCMainPage.this,
							CompareActivity.class);
					result.putExtra("genuinecpc", genuine_cpc);
					result.putExtra("noncpc", nonrecommended_cpc);
					result.putExtra("copy",
							Integer.parseInt(copy.getText().toString()));
					result.putExtra("total_life", _totalLife);

					startActivity(result);
				} catch (NumberFormatException numberFormatException) {
					numberFormatException.printStackTrace();
				}

			}
			break;

		}

	}

	/**
	 * Reads the model's row into the static figures, parsing each stored string as a float; for
	 * example "120000" in life_of_machine becomes 120000.0. Every pass of the loop reads the
	 * cursor's current row, which is the first. A parse failure or other exception here propagates
	 * to the catch in onClick, which dismisses the progress dialog and ends the submit.
	 */
	private void getData(String ModelName) {
		dataSource.open();
		cursor = dataSource.getPriceByModel(ModelName);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			int rowCount = cursor.getCount();

			for (int i = 0; i < rowCount; i++) {

				model = cursor.getString(cursor.getColumnIndex("model_name"));
				_tonerLife = Float.parseFloat(cursor.getString(cursor
						.getColumnIndex("life_toner")));
				_developerLife = Float.parseFloat(cursor.getString(cursor
						.getColumnIndex("life_devloper")));
				_drumLife = Float.parseFloat(cursor.getString(cursor
						.getColumnIndex("life_drum")));
				_tonerGram = Float.parseFloat(cursor.getString(cursor
						.getColumnIndex("life_T_gramQty")));
				_totalLife = Float.parseFloat(cursor.getString(cursor
						.getColumnIndex("life_of_machine")));
				_suggToner = Float.parseFloat(cursor.getString(cursor
						.getColumnIndex("suggToner")));

				_suggDeveloper = Float.parseFloat(cursor.getString(cursor
						.getColumnIndex("suggDeveloper")));
				_suggdrum = Float.parseFloat(cursor.getString(cursor
						.getColumnIndex("suggdrum")));
				_suggService = Float.parseFloat(cursor.getString(cursor
						.getColumnIndex("suggService")));

				

			}
		}
		cursor.close();
		dataSource.close();
	}

	/**
	 * Turns each part into a revenue over the machine's life, adds spare parts, and divides by
	 * total life. For example, toner 1000, developer 500, drum 800 and service 1200 with spare
	 * parts 300 give 3800 / 100000 = 0.038. A total life of 0 gives Infinity or NaN rather than an
	 * exception.
	 */
	public float doCalculationsforGenuine(int toner_price,
			int developer_price, int drum_price, int service_price_genuinr) {

		float tonerRevenue = calc.getTonerRevenue(_suggToner, _totalLife, toner_price);
		Log.e("Toner Life Revenue", "Toner revenue is " + tonerRevenue);

		float developerRevenue = calc.getDeveloperRevenue(_suggDeveloper, _totalLife,
				developer_price);
		Log.e("Developer Life Revenue", "debvelopr revenue is " + developerRevenue);

		float drumRevenue = calc.getdrumRevenue(_suggdrum, _totalLife, drum_price);
		Log.e("Drum Life Revenue", "drum revenue is " + drumRevenue);

		float serviceRevenue = calc.getServiceCallRevenue(_suggService, _totalLife,
				service_price_genuinr);
		Log.e("Service call Revenue", "Service revenue is " + serviceRevenue);

		spareparts = calc.getSpareParts(tonerRevenue, developerRevenue, drumRevenue);
		Log.e("spare parts  Revenue", "Spare revenue is " + spareparts);

		float CPC = (tonerRevenue + developerRevenue + drumRevenue + serviceRevenue
				+ spareparts) / _totalLife;

		Log.e("CPC", "CPC is " + CPC);
		return CPC;

	}

	
	public float doCalCulationsNon(int toner_price_non, int drum_price_non,
			int developer_price, float gram, int service_charge_non) {

		// The last argument is read straight from the nongram field, which the submit checks have
		// already required to be non-empty.
		float tonerRevenue = calc.getNonTonerRevenue(_suggToner, _totalLife, gram,
				toner_price_non,Integer.parseInt(nongram.getText().toString()));
		Log.e("Non Toner Life Revenue", "Non Toner revenue is " + tonerRevenue);

		// Unlike the genuine path, developer and drum costs here use the model's life figures
		// instead of the suggested counts.
		float developerRevenue = calc.getNonDeveloperRevenue(_developerLife, _totalLife,
				developer_price);
		Log.e("Non Developer Life Revenue", "Non debvelopr revenue is " + developerRevenue);

		float drumRevenue = calc.getNondrumRevenue(_drumLife, _totalLife, drum_price_non);
		Log.e("Non Drum Life Revenue", "Non drum revenue is " + drumRevenue);

		float serviceRevenue = calc.getNonServiceCallRevenue(_suggService, _totalLife,
				service_charge_non);
		Log.e("Non Service call Revenue", "Non Service revenue is " + serviceRevenue);

		// Non-recommended spare parts cost one and a half times the genuine figure; for example,
		// 300 becomes 450.
		float sparePartsRevenue = (float) (spareparts * 1.5);
		Log.e("Non spare parts  Revenue", "NOnSpare revenue is " + sparePartsRevenue);

		float nonCPC = (tonerRevenue + developerRevenue + drumRevenue + serviceRevenue
				+ sparePartsRevenue) / _totalLife;

		Log.e(getLocalClassName(), "Non Recommended CPC " + nonCPC);
		return nonCPC;

	}

	public static String roundToTwoDecimals(float paramFloat) {
		// The format ends with the platform line separator, so 0.0381 becomes "0.04" followed by a
		// newline.
		return String.format("%.2f%n", paramFloat);
	}

	/**
	 * Uses the same preferences file and key that BenefitsPage writes, and returns -1 when nothing
	 * is stored.
	 */
	public int getSelectedModel() {
		SharedPreferences model_pref = getSharedPreferences("model_prefs", Context.MODE_MULTI_PROCESS);
		return (model_pref.getInt("model_name", -1));
	}

	private void onServiceStarted() {
		// Also turns on the indeterminate progress indicator alongside the modal dialog;
		// onServiceFinished turns both off.
		setProgressBarIndeterminateVisibility(true);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Data uploaded to server");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	private void onServiceFinished() {
		setProgressBarIndeterminateVisibility(false);
		// progressDialog is created only in onServiceStarted, so that must run before this.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

}
