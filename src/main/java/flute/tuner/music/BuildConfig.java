package flute.tuner.music;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
