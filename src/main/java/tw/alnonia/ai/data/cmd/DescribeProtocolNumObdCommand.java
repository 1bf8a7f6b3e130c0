/*
 * Sends the adapter command "AT DPN" and returns its raw reply as the formatted result.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.protocol.ObdProtocolCommand;

public class DescribeProtocolNumObdCommand extends ObdProtocolCommand {
  
  public DescribeProtocolNumObdCommand() {
    super("AT DPN");
  }

  @Override
  public String getFormattedResult() {
    return getResult();
  }
  
  @Override
  public String getName() {
    return "Describe Protocol";
  }

}
