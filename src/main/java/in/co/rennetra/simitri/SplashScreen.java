package in.co.rennetra.simitri;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import in.co.rennetra.simitri.database.DataSource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;

/**
 * Splash screen that, when online, replaces the local model table with the server's list and then
 * opens BeforeLogin; a failed download keeps the old table and says so. Offline, it continues only
 * if a connection was seen earlier in this process.
 */
public class SplashScreen extends Activity {
	DataSource dataSource;
	/**
	 * Static, so it survives relaunches of this activity but resets to 0 when the process
	 * restarts. It is set to 1 only in the online branch.
	 */
	public static int internetCount =0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

  		// Opening the writable database here makes DBHelper create the file and price table before
  		// any query runs.
  		dataSource = new DataSource(getApplicationContext());
		dataSource.open();
		dataSource.close();
		setContentView(R.layout.splash);

    	// -1 is written on every launch, clearing any model chosen in an earlier session.
    	setModelPrefs(-1);
  		ConnectionDetector connectionDetector = new ConnectionDetector(
				SplashScreen.this);
    			
    	  if(connectionDetector.haveNetworkConnection()){
    	    	
    	    	internetCount =1;
    	    	try
    	    	{
	   			 new HttpAsyncTask().execute("http://models.example/API/getallmodels.php");
    	    	}
    	    	catch(Exception e)
    	    	{
    	    		e.printStackTrace();
    	    	}
    	    	
    	    	
    	    }
    	    else {
    	    	if(internetCount == 1)
    	    	 {
    	    	    		// A background thread waits 3 s so the splash stays visible, then
    	    	    		// moves on to BeforeLogin.
    	    	    		new Thread(new Runnable() {

    			    			
    			    			@Override
    			    			public void run() {
    			    				try {
    			    					Thread.sleep(3000);
    			    					Intent intent = new Intent(
    		    								SplashScreen.this,
    		    								BeforeLogin.class);
    		    			    		startActivity(intent);
    		    			    		overridePendingTransition(R.anim.slide_right_second,  R.anim.slide_right_first);
                                    SplashScreen.this.finish();
    		    			   
    			    				} catch (InterruptedException e) {
    			    					e.printStackTrace();
    			    				}
    			    			}
    			    		}).start();
    	    	}
    	    	else{
    	    		// No connection in this process yet: the app closes here.
    	    		Toast.makeText(SplashScreen.this, "First time internet required", Toast.LENGTH_LONG).show();
		    		finish();
    	    	}
    		
    	    	
    	    
    	    }
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Finishing in onStop keeps the splash out of the back stack once another screen covers
		// it.
		finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.slide_left_first, R.anim.slide_left_second);
	}
	/**
	 * Runs on the AsyncTask worker thread. It returns the raw response body, "Did not work!" when
	 * the entity has no stream, or "" when any step throws. The old rows are deleted in the
	 * transaction that inserts the new ones, so a failure keeps them.
	 */
	public String GET(String url) {
		InputStream inputStream = null;
		String result = "";
		try {

			dataSource.open();
			dataSource.beginTransaction();

			// create HttpClient
			HttpClient httpclient = new DefaultHttpClient();

			// make GET request to the given URL
			HttpResponse httpResponse = httpclient.execute(new HttpGet(url));

			// receive response as inputStream
			inputStream = httpResponse.getEntity().getContent();

			// convert inputstream to string
			if (inputStream != null) {
				result = convertInputStreamToString(inputStream);

				JSONArray json_arary = new JSONArray(result);
				dataSource.deleteAll();

				for (int i = 0; i < json_arary.length(); i++) {
					String Id = json_arary.getJSONObject(i)
							.getString("Modelid");
					String modelName = json_arary.getJSONObject(i).getString(
							"Modelname");
					String lifeToner = json_arary.getJSONObject(i).getString(
							"LifeToner");
					String lifeTGramQty = json_arary.getJSONObject(i)
							.getString("LifeTGramQty");
					String lifeDevloper = json_arary.getJSONObject(i)
							.getString("LifeDevloper");
					String lifeDrum = json_arary.getJSONObject(i).getString(
							"LifeDrum");
					String lifeofMachine = json_arary.getJSONObject(i)
							.getString("LifeofMachine");
					String suggToner = json_arary.getJSONObject(i).getString(
							"SuggToner");
					String suggDeveloper = json_arary.getJSONObject(i)
							.getString("SuggDeveloper");
					String SuggDrum = json_arary.getJSONObject(i).getString(
							"SuggDrum");
					String SuggService = json_arary.getJSONObject(i).getString(
							"SuggService");
					Log.d("Id............................",Id);
					Log.d("modelName............................",modelName);
					Log.d("lifeToner............................",lifeToner);
					Log.d("lifeTGramQty............................",lifeTGramQty);
					Log.d("lifeDevloper............................",lifeDevloper);
					Log.d("lifeDrum............................",lifeDrum);
					Log.d("lifeofMachine............................",lifeofMachine);
					Log.d("suggToner............................",suggToner);
					Log.d("suggdeveloper............................",suggDeveloper);
					Log.d("suggDrum............................",SuggDrum);
					Log.d("suggService............................",SuggService);
					// getString throws on a missing key, which ends the loop and rolls back the
					// transaction. Every element needs all eleven keys.
					dataSource.insert(Id, modelName, lifeToner, lifeTGramQty,
							lifeDevloper, lifeDrum, lifeofMachine, suggToner,
							suggDeveloper, SuggDrum, SuggService);

				}
				dataSource.setTransactionSuccessful();
			} else
				result = "Did not work!";

		} catch (Exception e) {
			Log.d("InputStream", e.getLocalizedMessage());
			result = "";
		} finally {
			dataSource.endTransaction();
			dataSource.close();
		}

		return result;
	}

	/**
	 * Joins lines without separators, so line breaks in the body are dropped. Bytes are decoded
	 * with the platform default charset.
	 */
	private static String convertInputStreamToString(InputStream inputStream)
			throws IOException {
		BufferedReader bufferedReader = new BufferedReader(
				new InputStreamReader(inputStream));
		String line = "";
		String result = "";
		while ((line = bufferedReader.readLine()) != null)
			result += line;

		inputStream.close();
		return result;
	}

	private class HttpAsyncTask extends AsyncTask<String, Void, String> {
		private final ProgressDialog progressDialog = new ProgressDialog(
				SplashScreen.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... urls) {

			return GET(urls[0]);
		}

		// onPostExecute opens BeforeLogin once the models are loaded.
		@Override
		protected void onPostExecute(String result) {

			// GET never returns null, so this log call always gets a string.
			Log.d("json_result", result);
			// Runs on the UI thread. After a failure, GET returned "" and the old models are kept.
			if (result.length() == 0) {
				Toast.makeText(SplashScreen.this, "Models could not be loaded", Toast.LENGTH_LONG).show();
			}
			Intent newView = new Intent(SplashScreen.this, BeforeLogin.class);
			startActivity(newView);
			SplashScreen.this.finish();
		}
	}
	
	/**
	 * commit() writes synchronously, so the value is stored before this returns.
	 */
	public void setModelPrefs(int modelPosition) {
		SharedPreferences getPrefs = getSharedPreferences("model_prefs", Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor prefsEditor = getPrefs.edit();
		prefsEditor.putInt("model_name", modelPosition);
		prefsEditor.commit();
		
		
			
	}

}
