package in.co.rennetra.simitri.calculations;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculationsGenuineTest {

	private final CalculationsGenuine calc = new CalculationsGenuine();

	@Test
	public void genuineSum() {
		// Over a life of 300000: 15 toners x 2500, 3 developers x 3000, 6 drums x 6000,
		// 30 service calls x 1000, and spares at 20% of the first three.
		assertEquals(37500, calc.getTonerRevenue(20000, 300000, 2500), 0);
		assertEquals(9000, calc.getDeveloperRevenue(100000, 300000, 3000), 0);
		assertEquals(36000, calc.getdrumRevenue(50000, 300000, 6000), 0);
		assertEquals(30000, calc.getServiceCallRevenue(10000, 300000, 1000), 0);
		assertEquals(16500, calc.getSpareParts(37500, 9000, 36000), 0);
		assertEquals(0.43f, calc.getCPC(300000), 1e-6);
	}

	@Test
	public void nonGenuineSum() {
		// 20000 copies over 400 g, 40% of that with 300 g a unit: 6000 copies, so 50 toners
		// x 1200; developer and drum at half their life: 6 x 3000 and 12 x 2000; service at 44%
		// of its interval: 300000 / 4400 calls x 800. No spares are added here.
		assertEquals(60000, calc.getNonTonerRevenue(20000, 300000, 400, 1200, 300), 0);
		assertEquals(18000, calc.getNonDeveloperRevenue(100000, 300000, 3000), 0);
		assertEquals(24000, calc.getNondrumRevenue(50000, 300000, 2000), 0);
		assertEquals(54545.45f, calc.getNonServiceCallRevenue(10000, 300000, 800), 0.01);
		assertEquals(156545.45f / 300000, calc.getNonCPC(300000), 1e-6);
	}
}
