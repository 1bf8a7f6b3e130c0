package tw.alnonia.ai.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifies the preference that remembers whether the test-drive introduction was shown.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IntroTestDrive {
}
