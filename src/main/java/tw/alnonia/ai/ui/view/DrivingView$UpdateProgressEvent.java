/*
 * Event-bus message carrying a progress percentage; the view displays it only when it lies between
 * 0 and 100.
 */
package tw.alnonia.ai.ui.view;

public class DrivingView$UpdateProgressEvent {
  public int progress;

  public DrivingView$UpdateProgressEvent(int progress) {
    this.progress = progress;
  }
}
