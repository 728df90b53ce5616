package in.co.rennetra.simitri;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
