/*
 * Finds the mode 1 PIDs the vehicle supports and builds one ready command for each. run queries
 * support ranges 00, 20, 40, 60 and 80 in turn, going on only while the IDs gathered so far
 * include the next range's ID. updateAvailableCommands then turns the merged list into a
 * PID-to-command map. Both results are kept in fields and read through the getters after run.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AvailableMode1PidsObdCommand extends ObdCommand {

	private Map<String, ObdCommand> availableCommands = new HashMap<>();
	private List<String> availablePIDs = new ArrayList<>();
	
	/**
	 * The own command string is empty; the overriding run sends only the range commands it builds.
	 */
	public AvailableMode1PidsObdCommand() {
		super("");
	}
	
	private void updateAvailableCommands(List<String> availablePIDs) {
		
		this.availablePIDs = availablePIDs;
		this.availableCommands.clear();
		
		OBDCommandBuilder builder = OBDCommandBuilder.getDefault();
		
		// Whether PID 13 or PID 1D is listed decides which sensor-location table the oxygen sensor
		// commands are rebuilt with; 13 is tried first.
		boolean has13 = availablePIDs.contains("13");
		boolean has1D = availablePIDs.contains("1D");
		
		for(String pid : availablePIDs) {
			ObdCommand command = builder
					.setMode1()
					.addPID(pid)
					.build();
			
			if(	command instanceof OxygenSensorVoltageCommand 
			||	command instanceof WideRangeO2SensorVoltageObdCommand
			||	command instanceof WideRangeOxygenSensorObdCommand
			) {
				if(has13) {
					command = builder
							.setMode1()
							.addPID(pid, OxygenSensorPresentCommand.SensorLocation.getLocationbyPID(pid))
							.build();
				}
				else if(has1D) {
					command = builder
							.setMode1()
							.addPID(pid, OxygenSensorPresentCommandII.SensorLocation.getLocationbyPID(pid))
							.build();
				}
				else {
					// An oxygen sensor PID with neither 13 nor 1D listed is left out of the map,
					// though it stays in availablePIDs.
					continue;
				}
			}
			
			// A repeated PID overwrites its earlier entry.
			availableCommands.put(pid, command);
		}
	}

	@Override
	protected void performCalculations() {
		
	}

	@Override
	public String getFormattedResult() {
		return "";
	}

	@Override
	public String getCalculatedResult() {
		return "";
	}

	@Override
	public String getName() {
		return "Available Mode 1 PIDs";
	}

	@Override
	public void run(InputStream in, OutputStream out) throws IOException, InterruptedException {
		
		OBDCommandBuilder builder = OBDCommandBuilder.getDefault();
		
		List<String> availablePIDs = new ArrayList<>();
		
		try {
			AvailableIDsObdCommand pid00Command = (AvailableIDsObdCommand) builder
					.setMode1()
					.addPID("00")
					.build();
			
			AvailableIDsObdCommand pid20Command = (AvailableIDsObdCommand) builder
					.setMode1()
					.addPID("20")
					.build();
			
			AvailableIDsObdCommand pid40Command = (AvailableIDsObdCommand) builder
					.setMode1()
					.addPID("40")
					.build();
			
			AvailableIDsObdCommand pid60Command = (AvailableIDsObdCommand) builder
					.setMode1()
					.addPID("60")
					.build();
			
			AvailableIDsObdCommand pid80Command = (AvailableIDsObdCommand) builder
					.setMode1()
					.addPID("80")
					.build();
			
			// Each range result is appended, so the range IDs that link the chain, such as "20",
			// are also in the list. For example, if range 00 does not flag "20", only one request
			// is sent.
			pid00Command.run(in, out);
			availablePIDs.addAll(pid00Command.getAvailableIDs());
			
			if(availablePIDs.contains("20")) {
				pid20Command.run(in, out);
				availablePIDs.addAll(pid20Command.getAvailableIDs());
				
				if(availablePIDs.contains("40")) {
					pid40Command.run(in, out);
					availablePIDs.addAll(pid40Command.getAvailableIDs());
					
					if(availablePIDs.contains("60")) {
						pid60Command.run(in, out);
						availablePIDs.addAll(pid60Command.getAvailableIDs());
						
						if(availablePIDs.contains("80")) {
							pid80Command.run(in, out);
							availablePIDs.addAll(pid80Command.getAvailableIDs());
						}
					}
				}
			}
		}
		catch(Exception e) {
			// On any failure the PIDs read so far are still published before the exception is
			// rethrown.
			updateAvailableCommands(availablePIDs);
			throw e;
		}
		updateAvailableCommands(availablePIDs);
	}

	/**
	 * Returns the live map, which the next run clears and refills.
	 */
	public final Map<String, ObdCommand> getAvailableCommands() {
		return availableCommands;
	}
	
	public final List<String> getAvailablePIDs() {
		return availablePIDs;
	}

}
