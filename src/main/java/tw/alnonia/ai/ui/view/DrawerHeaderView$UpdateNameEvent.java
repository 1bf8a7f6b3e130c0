package tw.alnonia.ai.ui.view;

/** fire this event to update user's name on TextView. */
public class DrawerHeaderView$UpdateNameEvent {
  /**
   * It carries no data. Receiving it is enough to reload the name from the cached user.
   */
  public DrawerHeaderView$UpdateNameEvent() {
  }
}
