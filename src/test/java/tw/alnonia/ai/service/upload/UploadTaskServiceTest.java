package tw.alnonia.ai.service.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import java.io.IOException;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import tw.alnonia.ai.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

import tw.alnonia.ai.data.api.auth.EmailAuthData;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.DtcRecord;
import tw.alnonia.ai.data.api.model.DtcRecords;
import tw.alnonia.ai.data.api.model.ObdVin;
import tw.alnonia.ai.host.Host;
import tw.alnonia.ai.host.server.BackendServer;
import tw.alnonia.ai.util.Gsons;

/** The upload queue (J24): sent to the backend, kept on disk, retried twice at once, then by alarm. */
@RunWith(AppTestRunner.class)
public class UploadTaskServiceTest {
    private static final String VIN = "1HGCM82633A004352";
    private static final String OBD_VIN = "1HGCM82633A009999";

    @Test
    public void sendsTheQueuedTasksAndUpdatesTheLocalReport() {
        BackendServer server = Host.startBackend();
        server.addUser("ann@example.com", "secret12", "Ann");
        server.addReport("ann@example.com", VIN);
        UploadTaskService service = Robolectric.buildService(UploadTaskService.class).create().get();
        service.userManager.login(new EmailAuthData("ann@example.com", "secret12", null)).toBlocking().first();
        DtcRecord dtcRecord = new DtcRecord.Builder().codes(Collections.singletonList("P0301")).vin(VIN).build();
        service.uploadTaskQueue.addTask(new UploadTask(new DtcRecords(dtcRecord)));
        service.uploadTaskQueue.addTask(new UploadTask(VIN, new ObdVin(OBD_VIN)));

        service.processIntent(null);
        assertEquals(1, AutoReport.findByYear(VIN).issueCount);
        service.processIntent(null);

        assertEquals(0, service.uploadTaskQueue.size());
        assertTrue(server.report("ann@example.com", VIN).contains(OBD_VIN));
        assertEquals(OBD_VIN, AutoReport.findByYear(VIN).obdVin);
        server.stop();
    }

    private static UploadTaskQueue queueWithTwoTasks(Application app) {
        UploadTaskQueue queue = UploadTaskQueue.createQueue(app, new UploadTaskConverter(Gsons.getInstance()));
        queue.addTask(new UploadTask("VIN1", new ObdVin("OBDVIN1")));
        queue.addTask(new UploadTask("VIN2", new ObdVin("OBDVIN2")));
        return queue;
    }

    private static String headOf(UploadTaskQueue queue) {
        return Gsons.getInstance().toJson(queue.peekTask());
    }

    @Test
    @Config(application = Application.class)
    public void aQueueOpenedOnTheSameFileGetsTheTasksBackAndStartsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        queueWithTwoTasks(app);
        ShadowApplication shadowApp = shadowOf(app);
        assertNull(shadowApp.getNextStartedService());

        UploadTaskQueue reopened = UploadTaskQueue.createQueue(app, new UploadTaskConverter(Gsons.getInstance()));

        assertEquals(2, reopened.size());
        assertTrue(headOf(reopened).contains("OBDVIN1"));
        assertEquals(UploadTaskService.class.getName(),
                shadowApp.getNextStartedService().getComponent().getClassName());
    }

    @Test
    @Config(application = Application.class)
    public void twoFailuresRetryAtOnceTheThirdSetsAnAlarmInTenMinutesSuccessRemovesTheHead() {
        Application app = RuntimeEnvironment.getApplication();
        UploadTaskService service = Robolectric.buildService(UploadTaskService.class).get();
        service.uploadTaskQueue = queueWithTwoTasks(app);
        service.alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(service.alarmManager);
        ShadowApplication shadowApp = shadowOf(app);

        for (int i = 0; i < 2; i++) {
            service.onFailure(new IOException("offline"));
            assertNotNull(shadowApp.getNextStartedService());
        }
        assertNull(alarms.peekNextScheduledAlarm());

        long now = System.currentTimeMillis();
        service.onFailure(new IOException("offline"));
        assertNull(shadowApp.getNextStartedService());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertEquals(now + 10 * 60 * 1000L, alarm.getTriggerAtMs(), 5000);
        assertEquals(UploadTaskReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(2, service.uploadTaskQueue.size());

        service.onSuccess();
        assertEquals(1, service.uploadTaskQueue.size());
        assertTrue(headOf(service.uploadTaskQueue).contains("OBDVIN2"));
        assertNotNull(shadowApp.getNextStartedService());
    }
}
