/*
 * Callback that the unlock-report dialog notifies after its OK or cancel button is clicked.
 */
package tw.alnonia.ai.ui.view;

public interface UnlockReportDialog$UnLockReportListener {
        void onOk();
        void onCancel();
    }
