/*
 * Enumerates tracked event kinds; getEventName returns the constant's identifier exactly, so
 * renaming a constant changes the returned name.
 */
package tw.alnonia.ai.data;

public enum TrackEvent {
    ViewAppPage,
    ClickAppButton,
    LoginSuccess,
    SignUpSuccess,
    AddCar,
    ConvertLocalReportToAiReport,
    DetectFraudVin,
    PurchaseSuccess,
    UnlockAIReport,
    TestDriveSuccess,
    ;

    public String getEventName() {
        return name();
    }
}
