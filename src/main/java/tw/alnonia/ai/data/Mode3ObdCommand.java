package tw.alnonia.ai.data;

/**
 * Mode 03 takes no PID, so the wrapper sends only the mode number.
 */
public enum Mode3ObdCommand {

    /** Request trouble codes **/
    DTC_CURRENT;
}
