package calvavan.hipsworkout.bootyworkout.legworkouts;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAndInstallsCrashHandler() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler()
                instanceof calvavan.hipsworkout.bootyworkout.legworkouts.utils.CrashHandler);
    }
}
