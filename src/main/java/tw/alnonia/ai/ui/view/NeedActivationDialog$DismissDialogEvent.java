/*
 * Empty event posted on the event bus that tells NeedActivationDialog to dismiss its AlertDialog.
 */
package tw.alnonia.ai.ui.view;

public class NeedActivationDialog$DismissDialogEvent {

	public NeedActivationDialog$DismissDialogEvent() {
	}
}
