/*
 * Runtime-retained injection qualifier selecting the app-version IntPreference binding.
 */
package tw.alnonia.ai.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface AppVersion {
}
