/*
 * Declares a javax.inject qualifier, kept at runtime, that separates injected bindings sharing one
 * type.
 */
package tw.alnonia.ai.data.api.auth;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface UserToken {
}
