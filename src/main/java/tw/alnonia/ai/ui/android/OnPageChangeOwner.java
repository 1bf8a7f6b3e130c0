package tw.alnonia.ai.ui.android;

/**
 * The activity-wide owner of page-change listeners; UiModule provides one per graph.
 */
public class OnPageChangeOwner {
}
