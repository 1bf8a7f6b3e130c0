/*
 * Decodes a support-bitmap reply into the IDs it flags as supported, each as a two-digit uppercase
 * hex string. The constructor sends "mode startPid" and keeps startPid as the range base.
 * performCalculations fills ecuSupportIDs once per ecuBuffer key, and getAvailableIDs reads the
 * lowest key's list after a run.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

import tw.alnonia.ai.data.cmd.exceptions.FailedParsingException;

public class AvailableIDsObdCommand extends ObdCommand {
	
	/**
	 * A TreeMap, so the first entry that getAvailableIDs takes belongs to the lowest ECU key.
	 */
	private Map<Integer, List<String>> ecuSupportIDs = new TreeMap<>();
	private int startId;
	/** The library keeps one buffer for the whole reply, read here as one ECU's. */
	private final Map<Integer, ArrayList<Integer>> ecuBuffer = Collections.singletonMap(0, buffer);
	
	public AvailableIDsObdCommand(String mode, String startPid) {
		super(String.format("%s %s", mode, startPid));
		// Parsed as hex, so "20" gives a base of 32.
		this.startId = Integer.parseInt(startPid, 16);
	}
	
	public final List<String> getAvailableIDs() {
		Iterator<Entry<Integer, List<String>>> iterator = ecuSupportIDs.entrySet().iterator();
		return iterator.hasNext() ? iterator.next().getValue() : new ArrayList<>();
	}
	
	@Override
	public String getCalculatedResult() {
		return getResult();
	}

	@Override
	public String getFormattedResult() {
		return getResult();
	}

	@Override
	public String getName() {
		return "AvailableIDsObdCommand";
	}
	
	@Override
	protected void performCalculations() {
		ecuSupportIDs.clear();
		for(Entry<Integer, ArrayList<Integer>> ecuBufferEntry : ecuBuffer.entrySet()) {
			
			Integer ecu = ecuBufferEntry.getKey();
			ArrayList<Integer> buffer = ecuBufferEntry.getValue();
			if((buffer.size() % 6) != 0) {
				throw new FailedParsingException(this);
			}
			
			List<String> pid = new ArrayList<>();
			
			// Walks bytes 5 down to 2, each from its low bit up, so IDs come out highest first;
			// inserting at index 0 leaves the list ascending.
			for(int b = 0; b < 4; b++) {
				int data = buffer.get(5 - b);
				for(int mask = 0; mask < 8; mask++) {
					if((data % 2) == 1) {
						// With base 0x20, the low bit of byte 5 gives 0x40 and the high bit of
						// byte 2 gives 0x21.
						int supportId = startId + 32 - (8 * b + mask);
						pid.add(0, String.format("%02X", supportId));
					}
					data = data / 2;
				}
			}
			
			ecuSupportIDs.put(ecu, pid);
		}
	}
}
