package tw.alnonia.ai.ui.view;

/**
 * A bus event to refresh the data.
 */
public class HomeArchivedView$RefreshEvent {
}
