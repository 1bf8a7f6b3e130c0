/*
 * Supplies the view group an activity's layout is inflated into; DEFAULT returns the activity's
 * android.R.id.content frame found through ButterKnife.
 */
package tw.alnonia.ai.ui;

import android.app.Activity;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public interface AppContainer {

  AppContainer DEFAULT = new AppContainer() {
    @Override public ViewGroup getContentView(Activity activity) {
      return ButterKnife.findById(activity, android.R.id.content);
    }
  };

  ViewGroup getContentView(Activity activity);
}
