/*
 * Checks that an upload task already in the on-disk queue is tried at the next start, survives a
 * stopped backend, and is then delivered by the alarm it leaves behind. The test writes the task
 * straight into UploadTaskQueue, logs Ann in, stops the server and runs the started services. It
 * then checks the single scheduled alarm. Finally it restarts the server and fires that alarm. The
 * VIN read from the car must end up both in the server's report and in the local AutoReport.
 */
package tw.alnonia.ai.service.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import tw.alnonia.ai.AppTestRunner;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.ObdVin;
import tw.alnonia.ai.host.Host;
import tw.alnonia.ai.host.server.BackendServer;
import tw.alnonia.ai.ui.NotificationsTest;
import tw.alnonia.ai.util.Gsons;

/** The upload queue: kept on disk, retried twice at once on failure, then by an alarm ten minutes on. */
@RunWith(AppTestRunner.class)
public class UploadTaskServiceTest {
    private static final String ANN = "ann@example.com";
    private static final String VIN = "1HGCM82633A004352";
    private static final String OBD_VIN = "1HGCM82633A009999";

    @Test
    public void anUploadLeftOnDiskIsSentAtTheNextStartAndRetriedByAnAlarmWhileTheBackendIsDown() {
        BackendServer server = NotificationsTest.backendWithAnn();
        server.addReport(ANN, VIN);
        // an earlier run queued the VIN a car answered, and ended before sending it
        Context app = RuntimeEnvironment.getApplication();
        UploadTaskQueue.createQueue(app, new UploadTaskConverter(Gsons.getInstance()))
                .addTask(new UploadTask(VIN, new ObdVin(OBD_VIN)));
        NotificationsTest.logIn();
        // The server is stopped only after login, because the login itself goes through the
        // backend.
        server.stop();

        long start = System.currentTimeMillis();
        Host.runStartedServices();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        // The trigger must be about ten minutes after the start. The 30-second tolerance covers
        // the time the failed tries take: for a start of 0, any trigger from 570000 to 630000 ms
        // passes.
        assertEquals(start + 10 * 60 * 1000L, alarm.getTriggerAtMs(), 30_000);

        server.restart();
        alarms.fireAlarm(alarm);
        // Settling and then running the started services again gives the fired alarm's work the
        // chance to send the queued task before the checks.
        Host.settle();
        Host.runStartedServices();
        assertTrue(server.report(ANN, VIN).contains(OBD_VIN));
        assertEquals(OBD_VIN, AutoReport.findByYear(VIN).obdVin);
    }
}
