/*
 * Unchecked exception raised when a command's response cannot be decoded. Its message quotes the
 * command name and the raw response, so the failing exchange shows up in logs.
 */
package tw.alnonia.ai.data.cmd.exceptions;

import com.github.pires.obd.commands.ObdCommand;

public class FailedParsingException extends RuntimeException {

    public FailedParsingException(ObdCommand cmd) {
        super(getExceptionMessage(cmd, null));
    }

    public FailedParsingException(ObdCommand cmd, String message) {
        super(getExceptionMessage(cmd, message));
    }

    /**
     * With a null message, the detail part is left out of the text.
     */
    private static String getExceptionMessage(ObdCommand cmd, String message) {
        if (message != null) {
            return String.format("Failed Parsing, %s, Request: %s, Response: %s",
                    message, cmd.getName(), cmd.getResult());
        }
        return String.format("Failed Parsing, Request: %s, Response: %s", cmd.getName(), cmd.getResult());
    }

}
