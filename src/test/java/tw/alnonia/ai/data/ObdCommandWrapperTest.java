/*
 * Tests the OBD command wrappers from both ends. First, the request text each wrapped command
 * sends. Then the JSON that parseResponse builds from raw adapter replies, checking ECU ids,
 * sensor values, readiness monitors, trouble codes, the VIN and error names. Each reply is parsed
 * once into a JsonObject, and a Result is taken from the EcuData array by ECU position. Replies
 * carry headers, sometimes several ECUs and sometimes several frames, so the parser must group
 * frames by header.
 */
package tw.alnonia.ai.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tw.alnonia.ai.data.ObdCommandBuilderWrapper.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The native library obd-util through its Java callers: request strings, and the JSON parsed from
 * ELM327 replies with headers on.
 */
public class ObdCommandWrapperTest {

    /**
     * parseResponse returns JSON text, and this parses it back into a tree the assertions can
     * walk.
     */
    private static JsonObject parse(ObdCommandWrapper cmd, String reply) {
        return new JsonParser().parse(cmd.parseResponse(reply)).getAsJsonObject();
    }

    /** The Result of the ECU at index i. */
    private static JsonObject result(JsonObject parsed, int i) {
        // Index i follows the order in which the ECUs first appear in the reply; it is not sorted
        // by id.
        return parsed.getAsJsonArray("EcuData").get(i).getAsJsonObject().getAsJsonObject("Result");
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(array.get(i).getAsString());
        }
        return list;
    }

    @Test
    public void requestStrings() {
        // AT commands are sent with spaces between their words, while OBD requests are the mode
        // byte and then the PID byte in hex.
        assertEquals(Arrays.asList("AT Z", "AT E0", "AT H1", "AT L0", "AT ST 3E", "AT SP 0"), Arrays.asList(
                wrap(ATCommand.RESET).getCommandString(), wrap(ATCommand.ECHO_OFF).getCommandString(),
                wrap(ATCommand.HEADER_ON).getCommandString(), wrap(ATCommand.LINE_FEED_OFF).getCommandString(),
                wrap(ATCommand.TIMEOUT).getCommandString(), wrap(ATCommand.SET_PROTOCOL).getCommandString()));
        assertEquals("01 0C", wrap(Mode1ObdCommand.ENGINE_RPM).getCommandString());
        assertEquals("03", wrap(Mode3ObdCommand.DTC_CURRENT).getCommandString());
        assertEquals("07", wrap(Mode7ObdCommand.DTC_PENDING).getCommandString());
        assertEquals("0A", wrap(ModeAObdCommand.DTC_PERMANENT).getCommandString());
        assertEquals("09 02", wrap(Mode9ObdCommand.VEHICLE_IDENTIFICATION_NUMBER).getCommandString());
    }

    @Test
    public void supportedPidsOfEveryEcu() {
        // Each ECU answers with a 32-bit bitmap. In BE 3F A8 13, BE is 1011 1110, which sets PIDs
        // 01 and 03 to 07. The second ECU's 80 00 00 01 sets only the first and last bits, so it
        // supports 01 and 20.
        JsonObject r = parse(wrap(Mode1ObdCommand.OBD_PID_SUPPORT_01_20),
                "01 00\rSEARCHING...\r7E8 06 41 00 BE 3F A8 13 00\r7E9 06 41 00 80 00 00 01 00\r\r");
        JsonArray ecus = r.getAsJsonArray("EcuData");
        assertEquals(2, ecus.size());
        assertEquals("7E9", ecus.get(1).getAsJsonObject().get("EcuId").getAsString());
        assertEquals(Arrays.asList("01", "03", "04", "05", "06", "07", "0B", "0C", "0D", "0E", "0F", "10",
                "11", "13", "15", "1C", "1F", "20"), strings(result(r, 0).getAsJsonArray("IDList")));
        assertEquals(Arrays.asList("01", "20"), strings(result(r, 1).getAsJsonArray("IDList")));
    }

    @Test
    public void sensorValuesUnderTheirJ1979Names() {
        // Speed is the raw byte 0x32, which is 50, so the padding bytes after it are ignored.
        assertEquals("50", result(parse(wrap(Mode1ObdCommand.SPEED), "7E8 03 41 0D 32 00 00 00 00"), 0)
                .get("VSS").getAsString());
        // Both values come from one PID: 0x80 over 200 gives 0.64 V, and 0xA0 = 160 through
        // 100/128·160 − 100 gives a trim of 25.
        JsonObject o2 = result(parse(wrap(Mode1ObdCommand.O2_SENSOR_VOLTAGE_S2), "7E8 04 41 15 80 A0"), 0);
        assertEquals("0.64", o2.get("O2S12").getAsString());
        assertEquals("25", o2.get("SHRTFT12").getAsString());
        // The two bytes FF 38 are read as a signed number, −200, and divided by 4 to give −50.
        assertEquals("-50", result(parse(wrap(Mode1ObdCommand.EVAP_SYS_VAPOR_PRESSURE), "7E8 04 41 32 FF 38"), 0)
                .get("EVAP_AP").getAsString());
        // the 29-bit CAN header and the 3-byte header (with checksum) of the older protocols
        JsonObject can29 = parse(wrap(Mode1ObdCommand.ENGINE_COOLANT_TEMPERATURE), "18 DA F1 10 03 41 05 7B");
        // A 29-bit header spans four bytes, and they are joined without spaces to form the ECU id.
        assertEquals("18DAF110", can29.getAsJsonArray("EcuData").get(0).getAsJsonObject().get("EcuId").getAsString());
        // 0x7B = 123, less the offset of 40, gives 83.
        assertEquals("83", result(can29, 0).get("ECT").getAsString());
        // In the three-byte header form, the ECU id is the third byte and the last byte is the
        // checksum; the RPM is 0x1AF8 = 6904, divided by 4, which gives 1726.
        JsonObject j1850 = parse(wrap(Mode1ObdCommand.ENGINE_RPM), "48 6B 10 41 0C 1A F8 C4");
        assertEquals("10", j1850.getAsJsonArray("EcuData").get(0).getAsJsonObject().get("EcuId").getAsString());
        assertEquals("1726", result(j1850, 0).get("RPM").getAsString());
    }

    @Test
    public void monitorStatusOfBothReadinessPids() {
        // Byte A = 0x82: the high bit turns the MIL on and the low seven bits give 2 codes. C =
        // 0x65 sets the evap enable bit, and D = 0x04 marks evap incomplete. Bit 3 of C is clear,
        // so S_AIR is not enabled.
        JsonObject sinceCleared = result(parse(wrap(Mode1ObdCommand.MONITOR_STATUS), "7E8 06 41 01 82 07 65 04"), 0);
        assertTrue(sinceCleared.get("MIL").getAsBoolean());
        assertEquals(2, sinceCleared.get("DTCCount").getAsInt());
        JsonObject evap = sinceCleared.getAsJsonObject("S_EVAP");
        assertTrue(evap.get("Enable").getAsBoolean());
        assertFalse(evap.get("Complete").getAsBoolean());
        assertFalse(sinceCleared.getAsJsonObject("S_AIR").get("Enable").getAsBoolean());
        // bit 3 of B: C and D are the compression ignition monitors
        JsonObject thisDrive = result(parse(wrap(Mode1ObdCommand.MONITOR_STATUS_ADVANCE), "7E8 06 41 41 00 0F 21 01"), 0);
        // C = 0x21 sets bits 0 and 5, and bit 5 gives an enabled C_EGS; the spark-ignition keys
        // such as S_CAT are missing from the result, not false.
        assertTrue(thisDrive.getAsJsonObject("C_EGS").get("Enable").getAsBoolean());
        assertNull(thisDrive.get("S_CAT"));
    }

    @Test
    public void troubleCodesOfEveryEcuAndProtocol() {
        // Frame 10 0A opens a 10-byte message for 7E8, and 21 carries on with it after 7E9's
        // single frame has come between. Each pair of code bytes decodes by its top two bits: 01
        // 43 gives P0143, and C1 23 gives U0123.
        JsonObject current = parse(wrap(Mode3ObdCommand.DTC_CURRENT),
                "7E8 10 0A 43 04 01 43 01\r7E9 02 43 00 00 00 00 00 00\r7E8 21 96 C1 23 D2 34 00 00\r");
        assertEquals(Arrays.asList("P0143", "P0196", "U0123", "U1234"), strings(result(current, 0).getAsJsonArray("DTCList")));
        // An ECU that has no codes still gets an entry, with an empty list, so the indexes of the
        // ECUs stay stable.
        assertEquals(0, result(current, 1).getAsJsonArray("DTCList").size());
        assertEquals(Arrays.asList("P0143"), strings(result(parse(wrap(Mode7ObdCommand.DTC_PENDING),
                "48 6B 10 47 01 43 00 00 00 00 C4"), 0).getAsJsonArray("DTCList")));
        // 0x81 has top bits 10, which gives the B group, so 81 23 decodes as B0123.
        assertEquals(Arrays.asList("B0123"), strings(result(parse(wrap(ModeAObdCommand.DTC_PERMANENT),
                "7E8 04 4A 01 81 23"), 0).getAsJsonArray("DTCList")));
    }

    @Test
    public void vinFromMultiFrameReplies() {
        // Each ECU announces 0x14 = 20 bytes, which is 49 02 01 and then the 17 VIN characters.
        // Frames 21 and 22 of the two ECUs arrive interleaved, and the parser must join each chain
        // by its header.
        JsonObject can = parse(wrap(Mode9ObdCommand.VEHICLE_IDENTIFICATION_NUMBER),
                "7E8 10 14 49 02 01 31 44 34\r7E9 10 14 49 02 01 32 48 47\r7E8 21 47 50 30 30 52 35 35\r"
                        + "7E9 21 46 41 31 36 33 38 48\r7E8 22 42 31 32 33 34 35 36\r7E9 22 35 35 35 35 35 35 35\r");
        assertEquals("1D4GP00R55B123456", result(can, 0).get("VIN").getAsString());
        assertEquals("2HGFA1638H5555555", result(can, 1).get("VIN").getAsString());
        JsonObject iso9141 = parse(wrap(Mode9ObdCommand.VEHICLE_IDENTIFICATION_NUMBER),
                "48 6B 10 49 02 01 00 00 00 31 00\r48 6B 10 49 02 02 44 34 47 50 00\r48 6B 10 49 02 03 30 30 52 35 00\r"
                        + "48 6B 10 49 02 04 35 42 31 32 00\r48 6B 10 49 02 05 33 34 35 36 00\r");
        assertEquals("1D4GP00R55B123456", result(iso9141, 0).get("VIN").getAsString());
    }

    @Test
    public void errorsAndNoData() {
        // The plain NO DATA text and a 7F negative response both end up as the same exception
        // name, under a top-level Error key rather than under EcuData.
        assertEquals("NoDataException", parse(wrap(Mode1ObdCommand.SPEED), "01 0D\rNO DATA\r\r").get("Error").getAsString());
        assertEquals("NoDataException", parse(wrap(Mode1ObdCommand.SPEED), "7E8 03 7F 01 12").get("Error").getAsString());
        assertEquals("UnableToConnectException", parse(wrap(Mode3ObdCommand.DTC_CURRENT),
                "SEARCHING...\rUNABLE TO CONNECT\r").get("Error").getAsString());
        assertEquals("MisunderstoodCommandException", parse(wrap(ATCommand.TIMEOUT), "?\r\r").get("Error").getAsString());
        // The reset reply is returned as plain text under Result, with the echoed command and the
        // blank lines stripped away.
        assertEquals("ELM327 v1.5", parse(wrap(ATCommand.RESET), "AT Z\r\r\rELM327 v1.5\r\r").get("Result").getAsString());
    }
}
