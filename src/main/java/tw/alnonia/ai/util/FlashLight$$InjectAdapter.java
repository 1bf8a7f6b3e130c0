/*
 * Supplies FlashLight to a Dagger object graph. attach requests the CameraManager binding by key,
 * getDependencies reports it to the linker, and get or newInstance constructs FlashLight from it.
 * attach must run first.
 */
package tw.alnonia.ai.util;

import android.hardware.camera2.CameraManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FlashLight$$InjectAdapter extends Binding<FlashLight> implements Provider<FlashLight> {
  private Binding<CameraManager> cameraManagerBinding;

  public FlashLight$$InjectAdapter() {
    // The third argument marks the binding as a singleton, which matches the @Singleton on
    // FlashLight.
    super("tw.alnonia.ai.util.FlashLight", "members/tw.alnonia.ai.util.FlashLight", true, FlashLight.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    cameraManagerBinding = (Binding<CameraManager>) linker.requestBinding("android.hardware.camera2.CameraManager", FlashLight.class, getClass().getClassLoader());
  }

  @Override
  public FlashLight get() {
    return newInstance();
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(cameraManagerBinding);
  }

  public FlashLight newInstance() {
    return new FlashLight(cameraManagerBinding.get());
  }
}
