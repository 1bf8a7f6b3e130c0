/*
 * Observer that turns one emitted User into a success callback and any failure into a readable
 * message. It inherits from OneshotObserver. onError chooses the message from the RetrofitError
 * kind, and for HTTP 400 responses it reads the message from the error body. It then falls back to
 * a generic text when nothing usable came out. Both callbacks are optional, and each one is
 * skipped when null.
 */
package tw.alnonia.ai.data.api.model;

import retrofit.RetrofitError;

import rx.functions.Action1;
import rx.functions.Action2;

import tw.alnonia.ai.data.api.auth.User;
import tw.alnonia.ai.data.rx.OneshotObserver;
import tw.alnonia.ai.util.Strings;

public class UserObserver extends OneshotObserver {
    private Action1<User> onSuccess;
    private Action2<String, Throwable> onError;

    public UserObserver(Action1<User> onSuccess, Action2<String, Throwable> onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    public void notifySuccess(User user) {
        if (onSuccess != null) {
            onSuccess.call(user);
        }
    }

    @Override
    public void onNext(Object user) {
        notifySuccess((User)user);
    }

    @Override
    public void onError(Throwable e) {
        // Stays null for non-Retrofit errors, for HTTP statuses other than 400, and for CONVERSION
        // and UNEXPECTED failures. The fallback below then supplies the generic text.
        String error = null;
        if (e instanceof RetrofitError) {
            RetrofitError.Kind kind = ((RetrofitError) e).getKind();
            switch (kind) {
                case NETWORK:
                    error = "Network is unstable. Please try again later.";
                    break;
                case HTTP:
                    if (((RetrofitError) e).getResponse().getStatus() == 400) {
                        // For example, a 400 whose body has a "message" member uses that text. If
                        // reading the body fails, the exception is swallowed, error stays null and
                        // the generic message is used.
                        try {
                            error = ((RedemptionError) ((RetrofitError) e).getBodyAs(RedemptionError.class)).message;
                        } catch (Exception ex) {
                            // intentionally do nothing here
                        }
                    }
                    break;
                case CONVERSION:
                case UNEXPECTED:
                default: break;
            }
        }

        if (Strings.isBlank(error)) {
            error = "Oops! There is something wrong.";
        }

        // Passes the chosen message along with the original throwable, so callers can still
        // inspect the cause.
        if (onError != null) {
            onError.call(error, e);
        }
    }
}
