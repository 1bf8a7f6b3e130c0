/*
 * Decodes the OBD-II mode 01 PID 01 monitor status reply into flags. performCalculations reads
 * four data bytes into the MIL state, the trouble-code count, and per-monitor support and
 * readiness fields, filling both the spark and the compression ignition structures from the same
 * two bytes. updateMonitorStatus must run after a response has been parsed. It copies the common
 * monitors into an EcuComponent.Builder and then, chosen by the compression ignition bit, one of
 * the two ignition-specific sets. Support flags are true when their bit is set, readiness flags
 * when their bit is clear.
 */
package tw.alnonia.ai.data.cmd;

import com.github.pires.obd.commands.ObdCommand;
import com.github.pires.obd.enums.AvailableCommandNames;

import tw.alnonia.ai.data.EcuComponent;
import tw.alnonia.ai.data.ObdComponent;
import tw.alnonia.ai.data.cmd.exceptions.FailedParsingException;

/**
 * Auto monitor status class.
 */
public class AutoMonitorStatusObdCommand extends ObdCommand {
    /**
     * Spark ignition monitors, with support bits from byte C and readiness from byte D; as a
     * non-static inner class, each instance belongs to an enclosing command.
     */
    public class SparkIgnitionStatus {
        public boolean isSupportCAT;
        public boolean isSupportHCAT;
        public boolean isSupportEVAP;
        public boolean isSupportSecAir;
        public boolean isSupportO2S;
        public boolean isSupportO2SH;
        public boolean isSupportEGR;

        public boolean isCATReady;
        public boolean isHCATReady;
        public boolean isEVAPReady;
        public boolean isSecAirReady;
        public boolean isO2SReady;
        public boolean isO2SHReady;
        public boolean isEGRReady;
    }

    /**
     * Compression ignition monitors, decoded from the same C and D bytes as the spark set but with
     * different bit meanings.
     */
    public static class CompressionIgnitionStatus {
        public boolean isSupportNMHCCatalyst;
        public boolean isSupportNCAT;
        public boolean isSupportBoostPressureSys;
        public boolean isSupportEGS;
        public boolean isSupportPMFilter;
        public boolean isSupportEGRSystem;

        public boolean isNMHCCatalystReady;
        public boolean isNCATReady;
        public boolean isBoostPressureSysReady;
        public boolean isEGSReady;
        public boolean isPMFilterReady;
        public boolean isEGRSystemReady;
    }

    /**
     * Set from byte A: bit 7 is the malfunction indicator lamp and bits 0 to 6 the stored
     * trouble-code count, read through getMilOn and getTotalAvailableCodes.
     */
    boolean isMILOn;
    int numDTCs;
    public boolean isSupportMisfireMonitoring;
    public boolean isMisfireMonitoringReady;
    public boolean isSupportFuelSysMonitoring;
    public boolean isFuelSysMonitoringReady;
    public boolean isSupportComprehensiveComponentMonitoring;
    public boolean isComprehensiveComponentMonitoringReady;
    public boolean isSupportCompressIgnition;
    /**
     * Created once and overwritten in place by each performCalculations call, so references kept
     * by callers see later responses.
     */
    public SparkIgnitionStatus sparkStatus = new SparkIgnitionStatus();
    public CompressionIgnitionStatus compressStatus = new CompressionIgnitionStatus();

    public AutoMonitorStatusObdCommand() {
        // 01 01
        super("01 01");
    }

    /**
     * Only a buffer whose size is a multiple of six passes, e.g. the six bytes 41 01 A B C D;
     * other sizes throw FailedParsingException. When several six-byte frames arrive, only the
     * first frame's data bytes are decoded.
     */
    @Override
    protected void performCalculations() {
        // validate that the response has the correct number or results
        // this command should return 4 bytes
        if (buffer.size() % 6 != 0) {
            throw new FailedParsingException(this);
        } else {
            // Indices 0 and 1 hold the response mode and PID echo, so data bytes A to D start at
            // index 2.
            int a = buffer.get(2);
            int b = buffer.get(3);
            int c = buffer.get(4);
            int d = buffer.get(5);

            /*
             * Digest all 4 bytes
             */
            isMILOn = (a & 0x80) > 0;
            // The mask keeps the seven count bits, e.g. A = 0x83 gives MIL on and three trouble
            // codes.
            numDTCs = a & 0x7F;

            isSupportMisfireMonitoring = (b & 0x01) > 0;
            isSupportFuelSysMonitoring = (b & 0x02) > 0;
            isSupportComprehensiveComponentMonitoring = (b & 0x04) > 0;
            // Bit 3 of B tells whether the engine uses compression ignition; updateMonitorStatus
            // uses it to choose which ignition set to report.
            isSupportCompressIgnition = (b & 0x08) > 0;

            // Readiness bits are inverted: a set bit means the test is not complete. For example,
            // B = 0x15 gives misfire and component monitoring supported, misfire not ready and
            // component monitoring ready.
            isMisfireMonitoringReady = (b & 0x10) == 0;
            isFuelSysMonitoringReady = (b & 0x20) == 0;
            isComprehensiveComponentMonitoringReady = (b & 0x40) == 0;

            sparkStatus.isSupportCAT = (c & 0x01) > 0;
            sparkStatus.isSupportHCAT = (c & 0x02) > 0;

            sparkStatus.isSupportEVAP = (c & 0x04) > 0;
            sparkStatus.isSupportSecAir = (c & 0x08) > 0;

            //(c & 0x10) is reserved

            sparkStatus.isSupportO2S = (c & 0x20) > 0;
            sparkStatus.isSupportO2SH = (c & 0x40) > 0;
            sparkStatus.isSupportEGR = (c & 0x80) > 0;

            sparkStatus.isCATReady = (d & 0x01) == 0;
            sparkStatus.isHCATReady = (d & 0x02) == 0;

            sparkStatus.isEVAPReady = (d & 0x04) == 0;
            sparkStatus.isSecAirReady = (d & 0x08) == 0;

            //(d & 0x10) is reserved

            sparkStatus.isO2SReady = (d & 0x20) == 0;
            sparkStatus.isO2SHReady = (d & 0x40) == 0;
            sparkStatus.isEGRReady = (d & 0x80) == 0;

            // The same C and D bytes are decoded again under compression ignition meanings. Both
            // sets are written on every parse, and updateMonitorStatus reports one of them.
            compressStatus.isSupportNMHCCatalyst = (c & 0x01) > 0;
            compressStatus.isSupportNCAT = (c & 0x02) > 0;
            //(c & 0x04) is reserved

            compressStatus.isSupportBoostPressureSys = (c & 0x08) > 0;
            //(c & 0x10) is reserved

            compressStatus.isSupportEGS = (c & 0x20) > 0;
            compressStatus.isSupportPMFilter = (c & 0x40) > 0;
            compressStatus.isSupportEGRSystem = (c & 0x80) > 0;

            compressStatus.isNMHCCatalystReady = (d & 0x01) == 0;
            compressStatus.isNCATReady = (d & 0x02) == 0;
            //(d & 0x04) is reserved

            compressStatus.isBoostPressureSysReady = (d & 0x08) == 0;
            //(d & 0x10) is reserved

            compressStatus.isEGSReady = (d & 0x20) == 0;
            compressStatus.isPMFilterReady = (d & 0x40) == 0;
            compressStatus.isEGRSystemReady = (d & 0x80) == 0;
        }
    }

    /**
     * Each addMonitorStatus call passes a component, its support flag and its readiness flag. The
     * three common monitors are always added, then either six compression or seven spark ignition
     * components.
     */
    public void updateMonitorStatus(EcuComponent.Builder builder) {
        builder.addMonitorStatus(ObdComponent.MISFIRE, isSupportMisfireMonitoring, isMisfireMonitoringReady);
        builder.addMonitorStatus(ObdComponent.FUEL_SYSTEM, isSupportFuelSysMonitoring, isFuelSysMonitoringReady);
        builder.addMonitorStatus(ObdComponent.CCM, isSupportComprehensiveComponentMonitoring, isComprehensiveComponentMonitoringReady);
        // depending on how "Ignition system support" bits was set, pick associated component
        if (isSupportCompressIgnition) {
            builder.addMonitorStatus(ObdComponent.C_HCCAT, compressStatus.isSupportNMHCCatalyst, compressStatus.isNMHCCatalystReady);
            builder.addMonitorStatus(ObdComponent.C_NCAT, compressStatus.isSupportNCAT, compressStatus.isNCATReady);
            builder.addMonitorStatus(ObdComponent.C_BP, compressStatus.isSupportBoostPressureSys, compressStatus.isBoostPressureSysReady);
            builder.addMonitorStatus(ObdComponent.C_EGS, compressStatus.isSupportEGS, compressStatus.isEGSReady);
            builder.addMonitorStatus(ObdComponent.C_PM, compressStatus.isSupportPMFilter, compressStatus.isPMFilterReady);
            builder.addMonitorStatus(ObdComponent.C_EGR, compressStatus.isSupportEGRSystem, compressStatus.isEGRSystemReady);
        } else {
            builder.addMonitorStatus(ObdComponent.S_CAT, sparkStatus.isSupportCAT, sparkStatus.isCATReady);
            builder.addMonitorStatus(ObdComponent.S_HCAT, sparkStatus.isSupportHCAT, sparkStatus.isHCATReady);
            builder.addMonitorStatus(ObdComponent.S_EVAP, sparkStatus.isSupportEVAP, sparkStatus.isEVAPReady);
            builder.addMonitorStatus(ObdComponent.S_AIR, sparkStatus.isSupportSecAir, sparkStatus.isSecAirReady);
            builder.addMonitorStatus(ObdComponent.S_O2S, sparkStatus.isSupportO2S, sparkStatus.isO2SReady);
            builder.addMonitorStatus(ObdComponent.S_HTR, sparkStatus.isSupportO2SH, sparkStatus.isO2SHReady);
            builder.addMonitorStatus(ObdComponent.S_EGR, sparkStatus.isSupportEGR, sparkStatus.isEGRReady);
        }
    }

    /**
     * @return a true if the MIL(Check Engine Light) is on and false if otherwise
     */
    public boolean getMilOn() {
        return isMILOn;
    }

    /**
     * @return the number of trouble codes reported by the ECU.
     */
    public int getTotalAvailableCodes() {
        return numDTCs;
    }

    @Override
    public String getFormattedResult() {
        // Both result getters return the parent's raw response text rather than the decoded flags.
        return getResult();
    }

    /** {@inheritDoc} */
    @Override
    public String getCalculatedResult() {
        return getResult();
    }

    /** {@inheritDoc} */
    @Override
    public String getName() {
        return AvailableCommandNames.DTC_NUMBER.getValue();
    }
}
