/*
 * Empty class whose private constructor blocks creating instances from outside.
 */
package tw.alnonia.ai.data.api.auth;

public final class UserState {

    private UserState() {
    }

}
