/*
 * Finds the mode 6 monitor IDs the vehicle supports and builds a command for each one that has an
 * ObdMID constant. run reads up to eight support ranges through AvailableIDsObdCommand and merges
 * their ID strings into one list. updateAvailableCommands then maps each matching MID string to a
 * command. The list and map live in fields that the getters expose after run.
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

import tw.alnonia.ai.data.ObdMID;

public class AvailableMode6MidsObdCommand extends ObdCommand {

	/**
	 * Keyed by ObdMID.getMid() and filled in ObdMID declaration order.
	 */
	private Map<String, ObdCommand> availableCommands = new HashMap<>();
	private List<String> availableMIDs = new ArrayList<>();
	
	public AvailableMode6MidsObdCommand() {
		// The own command string is a single space; the overriding run sends only the range
		// commands.
		super(" ");
	}
	
	/**
	 * Rebuilds the command map from scratch, one mode 6 entry per listed MID that has an ObdMID
	 * constant, and replaces the MID list reference. A range MID gets its registered range command.
	 */
	private void updateAvailableCommands(List<String> availableMIDs) {
		
		this.availableCommands.clear();
		this.availableMIDs = availableMIDs;
		OBDCommandBuilder builder = OBDCommandBuilder.getDefault();
		
		// Looping over the constants, not the list, drops any reported MID with no ObdMID constant
		// and collapses repeated MIDs to one entry.
		for(ObdMID mid : ObdMID.values()) {
			if(!availableMIDs.contains(mid.getMid())) {
				continue;
			}
			// The choice rests only on the constant name prefix, so a new range constant must keep
			// the OBD_MID_SUPPORT prefix to get its range command; every other constant gets a
			// Mode6ObdCommand.
			ObdCommand command = mid.name().startsWith("OBD_MID_SUPPORT")
					? builder.setMode6().addMID(mid).build()
					: new Mode6ObdCommand(mid);
			
			availableCommands.put(mid.getMid(), command);
		}
		
	}

	@Override
	protected void performCalculations() {
		
	}

	@Override
	public String getFormattedResult() {
		return getResult();
	}

	@Override
	public String getCalculatedResult() {
		return getResult();
	}

	@Override
	public String getName() {
		return "Available mode 6 PIDs";
	}

	@Override
	public void run(InputStream in, OutputStream out) throws IOException, InterruptedException {
		
		OBDCommandBuilder builder = OBDCommandBuilder.getDefault();
		
		List<String> availableMIDs = new ArrayList<>();
		
		try {
			// The casts need the builder to return an AvailableIDsObdCommand for each range MID;
			// otherwise the ClassCastException goes to the catch below and is rethrown.
			AvailableIDsObdCommand mid00Command = (AvailableIDsObdCommand) builder
					.setMode6()
					.addMID(ObdMID.OBD_MID_SUPPORT_01_20)
					.build();
			
			AvailableIDsObdCommand mid20Command = (AvailableIDsObdCommand) builder
					.setMode6()
					.addMID(ObdMID.OBD_MID_SUPPORT_21_40)
					.build();
			
			AvailableIDsObdCommand mid40Command = (AvailableIDsObdCommand) builder
					.setMode6()
					.addMID(ObdMID.OBD_MID_SUPPORT_41_60)
					.build();
			
			AvailableIDsObdCommand mid60Command = (AvailableIDsObdCommand) builder
					.setMode6()
					.addMID(ObdMID.OBD_MID_SUPPORT_61_80)
					.build();
			
			AvailableIDsObdCommand mid80Command = (AvailableIDsObdCommand) builder
					.setMode6()
					.addMID(ObdMID.OBD_MID_SUPPORT_81_A0)
					.build();
			
			AvailableIDsObdCommand midA0Command = (AvailableIDsObdCommand) builder
					.setMode6()
					.addMID(ObdMID.OBD_MID_SUPPORT_A1_C0)
					.build();
			
			AvailableIDsObdCommand midC0Command = (AvailableIDsObdCommand) builder
					.setMode6()
					.addMID(ObdMID.OBD_MID_SUPPORT_C1_E0)
					.build();
			
			AvailableIDsObdCommand midE0Command = (AvailableIDsObdCommand) builder
					.setMode6()
					.addMID(ObdMID.OBD_MID_SUPPORT_E1_FF)
					.build();
			
			// Ranges are read in order while each result lists the next range's ID. The chain ends
			// after the range requested when "E0" is reported.
			mid00Command.run(in, out);
			availableMIDs.addAll(mid00Command.getAvailableIDs());
			
			// For example, if range 01-20 flags "20" but range 21-40 does not flag "40", two
			// requests are sent and the chain stops.
			if(availableMIDs.contains("20")) {
				mid20Command.run(in, out);
				availableMIDs.addAll(mid20Command.getAvailableIDs());
				
				if(availableMIDs.contains("40")) {
					mid40Command.run(in, out);
					availableMIDs.addAll(mid40Command.getAvailableIDs());
					
					if(availableMIDs.contains("60")) {
						mid60Command.run(in, out);
						availableMIDs.addAll(mid60Command.getAvailableIDs());
						
						if(availableMIDs.contains("80")) {
							mid80Command.run(in, out);
							availableMIDs.addAll(mid80Command.getAvailableIDs());
							
							if(availableMIDs.contains("A0")) {
								midA0Command.run(in, out);
								availableMIDs.addAll(midA0Command.getAvailableIDs());
								
								if(availableMIDs.contains("C0")) {
									midC0Command.run(in, out);
									availableMIDs.addAll(midC0Command.getAvailableIDs());
									
									if(availableMIDs.contains("E0")) {
										midE0Command.run(in, out);
										availableMIDs.addAll(midE0Command.getAvailableIDs());
									}
								}
							}
						}
					}
				}
			}
		}
		catch(Exception e) {
			// MIDs gathered before a failure are still mapped, so getAvailableCommands reflects
			// the partial scan when the exception reaches the caller.
			updateAvailableCommands(availableMIDs);
			throw e;
		}
		updateAvailableCommands(availableMIDs);
	}

	/**
	 * Returns the live map; a later run clears and refills it.
	 */
	public final Map<String, ObdCommand> getAvailableCommands() {
		return availableCommands;
	}
	
	/**
	 * Returns the list built by the latest run, which replaces the reference instead of changing
	 * the old list.
	 */
	public final List<String> getAvailableMIDs() {
		return availableMIDs;
	}

}
