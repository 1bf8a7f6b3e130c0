package tw.alnonia.ai.data;

/**
 * Mode 0A takes no PID, so the wrapper sends only the mode number.
 */
public enum ModeAObdCommand {

    /** Permanent Trouble code **/
    DTC_PERMANENT;
}
