package tw.alnonia.ai.data.api.model;

import tw.alnonia.ai.util.Gsons;

/**
 * How the login screen opens: straight to the form, or (after the splash, when logged in) to the
 * notification center. Saved with the Flow history through Gson.
 */
public class LoginControl {
    public final boolean showLoginForm;
    public final boolean showNotificationCenter;

    public LoginControl(boolean showLoginForm, boolean showNotificationCenter) {
        this.showLoginForm = showLoginForm;
        this.showNotificationCenter = showNotificationCenter;
    }

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
