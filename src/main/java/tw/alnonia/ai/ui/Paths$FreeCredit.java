package tw.alnonia.ai.ui;

import flow.path.Path;

import tw.alnonia.ai.R;
import tw.alnonia.ai.ui.pathview.Layout;

/**
 * Screen with no arguments, tied to the free credit layout.
 */
@Layout(R.layout.view_free_credit)
public class Paths$FreeCredit extends Path {

}
