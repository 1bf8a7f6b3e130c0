/*
 * Runtime-retained qualifier annotation that tells apart injected values of one type.
 */
package tw.alnonia.ai.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface OcpLinkPrefix {
}
