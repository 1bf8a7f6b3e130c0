/*
 * Configures RetryWithDelay with 3 and 1000, and makes shouldRetry true only for Retrofit failures
 * of kind NETWORK.
 */
package tw.alnonia.ai.util;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.RetrofitError;

import tw.alnonia.ai.data.rx.RetryWithDelay;

@Singleton
public class NetworkAccessRetry extends RetryWithDelay {

    @Inject
    public NetworkAccessRetry() {
        super(3, 1000);
    }

    @Override
    public boolean shouldRetry(Throwable throwable) {
        // HTTP, conversion and unexpected Retrofit errors give false, and so does any exception
        // that is not a RetrofitError.
        return throwable instanceof RetrofitError
                && RetrofitError.Kind.NETWORK == ((RetrofitError) throwable).getKind();
    }
}
