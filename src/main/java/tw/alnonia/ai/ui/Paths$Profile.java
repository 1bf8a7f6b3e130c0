package tw.alnonia.ai.ui;

import flow.path.Path;

import tw.alnonia.ai.R;
import tw.alnonia.ai.ui.pathview.Layout;

/**
 * Screen with no arguments, tied to the profile layout.
 */
@Layout(R.layout.view_profile)
public class Paths$Profile extends Path {

}
