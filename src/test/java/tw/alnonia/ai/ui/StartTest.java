package tw.alnonia.ai.ui;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import tw.alnonia.ai.AppTestRunner;
import tw.alnonia.ai.host.Host;

@RunWith(AppTestRunner.class)
public class StartTest {
    @Test
    public void showsWelcomeWhenNoUserIsStored() {
        Host.startBackend();
        MainActivity activity = Host.launch(null).get();
        String screen = Host.screen(activity);
        // The screen text doubles as the failure message, so a failing run prints everything that
        // was shown.
        assertTrue(screen, screen.contains("action_login"));
    }
}
