/*
 * Enum of six AT command kinds, with no fields or methods.
 */
package tw.alnonia.ai.data;

public enum ATCommand {
    ECHO_OFF, HEADER_ON, LINE_FEED_OFF, SET_PROTOCOL, TIMEOUT, RESET
}
