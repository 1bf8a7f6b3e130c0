package tw.alnonia.ai.ui;

import flow.path.Path;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.api.model.LoginControl;
import tw.alnonia.ai.ui.pathview.Layout;

@Layout(R.layout.view_login)
public class Paths$Login extends Path {
    /**
     * Public and mutable; stays null after the no-argument constructor.
     */
    public LoginControl control;

    public Paths$Login() {}

    public Paths$Login(LoginControl control) {
        this.control = control;
    }
}
