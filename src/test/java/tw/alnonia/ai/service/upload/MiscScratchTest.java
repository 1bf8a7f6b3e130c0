package tw.alnonia.ai.service.upload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MiscScratchTest {
    @Test
    public void probe() throws Exception {
        System.out.println("LOADER build " + android.os.Build.VERSION.class.getClassLoader());
        System.out.println("LOADER sp " + Class.forName("android.os.SystemProperties").getClassLoader());
        System.out.println("LOADER rx " + rx.Observable.class.getClassLoader());
        System.out.println("LOADER test " + getClass().getClassLoader());
        System.out.println("SDK " + android.os.Build.VERSION.SDK_INT);
        System.out.println("rx " + rx.schedulers.Schedulers.io());
    }
}
