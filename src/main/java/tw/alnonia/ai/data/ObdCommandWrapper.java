package tw.alnonia.ai.data;

/**
 * Holds one command of any mode. The request string and the reply parsing both come from native
 * calls keyed by mode number, and by PID or AT name.
 */
public class ObdCommandWrapper {

    /**
     * mode is the OBD service number given to the native layer. AT uses 0 but is looked up by name
     * instead.
     */
    enum CommandType {
        AT(0x00),
        Mode1(0x01),
        Mode3(0x03),
        Mode7(0x07),
        Mode9(0x09),
        ModeA(0x0a);

        final int mode;
        CommandType(int mode) {
            this.mode = mode;
        }
    }

    static {
        try {
            System.loadLibrary("obd-util");
        } catch (Exception ignore) {
        }
    }

    private final CommandType commandType;

    /**
     * The PID for Mode1 and Mode9, and 0 for every other type.
     */
    private final int modeId;

    /**
     * Set only for AT commands and read only in the AT branches.
     */
    private String atCommandName;

    ObdCommandWrapper(ATCommand at) {
        commandType = CommandType.AT;
        modeId = 0;

        // The native lookup is keyed by the enum constant name, so renaming an ATCommand constant
        // changes which command is found.
        this.atCommandName = at.name();
    }

    ObdCommandWrapper(Mode1ObdCommand mode1) {
        commandType = CommandType.Mode1;
        modeId = mode1.pid;
    }

    ObdCommandWrapper(Mode3ObdCommand mode3) {
        commandType = CommandType.Mode3;
        modeId = 0;
    }

    ObdCommandWrapper(Mode7ObdCommand mode7) {
        commandType = CommandType.Mode7;
        modeId = 0;
    }

    ObdCommandWrapper(Mode9ObdCommand mode9) {
        commandType = CommandType.Mode9;
        modeId = mode9.pid;
    }

    ObdCommandWrapper(ModeAObdCommand modeA) {
        commandType = CommandType.ModeA;
        modeId = 0;
    }

    /**
     * Return the general command string by command mode.
     *
     * @param value the command mode.
     * @return the OBD mode relative command string.
     */
    public static native String getObdCommandStringByMode(int value);

    /**
     * Return the general command string by command mode and PID.
     *
     * @param value the OBD command mode.
     * @param modeId the PID within the mode.
     * @return the OBD command string.
     */
    private static native String getObdCommandStringByModeId(int value, int modeId);

    private static native String getATCommandString(String value);

    /*
        Return the command string for this command.
     */
    public String getCommandString() {
        // Stays "" only if no case matches. A new CommandType needs a case here and in
        // parseResponse.
        String response = "";
        switch (commandType) {
            case AT:
                response = getATCommandString(atCommandName);
                break;
            case Mode1:
                // Needs the PID as well. ENGINE_RPM, for example, sends mode 1 with PID 0x0C.
                response = getObdCommandStringByModeId(commandType.mode, modeId);
                break;
            case Mode3:
            case Mode7:
                // These modes have no PID, so only the mode number is passed.
                response = getObdCommandStringByMode(commandType.mode);
                break;
            case Mode9:
                response = getObdCommandStringByModeId(commandType.mode, modeId);
                break;
            case ModeA:
                response = getObdCommandStringByMode(commandType.mode);
                break;
        }
        return response;
    }

    /**
     * Parse the raw response of an OBD command.
     *
     * @param value  the command mode.
     * @param modeId the PID within the mode.
     * @param data   the raw data.
     * @return the parsed result in JSON format.
     */
    private static native String parseObdCommandJsonResultByModeId(int value, int modeId, String data);

    public static native String parseObdCommandJsonResultByMode(int value, String data);

    /**
     * Parse the raw response of an AT command.
     *
     * @param value the command name.
     * @param data  the raw data.
     * @return the parsed result in JSON format.
     */
    private static native String parseATCommandJsonResult(String value, String data);

    /**
     * Must dispatch the same way as getCommandString, so that a reply is parsed with the mode and
     * PID it was requested with. Returns the native JSON result.
     */
    public String parseResponse(String data) {
        String response = "";
        switch (commandType) {
            case AT:
                response = parseATCommandJsonResult(atCommandName, data);
                break;
            case Mode1:
                response = parseObdCommandJsonResultByModeId(commandType.mode, modeId, data);
                break;
            case Mode3:
            case Mode7:
                response = parseObdCommandJsonResultByMode(commandType.mode, data);
                break;
            case Mode9:
                response = parseObdCommandJsonResultByModeId(commandType.mode, modeId, data);
                break;
            case ModeA:
                response = parseObdCommandJsonResultByMode(commandType.mode, data);
                break;
        }
        return response;
    }

}
