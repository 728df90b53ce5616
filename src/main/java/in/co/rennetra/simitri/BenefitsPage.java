/*
 * Shows the benefits layout as tab 1 of the shared tab bar and makes sure a machine model has been
 * chosen. If no model position is stored in the "model_prefs" preferences, a dialog that cannot be
 * cancelled offers a spinner of model labels from DataSource. Each spinner selection is written
 * straight back to preferences. Ok then opens CPCMainPage. Two View-taking methods open the
 * disclaimer and order screens.
 */
package in.co.rennetra.simitri;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import in.co.rennetra.simitri.database.DataSource;
import in.co.rennetra.simitri.tab.TabHostProvider;
import in.co.rennetra.simitri.tab.TabView;

import java.util.List;

public class BenefitsPage extends Activity {

	

	private TabHostProvider tabProvider;
	private TabView tabView;
	
	DataSource dataSource;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set, so this has to come before
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        dataSource = new DataSource(getApplicationContext());
        
		tabProvider = new TabbarView(this);

		tabView = tabProvider.getTabHost("main");
		tabView.setCurrentView(R.layout.benewfits_new);
		// The argument picks the highlighted tab; CPCMainPage passes 0 for the same tab bar.
		setContentView(tabView.render(1));

		Log.e(getCallingPackage(), "out AlertBox "
				+ getSelectedModel());
		
			// getSelectedModel returns -1 only when the key was never written, so the dialog
			// appears just until a model position has been saved once.
			if (getSelectedModel() == -1) {
				
				Log.e(getCallingPackage(), "into AlertBox "
						+ getSelectedModel());

				AlertDialog.Builder Dialog = new AlertDialog.Builder(BenefitsPage.this);
				Dialog.setTitle("Select Model First");
				// The dialog cannot be cancelled, so the only way out is Ok. Ok opens CPCMainPage
				// and finishes this screen.
				Dialog.setCancelable(false);
				

				LayoutInflater inflater = (LayoutInflater) this
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// The inflated layout has no parent because the dialog supplies its own container;
				// the spinner is looked up on this view, not on the activity.
				final View dialogView = inflater.inflate(R.layout.option, null);
				Dialog.setView(dialogView);

				Dialog.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {

								Intent i = new Intent(BenefitsPage.this, CPCMainPage.class);
								startActivity(i);

								finish();

							}
						});

				Dialog.show();

				final Spinner modelSpinner = (Spinner) dialogView
						.findViewById(R.id.viewSpin);
				
				loadSpinnerData(modelSpinner);

				modelSpinner
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

							@Override
							public void onItemSelected(AdapterView<?> parent,
									View arg1, int arg2, long arg3) {

								// The stored value is the zero-based position in the label list,
								// not the label itself, so both screens must load labels in the
								// same order. A spinner reports its initial item once its adapter
								// is laid out, so position 0 is usually saved even if the user
								// never touches it.
								setModelPrefs(modelSpinner
										.getSelectedItemPosition());

							}

							@Override
							public void onNothingSelected(AdapterView<?> arg0) {

							}
						});

			}

		}
        
    
    public int getSelectedModel() {
		// CPCMainPage reads the same file and key.
		SharedPreferences model_pref = getSharedPreferences("model_prefs",
				Context.MODE_MULTI_PROCESS);
		return (model_pref.getInt("model_name", -1));
	}

    private void loadSpinnerData(Spinner modelName) {
		
		// Replaces the DataSource made in onCreate with a new instance.
		dataSource = new DataSource(getApplicationContext());

		// Spinner Drop down elements
		List<String> lables = dataSource.getAllLabels();

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
				BenefitsPage.this, android.R.layout.simple_spinner_item, lables);

		// Drop down layout style
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		modelName.setAdapter(dataAdapter);
	}

    /**
     * commit writes synchronously, so the value is on disk before Ok starts CPCMainPage and it
     * reads the same key.
     */
    public void setModelPrefs(int modelPosition) {

		SharedPreferences model_pref = getSharedPreferences("model_prefs",
				Context.MODE_MULTI_PROCESS);

		SharedPreferences.Editor editor = model_pref.edit();
		editor.putInt("model_name", modelPosition);
		editor.commit();
	}

    
    
    /**
     * Takes a View so it can serve as a click handler; the view itself is ignored.
     */
    public void disclaimer(View V)
    {
    	Intent disclaimerIntent = new Intent(BenefitsPage.this, Disclaimer.class);
        startActivity(disclaimerIntent);
    }
    
    
    /**
     * Like disclaimer, ignores the clicked view and only starts OrderPage on top of this screen.
     */
    public void order(View V)
    {
    	Intent orderIntent = new Intent(BenefitsPage.this, OrderPage.class);
        startActivity(orderIntent);
    }

}
