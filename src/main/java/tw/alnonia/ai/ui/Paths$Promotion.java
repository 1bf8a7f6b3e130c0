package tw.alnonia.ai.ui;

import flow.path.Path;

import tw.alnonia.ai.R;
import tw.alnonia.ai.ui.pathview.Layout;

/**
 * Screen with no arguments, tied to the promotion layout.
 */
@Layout(R.layout.view_promotion)
public class Paths$Promotion extends Path {

}
