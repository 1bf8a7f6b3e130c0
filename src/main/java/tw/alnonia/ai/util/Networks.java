package tw.alnonia.ai.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The state of the active network, read from the {@link ConnectivityManager}.
 */
public final class Networks {
    private static volatile NetworkStateEvent lastState;

    private Networks() {
    }

    /**
     * Reads the state now and keeps it as the cached one.
     */
    public static NetworkStateEvent readNetworkState(ConnectivityManager connectivityManager) {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        NetworkStateEvent state = new NetworkStateEvent(info != null && info.isConnected());
        lastState = state;
        return state;
    }

    /**
     * The state last read (the connectivity receiver reads it on every change), or a fresh read
     * when none has been read yet.
     */
    public static NetworkStateEvent getCachedNetworkState(ConnectivityManager connectivityManager) {
        NetworkStateEvent state = lastState;
        return state != null ? state : readNetworkState(connectivityManager);
    }

    /**
     * Posted sticky on the event bus whenever connectivity changes.
     */
    public static class NetworkStateEvent {
        public final boolean activeConnected;

        public NetworkStateEvent(boolean activeConnected) {
            this.activeConnected = activeConnected;
        }
    }
}
