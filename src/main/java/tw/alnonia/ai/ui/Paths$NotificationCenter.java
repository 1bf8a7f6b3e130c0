package tw.alnonia.ai.ui;

import flow.path.Path;

import tw.alnonia.ai.R;
import tw.alnonia.ai.ui.pathview.Layout;

/**
 * Screen with no arguments, tied to the notification center layout.
 */
@Layout(R.layout.view_notification_center)
public class Paths$NotificationCenter extends Path {

}
