package tw.alnonia.ai.data;

/**
 * Mode 07 takes no PID, so the wrapper sends only the mode number.
 */
public enum Mode7ObdCommand {

    /** Show pending trouble codes **/
    DTC_PENDING;
}
