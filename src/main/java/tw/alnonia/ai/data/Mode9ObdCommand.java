/*
 * Mode 09 requests, each holding the PID sent with mode 0x09.
 */
package tw.alnonia.ai.data;

public enum Mode9ObdCommand {

    /** Request vehicle info **/
    VEHICLE_IDENTIFICATION_NUMBER(0x02);


    public final int pid;

    Mode9ObdCommand(int pid) {
        this.pid = pid;
    }

}
