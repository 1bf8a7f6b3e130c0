/*
 * Gives a drive one interface over two report kinds: an AutoReport, whose readings go into its car
 * profile, or a LocalReport that holds them itself. The constructor that is used fixes the kind.
 * Each setter, reset and stop switches on the kind to write to the right object.
 */
package tw.alnonia.ai.ui.view;

import java.util.List;

import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.CarProfileHelper;
import tw.alnonia.ai.data.api.model.DtcCode;
import tw.alnonia.ai.data.api.model.DtcRecord;
import tw.alnonia.ai.data.api.model.LocalReport;
import tw.alnonia.ai.data.api.model.ObdAvgRecord;
import tw.alnonia.ai.data.api.model.ObdRecord;
import tw.alnonia.ai.data.api.model.ObdTest;

public class DrivingItemAdapter {
    /**
     * Only the report that matches adapterType is set; the other field stays null.
     */
    private DrivingItemAdapter$AdapterType adapterType;
    private AutoReport autoReport;
    private LocalReport localReport;

    public DrivingItemAdapter(AutoReport autoReport) {
        adapterType = DrivingItemAdapter$AdapterType.AUTOREPORT;
        this.autoReport = autoReport;
        // A report just created on the backend comes without a profile; the drive fills one.
        if (autoReport.carProfile == null) autoReport.carProfile = CarProfileHelper.getOrCreate(autoReport.vin);
    }

    public DrivingItemAdapter(LocalReport localReport) {
        adapterType = DrivingItemAdapter$AdapterType.LOCALREPORT;
        this.localReport = localReport;
    }

    /**
     * Only an auto report carries a VIN; a local report gives an empty string.
     */
    public String getVin() {
        String vin = "";
        switch (adapterType) {
            case AUTOREPORT:
                vin = autoReport.vin;
                break;
        }
        return vin;
    }

    /**
     * For an auto report the setters write through carProfile, which the constructor fills when it
     * was null.
     */
    public void setObdTest(ObdTest obdTest) {
        switch (adapterType) {
            case AUTOREPORT:
                autoReport.carProfile.obdTest = obdTest;
                break;
            case LOCALREPORT:
                localReport.obdTest = obdTest;
                break;
        }
    }

    public void setDtcRecord(DtcRecord dtcRecord) {
        switch (adapterType) {
            case AUTOREPORT:
                autoReport.carProfile.dtcRecord = dtcRecord;
                break;
            case LOCALREPORT:
                localReport.dtcRecord = dtcRecord;
                break;
        }
    }

    /**
     * Reads the codes of the stored DTC record, so a record has to be in place first, e.g. through
     * setDtcRecord.
     */
    public List<DtcCode> getDtcCodes() {
        switch (adapterType) {
            case AUTOREPORT:
                return autoReport.carProfile.dtcRecord.codes;
            case LOCALREPORT:
                return localReport.dtcRecord.codes;
        }

        return null;
    }

    public void setObdAvgRecord(ObdAvgRecord obdAvgRecord) {
        switch (adapterType) {
            case AUTOREPORT:
                autoReport.carProfile.obdAvgRecord = obdAvgRecord;
                break;
            case LOCALREPORT:
                localReport.obdAvgRecord = obdAvgRecord;
                break;
        }
    }

    /**
     * Only local reports keep raw records; for an auto report the list is dropped.
     */
    public void addObdRecords(List<ObdRecord> obdRecords) {
        switch (adapterType) {
            case AUTOREPORT:
                break;
            case LOCALREPORT:
                localReport.obdRecords.records.addAll(obdRecords);
                break;
        }
    }

    /**
     * Delegates to the reset of the car profile or of the local report, whichever this adapter
     * holds.
     */
    public void reset() {
        switch (adapterType) {
            case AUTOREPORT:
                autoReport.carProfile.reset();
                break;
            case LOCALREPORT:
                localReport.reset();
                break;
        }
    }

    /**
     * Ends the drive: what was recorded is stored on the device. A local report is kept until it
     * is converted into a report.
     */
    public void stop() {
        switch (adapterType) {
            case AUTOREPORT:
                autoReport.carProfile.save();
                break;
            case LOCALREPORT:
                if (localReport.obdTest != null) localReport.save(); // given up before its end: lost
                break;
        }
    }

    /**
     * A drive without a VIN has to be given one before it can be uploaded.
     */
    public boolean needsConversion() {
        return isLocalReport();
    }

    /**
     * Null when the adapter wraps an auto report.
     */
    public LocalReport getLocalReport() {
        return localReport;
    }

    /**
     * Exactly one of isAutoReport and isLocalReport is true, since one of the two constructors
     * sets adapterType once.
     */
    public boolean isAutoReport() {
        return adapterType == DrivingItemAdapter$AdapterType.AUTOREPORT;
    }

    public boolean isLocalReport() {
        return adapterType == DrivingItemAdapter$AdapterType.LOCALREPORT;
    }
}
