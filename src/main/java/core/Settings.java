package core;

/**
 * Player settings and progress, shared by every screen. LoadingScreen reads them from the
 * libGDX preferences; SettingsScreen and LevelScreen write them back.
 */
public final class Settings {
    // dead zone of the sticks: a touch counts only once dragged
    public static boolean blindZone = false;
    // 16:9 letter-box instead of the native aspect
    public static boolean aspectRatio = false;
    public static float screenScale = 1f;
    // -1 means no chapter has been passed yet
    public static int lastPassed = -1;
    public static boolean gameComplete = false;
    public static float musicVolume = 1f;
    public static float soundVolume = 1f;
}
