/*
 * Computes cost per copy for a machine, once for genuine consumables and once for non-genuine
 * ones. Each component method works out units as total machine life divided by that part's life,
 * multiplies by the unit price, and stores the result in a field. getCPC and getNonCPC only add up
 * those stored fields and divide by total life, so the component methods must be called first or
 * their terms stay 0. The non-genuine versions give parts a shorter life, so more units are
 * needed.
 */
package in.co.rennetra.simitri.calculations;

import android.util.Log;

public class CalculationsGenuine {
	
	float tonerRevenue,developerRevenue,drumRevenue,servicecallRevenue,sparePartsRevenue,CPC,
	nontonerRevenue,nondeveloperRevenue,nondrumRevenue,nonservicecallRevenue,nonsparePartsRevenue,nonCPC;
	
	public CalculationsGenuine()
	{
		tonerRevenue =0; developerRevenue =0; drumRevenue=0; servicecallRevenue=0; sparePartsRevenue=0; CPC=0; // For Genuine.
		
		nontonerRevenue=0;nondeveloperRevenue=0;nondrumRevenue=0;nonservicecallRevenue=0;nonsparePartsRevenue=0;nonCPC=0;//for non Genuine.
		
	}
	//Public methods used to calculate genuine revenue using some formulae;
	public float getTonerRevenue(float _tonerLife,float _totalLife,float priceperunit)
	{	
		// Example: toner life 10000, total life 100000 and price 500 give 10 units and a revenue
		// of 5000. A life of 0 gives Infinity, not an exception, because this is float division.
		float units = _totalLife / _tonerLife;//no of units needed
		Log.e("toner unit","Toner unit "+units);
		tonerRevenue = units * priceperunit;// Revenue of toner Per List Price
		return tonerRevenue;
	}
	
	public float getDeveloperRevenue(float _developerLife,float _totalLife,float priceperunit)
	{
		float units = _totalLife / _developerLife;
		developerRevenue = units * priceperunit;
		return developerRevenue;
	}
	public float getdrumRevenue(float _drumLife,float _totalLife,float priceperunit)
	{
		float units = _totalLife / _drumLife;
		drumRevenue = units * priceperunit;
		return drumRevenue;
	}
	public float getServiceCallRevenue(float _suggSerive,float _totalLife,float priceperunit)
	{
		float units =_totalLife / _suggSerive;
		servicecallRevenue = units * priceperunit;
		return servicecallRevenue;
	}
	public float getSpareParts(float tonerRevenue,float developerRevenue,float drumRevenue)
	{
		// Uses the arguments, not the fields of the same names, and takes 20 percent of their sum:
		// 100 + 50 + 30 = 180 gives 36.
		sparePartsRevenue = ((tonerRevenue + developerRevenue + drumRevenue)*20)/100;
		return sparePartsRevenue;
	}
	public float getCPC(float _totalLife)
	{
		// Reads the stored fields, so getSpareParts has to run before this for the spare parts
		// term to count.
		CPC = (tonerRevenue + developerRevenue + drumRevenue +servicecallRevenue + sparePartsRevenue)/_totalLife;
		return CPC;
	}
	
	//Public methods used to calculate NON-genuine revenue using some another formulae;
	public float getNonTonerRevenue(float _tonerLife,float _totalLife,float _tonergram, float priceperunit, int customgram)
	{
		// Example: toner life 20000 and 500 grams give 40 copies per gram. At 40 percent that is
		// 16, and 300 custom grams give 4800 copies per unit, so a total life of 96000 needs 20
		// units.
		float pergramcopy = _tonerLife/_tonergram;
		float units = (40*pergramcopy/100)*customgram;
		float noofunits = _totalLife / units;
		nontonerRevenue = noofunits * priceperunit;
		return nontonerRevenue;
	}
	
	public float getNonDeveloperRevenue(float _developerLife,float _totalLife,float priceperunit)
	{
		// Non-genuine developer and drum last half as long, so a life of 60000 counts as 30000.
		float develperLife = _developerLife/2;
		float units = _totalLife / develperLife;
		nondeveloperRevenue= units * priceperunit;
		return nondeveloperRevenue;
	}
	
	public float getNondrumRevenue(float _drumLife,float _totalLife,float priceperunit)
	{
		float drumLife = _drumLife / 2;
		float noofunits = _totalLife / drumLife;
		nondrumRevenue = noofunits * priceperunit;
		return nondrumRevenue;
	}
	public float getNonServiceCallRevenue(float _suggService,float _totalLife,float priceperunit)
	{
		// A service interval of 10000 counts as 4400, which gives more calls over the same total
		// life.
		float unitofservice = (float) (_suggService *0.44);
		float units =_totalLife / unitofservice;
		nonservicecallRevenue = units * priceperunit;
		return nonservicecallRevenue;
	}
	public float getNonSpareParts()
	{
		return nonsparePartsRevenue;
	}
	public float getNonCPC(float _totalLife)
	{
		nonCPC= (nontonerRevenue + nondeveloperRevenue + nondrumRevenue +nonservicecallRevenue + nonsparePartsRevenue)/_totalLife;
		return nonCPC;
	}
	

}
