package tw.alnonia.ai.ui;

/**
 * Event signalling that the application came to the foreground.
 */
public class ApplicationInForegroundEvent {

}
