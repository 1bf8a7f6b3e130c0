/*
 * Lets the receiver be injected from a graph that extends AutoModule's bindings.
 */
package tw.alnonia.ai.io;

import tw.alnonia.ai.AutoModule;

@dagger.Module(injects = BluetoothStateReceiver.class, addsTo = AutoModule.class)
class BluetoothStateReceiver$Module {

}
