/*
 * Runtime-retained injection qualifier marking a binding tagged as a Bluetooth address.
 */
package tw.alnonia.ai.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface BluetoothAddr {
}
