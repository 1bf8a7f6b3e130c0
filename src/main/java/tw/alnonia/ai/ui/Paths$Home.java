package tw.alnonia.ai.ui;

import tw.alnonia.ai.R;
import tw.alnonia.ai.ui.pathview.Layout;

@Layout(R.layout.all_home_view)
public class Paths$Home extends Paths$HomePath {
    public Paths$Home() {
        // Always -1 here, and every HomePath's home() builds a Paths$Home, so isHome holds for
        // this class.
        super(-1);
    }
}
