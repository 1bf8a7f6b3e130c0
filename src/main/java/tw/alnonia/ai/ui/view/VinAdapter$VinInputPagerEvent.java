/*
 * Empty marker event that is posted on the event bus when the VIN input tab is selected.
 */
package tw.alnonia.ai.ui.view;

public class VinAdapter$VinInputPagerEvent {

    }
