package in.co.rennetra.simitri.tab;

import android.app.Activity;

public abstract class TabHostProvider {
    /**
     * Activity from the constructor, open to subclasses and other callers.
     */
    public Activity context;

    public TabHostProvider(Activity context){
        this.context = context;
    }

    /**
     * Subclasses decide which TabView to return for the given tag.
     */
    public abstract TabView getTabHost(String tag);
}
