/*
 * Decodes the four data bytes of a mode 01 PID 41 response into enable and completion flags for
 * the monitors tested in the current drive cycle, then copies them into an EcuComponent.Builder.
 * The ObdCommand base runs performCalculations on a parsed response, and it fills the public
 * boolean fields and the two nested status holders from bytes B, C and D. updateMonitorStatus only
 * reads those fields, so it must run after a successful calculation; otherwise every monitor
 * reports as disabled and incomplete, because Java booleans start false. Bit 3 of B decides
 * whether the compression or the spark ignition group is reported.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;

import tw.alnonia.ai.data.EcuComponent;
import tw.alnonia.ai.data.ObdComponent;

/**
 * Monitor status since this drive cycle command
 */
public class MonitorStatusObdCommand extends ObdCommand {
	/**
	 * Both holders decode the same C and D bytes with different bit meanings; updateMonitorStatus
	 * passes on only one of them.
	 */
	public SparkIgnitionStatus sparkStatus = new SparkIgnitionStatus();
	public CompressionIgnitionStatus compressStatus = new CompressionIgnitionStatus();

	/**
	 * Set from bit 3 of B, and the only input updateMonitorStatus uses to choose the
	 * ignition-specific group.
	 */
	public boolean isSupportCompressIgnition;
	public boolean MisfireEnable;
	public boolean FuelSysEnable;
	public boolean ComprehensiveComponentEnable;
	public boolean MisfireComplete;
	public boolean FuelSysComplete;
	public boolean ComprehensiveComponentComplete;

	public MonitorStatusObdCommand() {
		super("01 41");
	}

	/**
	 * Both result methods return the base class's raw response text; the decoded flags are reached
	 * only through the fields.
	 */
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
		return "Monitor Status since this drive cycle";
	}

	@Override
	protected void performCalculations() {

		// Indexes 0 and 1 of buffer hold the echoed mode and PID bytes, so data bytes A to D start
		// at index 2.
		int A = buffer.get(2);
		int B = buffer.get(3);
		int C = buffer.get(4);
		int D = buffer.get(5);
		// a set bit in B and D means the test is not complete yet
		isSupportCompressIgnition = ((B & 8) > 0) ? true : false;
		ComprehensiveComponentEnable = ((B & 4) > 0) ? true : false;
		ComprehensiveComponentComplete = ((B & 0x40) > 0) ? false : true;
		FuelSysEnable = ((B & 2) > 0) ? true : false;
		FuelSysComplete = ((B & 0x20) > 0) ? false : true;
		MisfireEnable = ((B & 1) > 0) ? true : false;
		MisfireComplete = ((B & 0x10) > 0) ? false : true;

		// Each spark enable flag is one bit of C, and the matching completion flag is the same bit
		// of D inverted; C = 0x01 with D = 0x00 means the catalyst monitor is enabled and
		// complete.
		sparkStatus.CatalystEnable = ((C & 1) > 0) ? true : false;
		sparkStatus.HeatedCatalystEnable = ((C & 2) > 0) ? true : false;
		sparkStatus.EvaporateSysEnable = ((C & 4) > 0) ? true : false;
		sparkStatus.SecondaryAirSysEnable = ((C & 8) > 0) ? true : false;
		sparkStatus.OxygenSensorEnable = ((C & 0x20) > 0) ? true : false;
		sparkStatus.OxygenSensorHeaterEnable = ((C & 0x40) > 0) ? true : false;
		sparkStatus.EGRSysEnable = ((C & 0x80) > 0) ? true : false;

		sparkStatus.CatalystComplete = ((D & 1) > 0) ? false : true;
		sparkStatus.HeatedCatalystComplete = ((D & 2) > 0) ? false : true;
		sparkStatus.EvaporateSysComplete = ((D & 4) > 0) ? false : true;
		sparkStatus.SecondaryAirSysComplete = ((D & 8) > 0) ? false : true;
		sparkStatus.OxygenSensorComplete = ((D & 0x20) > 0) ? false : true;
		sparkStatus.OxygenSensorHeaterComplete = ((D & 0x40) > 0) ? false : true;
		sparkStatus.EGRSysComplete = ((D & 0x80) > 0) ? false : true;

		// The compression flags are filled on every run whatever isSupportCompressIgnition says;
		// only updateMonitorStatus uses that bit to choose between the groups.
		compressStatus.NMHCCatalystEnable = ((C & 1) > 0) ? true : false;
		compressStatus.NOxSCRAftertreatmentEnable = ((C & 2) > 0) ? true : false;
		compressStatus.BoostPressureSysEnable = ((C & 8) > 0) ? true : false;
		compressStatus.ExhaustGasSensorEnable = ((C & 0x20) > 0) ? true : false;
		compressStatus.PMFilterEnable = ((C & 0x40) > 0) ? true : false;
		compressStatus.EGRSystemEnable = ((C & 0x80) > 0) ? true : false;

		compressStatus.NMHCCatalystCompleted = ((D & 1) > 0) ? false : true;
		compressStatus.NOxSCRAftertreatmentCompleted = ((D & 2) > 0) ? false : true;
		compressStatus.BoostPressureSysCompleted = ((D & 8) > 0) ? false : true;
		compressStatus.ExhaustGasSensorCompleted = ((D & 0x20) > 0) ? false : true;
		compressStatus.PMFilterCompleted = ((D & 0x40) > 0) ? false : true;
		compressStatus.EGRSystemCompleted = ((D & 0x80) > 0) ? false : true;
	}

	/**
	 * Always writes the misfire, fuel system and comprehensive component monitors first, then six
	 * compression or seven spark monitors. Each is an (enabled, complete) pair keyed by an
	 * ObdComponent constant.
	 */
	public void updateMonitorStatus(EcuComponent.Builder builder) {
		builder.setMonitorStatus(ObdComponent.MISFIRE, MisfireEnable, MisfireComplete);
		builder.setMonitorStatus(ObdComponent.FUEL_SYSTEM, FuelSysEnable, FuelSysComplete);
		builder.setMonitorStatus(ObdComponent.CCM, ComprehensiveComponentEnable, ComprehensiveComponentComplete);
		if (isSupportCompressIgnition) {
			builder.setMonitorStatus(ObdComponent.C_HCCAT, compressStatus.NMHCCatalystEnable, compressStatus.NMHCCatalystCompleted);
			builder.setMonitorStatus(ObdComponent.C_NCAT, compressStatus.NOxSCRAftertreatmentEnable, compressStatus.NOxSCRAftertreatmentCompleted);
			builder.setMonitorStatus(ObdComponent.C_BP, compressStatus.BoostPressureSysEnable, compressStatus.BoostPressureSysCompleted);
			builder.setMonitorStatus(ObdComponent.C_EGS, compressStatus.ExhaustGasSensorEnable, compressStatus.ExhaustGasSensorCompleted);
			builder.setMonitorStatus(ObdComponent.C_PM, compressStatus.PMFilterEnable, compressStatus.PMFilterCompleted);
			builder.setMonitorStatus(ObdComponent.C_EGR, compressStatus.EGRSystemEnable, compressStatus.EGRSystemCompleted);
		} else {
			builder.setMonitorStatus(ObdComponent.S_CAT, sparkStatus.CatalystEnable, sparkStatus.CatalystComplete);
			builder.setMonitorStatus(ObdComponent.S_HCAT, sparkStatus.HeatedCatalystEnable, sparkStatus.HeatedCatalystComplete);
			builder.setMonitorStatus(ObdComponent.S_EVAP, sparkStatus.EvaporateSysEnable, sparkStatus.EvaporateSysComplete);
			builder.setMonitorStatus(ObdComponent.S_AIR, sparkStatus.SecondaryAirSysEnable, sparkStatus.SecondaryAirSysComplete);
			builder.setMonitorStatus(ObdComponent.S_O2S, sparkStatus.OxygenSensorEnable, sparkStatus.OxygenSensorComplete);
			builder.setMonitorStatus(ObdComponent.S_HTR, sparkStatus.OxygenSensorHeaterEnable, sparkStatus.OxygenSensorHeaterComplete);
			builder.setMonitorStatus(ObdComponent.S_EGR, sparkStatus.EGRSysEnable, sparkStatus.EGRSysComplete);
		}		
	}

	/**
	 * Static holder, so it can be created without an enclosing command.
	 */
	public static class CompressionIgnitionStatus {
		public boolean NMHCCatalystEnable;
		public boolean NOxSCRAftertreatmentEnable;
		public boolean BoostPressureSysEnable;
		public boolean ExhaustGasSensorEnable;
		public boolean PMFilterEnable;
		public boolean EGRSystemEnable;
		public boolean NMHCCatalystCompleted;
		public boolean NOxSCRAftertreatmentCompleted;
		public boolean BoostPressureSysCompleted;
		public boolean ExhaustGasSensorCompleted;
		public boolean PMFilterCompleted;
		public boolean EGRSystemCompleted;
	}

	/**
	 * Inner, non-static holder, so each instance is bound to the enclosing command instance that
	 * created it.
	 */
	public class SparkIgnitionStatus {
		public boolean CatalystEnable;
		public boolean HeatedCatalystEnable;
		public boolean EvaporateSysEnable;
		public boolean SecondaryAirSysEnable;
		public boolean OxygenSensorEnable;
		public boolean OxygenSensorHeaterEnable;
		public boolean EGRSysEnable;
		public boolean CatalystComplete;
		public boolean HeatedCatalystComplete;
		public boolean EvaporateSysComplete;
		public boolean SecondaryAirSysComplete;
		public boolean OxygenSensorComplete;
		public boolean OxygenSensorHeaterComplete;
		public boolean EGRSysComplete;
	}
}
