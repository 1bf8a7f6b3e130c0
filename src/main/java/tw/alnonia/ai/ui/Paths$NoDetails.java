package tw.alnonia.ai.ui;

import flow.path.Path;

import tw.alnonia.ai.R;
import tw.alnonia.ai.ui.pathview.Layout;

/**
 * Screen with no arguments, tied to the no details layout.
 */
@Layout(R.layout.view_no_details)
public class Paths$NoDetails extends Path {

}
