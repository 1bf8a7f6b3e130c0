package tw.alnonia.ai.ui;

import flow.path.Path;

import tw.alnonia.ai.R;
import tw.alnonia.ai.ui.pathview.Layout;

/**
 * Screen with no arguments, tied to the help and feedback layout.
 */
@Layout(R.layout.view_help_feedback)
public class Paths$HelpFeedback extends Path {

}
