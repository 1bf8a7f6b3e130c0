/*
 * Retrofit error hook that watches for HTTP 401 replies. When one arrives, it posts an
 * InvalidTokenEvent on the shared event bus so subscribers can react. It then hands back the same
 * RetrofitError it was given, so callers still see the failure.
 */
package tw.alnonia.ai.data;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

import timber.log.Timber;

import tw.alnonia.ai.util.EventBuses;

@Singleton
public class ApiErrorHandler implements ErrorHandler {
    @Inject
    public ApiErrorHandler() {
    }

    @Override
    public Throwable handleError(RetrofitError cause) {
        try {
            switch (cause.getKind()) {
                case HTTP:
                    final int status = cause.getResponse().getStatus();
                    switch (status) {
                        case 401:
                            Timber.d("401 Unauthorized Error!!!!");
                            EventBuses.getInstance().post(new InvalidTokenEvent());
                            break;
                    }
                    break;
            }
        } catch (Exception ignored) {
            // A missing response is not reported; the original error is returned as is
        }

        return cause;
    }

    /**
     * Carries no data; its type alone signals the 401.
     */
    public static class InvalidTokenEvent {
    }
}
