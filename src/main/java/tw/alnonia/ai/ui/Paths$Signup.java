package tw.alnonia.ai.ui;

import flow.path.Path;

import tw.alnonia.ai.R;
import tw.alnonia.ai.ui.pathview.Layout;

@Layout(R.layout.view_signup)
public class Paths$Signup extends Path {
    /**
     * Both fields are public and mutable, and start null.
     */
    public String password;
    public String email;
}
