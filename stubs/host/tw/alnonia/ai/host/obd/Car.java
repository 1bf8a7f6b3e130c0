/*
 * Stand-in for a car (a device that can't be had here): the simulated car behind the Elm327
 * adapter stand-in, one engine ECU. Its caller sets the VIN, the stored, pending and permanent
 * trouble codes, the readiness monitors and the mode 01 values in physical units; answer() encodes
 * the reply to an OBD request from them with the SAE J1979 formulas and the SAE J2012 code format,
 * or gives null (no answer).
 */
package tw.alnonia.ai.host.obd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Car {
    String vin;
    final List<String> stored = new ArrayList<>();
    final List<String> pending = new ArrayList<>();
    final List<String> permanent = new ArrayList<>();
    private final TreeMap<Integer, double[]> values = new TreeMap<>();
    private final Map<Integer, Integer> turns = new HashMap<>();
    private int[] monitors;

    public Car vin(String vin) {
        this.vin = vin;
        return this;
    }

    public Car storedCodes(String... codes) {
        stored.addAll(Arrays.asList(codes));
        return this;
    }

    public Car pendingCodes(String... codes) {
        pending.addAll(Arrays.asList(codes));
        return this;
    }

    public Car permanentCodes(String... codes) {
        permanent.addAll(Arrays.asList(codes));
        return this;
    }

    /**
     * Supports mode 01 PID pid with these values: most PIDs take one value, and given several they
     * answer them in turn, one a request (a moving car's readings); 06-09 and 55-58 one per bank
     * (A, then B), 14-1B the voltage and the fuel trim, 24-2B and 34-3B the equivalence ratio and
     * the voltage or current.
     */
    public Car value(int pid, double... v) {
        values.put(pid, v);
        return this;
    }

    /**
     * Supports PIDs 01 and 41 with readiness bytes B, C and D (supported bits low, incomplete bits
     * high, as SAE J1979 lays them out); PID 01's byte A comes from the stored codes.
     */
    public Car monitors(int b, int c, int d) {
        monitors = new int[] {b, c, d};
        return this;
    }

    private boolean supports(int pid) {
        if (pid == 0 || values.containsKey(pid) || (monitors != null && (pid == 0x01 || pid == 0x41))) {
            return true;
        }
        // a block PID (20, 40, ...) is supported when some PID after it is
        int last = Math.max(values.isEmpty() ? 0 : values.lastKey(), monitors != null ? 0x41 : 0);
        return pid % 0x20 == 0 && last > pid;
    }

    /**
     * The ECU's reply to a request (mode, then PID bytes), or null when it has none.
     */
    public int[] answer(int[] req) {
        int mode = req[0];
        if (mode == 0x03 || mode == 0x07 || mode == 0x0A) {
            List<String> codes = mode == 0x03 ? stored : mode == 0x07 ? pending : permanent;
            int[] r = new int[2 + 2 * codes.size()];
            r[0] = mode | 0x40;
            r[1] = codes.size();
            for (int i = 0; i < codes.size(); i++) {
                String c = codes.get(i);
                r[2 + 2 * i] = "PCBU".indexOf(c.charAt(0)) << 6 | Integer.parseInt(c.substring(1, 3), 16);
                r[3 + 2 * i] = Integer.parseInt(c.substring(3, 5), 16);
            }
            return r;
        }
        if (mode == 0x09 && req.length == 2 && req[1] == 0x02 && vin != null) {
            int[] r = new int[3 + vin.length()];
            r[0] = 0x49;
            r[1] = 0x02;
            r[2] = 1;
            for (int i = 0; i < vin.length(); i++) {
                r[3 + i] = vin.charAt(i);
            }
            return r;
        }
        if (mode != 0x01 || req.length != 2 || !supports(req[1])) {
            return null;
        }
        int pid = req[1];
        List<Integer> data = new ArrayList<>();
        if (pid % 0x20 == 0) {
            long bits = 0;
            for (int i = 1; i <= 0x20; i++) {
                if (supports(pid + i)) {
                    bits |= 1L << (32 - i);
                }
            }
            word(data, bits >> 16);
            word(data, bits);
        } else if (pid == 0x01 || pid == 0x41) {
            data.add(pid == 0x01 ? (stored.isEmpty() ? 0 : 0x80) | stored.size() : 0);
            for (int m : monitors) {
                data.add(m);
            }
        } else {
            double[] v = values.get(pid);
            int turn = turns.merge(pid, 1, Integer::sum) - 1;
            encode(data, pid, v, v.length == 0 ? 0 : v[turn % v.length]);
        }
        int[] r = new int[2 + data.size()];
        r[0] = 0x41;
        r[1] = pid;
        for (int i = 0; i < data.size(); i++) {
            r[2 + i] = data.get(i) & 0xFF;
        }
        return r;
    }

    private static void word(List<Integer> d, long w) {
        d.add((int) (w >> 8) & 0xFF);
        d.add((int) w & 0xFF);
    }

    private static int pct(double v) {
        return (int) Math.round(v * 255 / 100);
    }

    private static int trim(double v) {
        return (int) Math.round(v * 128 / 100 + 128);
    }

    /** the J1979 encodings, inverse to the formulas the app's parser applies; x: this turn's value */
    private static void encode(List<Integer> d, int pid, double[] v, double x) {
        if (pid >= 0x14 && pid <= 0x1B) {
            d.add((int) Math.round(v[0] * 200));
            d.add(v.length > 1 ? trim(v[1]) : 0xFF);
        } else if ((pid >= 0x24 && pid <= 0x2B) || (pid >= 0x34 && pid <= 0x3B)) {
            word(d, Math.round(v[0] * 32768));
            word(d, Math.round(pid < 0x34 ? v[1] * 65536 / 8 : (v[1] + 128) * 256));
        } else if ((pid >= 0x06 && pid <= 0x09) || (pid >= 0x55 && pid <= 0x58) || pid == 0x2D) {
            for (double b : v) {
                d.add(trim(b));
            }
        } else if (pid >= 0x3C && pid <= 0x3F) {
            word(d, Math.round((x + 40) * 10));
        } else {
            switch (pid) {
                case 0x04: case 0x11: case 0x2C: case 0x2E: case 0x2F: case 0x45: case 0x47: case 0x48:
                case 0x49: case 0x4A: case 0x4B: case 0x4C: case 0x52: case 0x5A: case 0x5B:
                    d.add(pct(x));
                    break;
                case 0x05: case 0x0F: case 0x46: case 0x5C:
                    d.add((int) Math.round(x + 40));
                    break;
                case 0x0A:
                    d.add((int) Math.round(x / 3));
                    break;
                case 0x0C:
                    word(d, Math.round(x * 4));
                    break;
                case 0x0E:
                    d.add((int) Math.round((x + 64) * 2));
                    break;
                case 0x10:
                    word(d, Math.round(x * 100));
                    break;
                case 0x1F: case 0x21: case 0x31: case 0x4D: case 0x4E:
                    word(d, Math.round(x));
                    break;
                case 0x22:
                    word(d, Math.round(x / 0.079));
                    break;
                case 0x23: case 0x59:
                    word(d, Math.round(x / 10));
                    break;
                case 0x32:
                    word(d, Math.round(x * 4));
                    break;
                case 0x42:
                    word(d, Math.round(x * 1000));
                    break;
                case 0x43:
                    word(d, Math.round(x * 255 / 100));
                    break;
                case 0x44:
                    word(d, Math.round(x * 32768));
                    break;
                case 0x53:
                    word(d, Math.round(x * 200));
                    break;
                case 0x54:
                    word(d, Math.round(x));
                    break;
                case 0x5D:
                    word(d, Math.round((x + 210) * 128));
                    break;
                case 0x5E:
                    word(d, Math.round(x * 20));
                    break;
                default: // single-byte counts, states and kPa/km/h values
                    d.add((int) Math.round(x));
            }
        }
    }
}
