package in.co.rennetra.simitri.tab;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A page's layout above a bar of tabs. Each tab's icon is tagged with the tab's tag.
 */
public class TabView {

	private Activity context;
	private List<Tab> tabs = new ArrayList<Tab>();
	private int currentView;

	public TabView(Activity context) {
		this.context = context;
	}

	public void addTab(Tab tab) {
		tabs.add(tab);
	}

	public void setCurrentView(int layout) {
		currentView = layout;
	}

	/**
	 * The selected tab shows its selected icon; tapping any other tab starts that tab's intent.
	 */
	public View render(int selected) {
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(LayoutInflater.from(context).inflate(currentView, root, false),
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

		LinearLayout bar = new LinearLayout(context);
		for (int i = 0; i < tabs.size(); i++) {
			final Tab tab = tabs.get(i);
			ImageView icon = new ImageView(context);
			icon.setTag(tab.tag);
			if (i == selected) {
				icon.setImageResource(tab.iconSelected);
			} else {
				icon.setImageResource(tab.icon);
				icon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						tab.context.startActivity(tab.intent);
					}
				});
			}
			bar.addView(icon, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		root.addView(bar);
		return root;
	}
}
