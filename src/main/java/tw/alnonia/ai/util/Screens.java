package tw.alnonia.ai.util;

import android.view.WindowManager;

import tw.alnonia.ai.ui.MainActivity;

/**
 * Sets up the activity's window for the screen that is shown.
 */
public class Screens {

    private Screens() {
    }

    /**
     * The splash and the login form use the whole screen.
     */
    public static void prepare(MainActivity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Screens with a toolbar show the status bar again.
     */
    public static void configure(MainActivity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
