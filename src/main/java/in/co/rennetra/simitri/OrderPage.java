/*
 * Reuses EnviromentPage's onCreate, changing only its layout and tab index.
 */
package in.co.rennetra.simitri;

/**
 * Order tab screen.
 */
public class OrderPage extends EnviromentPage {

	public OrderPage() {
		layout = R.layout.order;
		tabIndex = 3;
	}
}
