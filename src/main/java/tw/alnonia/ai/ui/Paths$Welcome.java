package tw.alnonia.ai.ui;

import flow.path.Path;

import tw.alnonia.ai.R;
import tw.alnonia.ai.ui.pathview.Layout;

/**
 * Screen with no arguments, tied to the welcome layout.
 */
@Layout(R.layout.view_welcome)
public class Paths$Welcome extends Path {

}
