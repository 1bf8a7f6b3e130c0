/*
 * Maps the one data byte of a mode 01 PID 1C response to an OBDVersion constant and exposes that
 * constant's description as the command's result. performCalculations looks the byte up with
 * OBDVersion.byValue and throws FailedParsingException when no constant matches. As a result,
 * version is never null after a successful run.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

import tw.alnonia.ai.data.cmd.exceptions.FailedParsingException;

public class OBDStandardVersionObdCommand extends ObdCommand {

	private OBDVersion version;

	public OBDStandardVersionObdCommand() {
		super("01 1C");
	}

	/**
	 * Needs performCalculations to have run first; until then version is null and this call throws
	 * a NullPointerException.
	 */
	@Override
	public String getCalculatedResult() {
        return version.getDescription();
	}

	@Override
	public String getFormattedResult() {
        return version.getDescription();
	}

	@Override
	public String getName() {
		return "OBD Standard Version";
	}
	
	public OBDVersion getVersion() {
		return version;
	}

	@Override
	protected void performCalculations() {
		// Example: a data byte of 6 gives EOBD and the result "Europe OBD". Values with no
		// constant, such as 14, 22 or 27, come back null and end in the exception below.
		version = OBDVersion.byValue(buffer.get(2));
		if(null == version)
			throw new FailedParsingException(this, "Unkown OBD version");
	}

	public enum OBDVersion {
		OBDII_CARB(1,"OBD-II as defined by the CARB"),
		OBD_EPA(2, "OBD as defined by the EPA"),
		OBD_AND_OBDII(3, "OBD and OBD-II"),
		OBD_I(4, "OBD-I"),
		NOT_OBD_COMPILANT(5, "Not OBD compliant"),
		EOBD(6, "Europe OBD"),
		EOBD_AND_OBDII(7, "EOBD and OBD-II"),
		EOBD_AND_OBD(8, "EOBD and OBD"),
		EOBD_OBD_AND_OBDII(9, "EOBD, OBD and OBD II"),
		JOBD(10, "Japan OBD"),
		JOBD_AND_OBDII(11, "JOBD and OBD II"),
		JOBD_AND_EOBD(12, "JOBD and EOBD"),
		JOBD_EOBD_AND_OBDII(13, "JOBD, EOBD, and OBD II"),
		EMD(17, "Engine Manufacturer Diagnostics"),
		EMD_PLUS(18, "Engine Manufacturer Diagnostics Enhanced"),
		HD_OBD_C(19, "Heavy Duty On-Board Diagnostics (Child/Partial)"),
		HD_OBD(20, "Heavy Duty On-Board Diagnostics"),
		WWH_OBD(21, "World Wide Harmonized OBD"),
		HD_EOBD_I(23, "Heavy Duty Euro OBD Stage I without NOx control"),
		HD_EOBD_I_N(24, "Heavy Duty Euro OBD Stage I with NOx control"),
		HD_EOBD_II(25, "Heavy Duty Euro OBD Stage II without NOx control"),
		HD_EOBD_II_N(26, "Heavy Duty Euro OBD Stage II with NOx control"),
		OBDBR1(28, "Brazil OBD Phase 1"),
		OBDBR2(29, "Brazil OBD Phase 2"),
		KOBD(30, "Korean OBD"),
		IOBDI(31, "India OBD I"),
		IOBDII(32, "India OBD II"),
		HD_EOBD_IV(33, "Heavy Duty Euro OBD Stage VI");

		private final int value;
		private final String description;

		private OBDVersion(int value, String description) {
			this.value = value;
			this.description = description;
		}

		/**
		 * Linear scan over all constants that returns null rather than throwing for an unmatched
		 * value, leaving the caller to decide what to do.
		 */
		public static OBDVersion byValue(int value) {
			for(OBDVersion version : values()) {
				if(value == version.value){
					return version;
				}
			}
			return null;
		}

		public final String getDescription() {
			return description;
		}

		public final int getValue() {
			return value;
		}

	}
}
