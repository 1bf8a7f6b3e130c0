/*
 * obd-util: the app's own native library, loaded by tw.alnonia.ai.data.ObdCommandWrapper and
 * ObdCommandUtilsWrapper. It gives the ELM327 request strings, parses an adapter's raw reply into
 * the JSON the Java side reads, and names, describes and scales SAE J1979 values and SAE J2012
 * trouble codes.
 *
 * Replies are read with headers on: CAN 11-bit ("7E8 06 41 0D 32 ...") or 29-bit ("18 DA F1 10
 * ...") ISO 15765-4 frames, multi-frame messages reassembled per ECU, or the 3-byte headers and
 * checksum of the older protocols. Echo lines, "SEARCHING..." and "BUS INIT: ...OK" are skipped.
 *
 *   {"Error":"<name>"}   the pires exception name: "NoDataException" for NO DATA or no answer
 *   {"EcuData":[{"EcuId":"7E8","Result":{...}}, ...]}   one entry per answering ECU, reply order
 *
 * Result keys: 01 00/20/.../E0 "IDList" ["01","0D",...]; 01 01 "MIL", "DTCCount" and 01 01/41
 * one {"Enable","Complete"} object per readiness monitor ("MIS", "FUEL", "CCM", "S_CAT", ...);
 * other 01 PIDs one decimal string per value under its J1979 name ("VSS":"50"); 03/07/0A
 * "DTCList" ["P0143",...]; 09 02 "VIN". AT commands: {"Result":"<last reply line>"}.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* ---- output text that grows as needed ---- */
typedef struct { char *s; size_t n, cap; } Buf;

static void put(Buf *b, const char *fmt, ...)
{
    for (;;) {
        va_list ap;
        size_t room = b->cap - b->n;
        int k;
        va_start(ap, fmt);
        k = vsnprintf(b->s ? b->s + b->n : NULL, room, fmt, ap);
        va_end(ap);
        if (k < 0)
            return;
        if ((size_t) k < room) {
            b->n += k;
            return;
        }
        char *p = realloc(b->s, b->cap * 2 + k + 64);
        if (!p)
            return;
        b->s = p;
        b->cap = b->cap * 2 + k + 64;
    }
}

/* a comma unless the last thing written opens an object or array */
static const char *sep(const Buf *b)
{
    return b->n && b->s[b->n - 1] != '{' && b->s[b->n - 1] != '[' ? "," : "";
}

static jstring done(JNIEnv *env, Buf *b)
{
    jstring r = (*env)->NewStringUTF(env, b->s ? b->s : "");
    free(b->s);
    return r;
}

/* ---- SAE J1979 mode 01 values ---- */
/* formulas: those up to KPA3 read byte A, the others the word AB */
enum { RAW, PCT, TEMP, TRIM, ADV, O2V, KPA3, WORD, RPM, MAF, FRPR, KPA10, RATIO, WRV, CUR, EVAP,
       CAT, VOLT, LOADABS, KPA200, INT16, FTIM, FRATE };

static const struct pv { unsigned char pid, off, f; const char *key, *desc, *unit; } pvs[] = {
    {0x04, 0, PCT, "LOAD_PCT", "Calculated engine load", "%"},
    {0x05, 0, TEMP, "ECT", "Engine coolant temperature", "\xC2\xB0" "C"},
    {0x06, 0, TRIM, "SHRTFT1", "Short term fuel trim bank 1", "%"},
    {0x06, 1, TRIM, "SHRTFT3", "Short term fuel trim bank 3", "%"},
    {0x07, 0, TRIM, "LONGFT1", "Long term fuel trim bank 1", "%"},
    {0x07, 1, TRIM, "LONGFT3", "Long term fuel trim bank 3", "%"},
    {0x08, 0, TRIM, "SHRTFT2", "Short term fuel trim bank 2", "%"},
    {0x08, 1, TRIM, "SHRTFT4", "Short term fuel trim bank 4", "%"},
    {0x09, 0, TRIM, "LONGFT2", "Long term fuel trim bank 2", "%"},
    {0x09, 1, TRIM, "LONGFT4", "Long term fuel trim bank 4", "%"},
    {0x0A, 0, KPA3, "FP", "Fuel pressure", "kPa"},
    {0x0B, 0, RAW, "MAP", "Intake manifold absolute pressure", "kPa"},
    {0x0C, 0, RPM, "RPM", "Engine speed", "rpm"},
    {0x0D, 0, RAW, "VSS", "Vehicle speed", "km/h"},
    {0x0E, 0, ADV, "SPARKADV", "Ignition timing advance", "\xC2\xB0"},
    {0x0F, 0, TEMP, "IAT", "Intake air temperature", "\xC2\xB0" "C"},
    {0x10, 0, MAF, "MAF", "Mass air flow rate", "g/s"},
    {0x11, 0, PCT, "TP", "Absolute throttle position", "%"},
    {0x12, 0, RAW, "AIR_STAT", "Commanded secondary air status", ""},
    {0x13, 0, RAW, "O2SLOC", "Oxygen sensors present", ""},
    {0x1C, 0, RAW, "OBDSUP", "OBD requirements", ""},
    {0x1D, 0, RAW, "O2SLOC", "Oxygen sensors present", ""},
    {0x1E, 0, RAW, "PTO_STAT", "Auxiliary input status", ""},
    {0x1F, 0, WORD, "RUNTM", "Time since engine start", "s"},
    {0x21, 0, WORD, "MIL_DIST", "Distance travelled while MIL is on", "km"},
    {0x22, 0, FRPR, "FP_II", "Fuel rail pressure relative to manifold vacuum", "kPa"},
    {0x23, 0, KPA10, "FRP", "Fuel rail gauge pressure", "kPa"},
    {0x2C, 0, PCT, "EGR_PCT", "Commanded EGR", "%"},
    {0x2D, 0, TRIM, "EGR_ERR", "EGR error", "%"},
    {0x2E, 0, PCT, "EVAP_PCT", "Commanded evaporative purge", "%"},
    {0x2F, 0, PCT, "FLI", "Fuel level input", "%"},
    {0x30, 0, RAW, "WARM_UPS", "Warm-ups since codes cleared", ""},
    {0x31, 0, WORD, "CLR_DIST", "Distance travelled since codes cleared", "km"},
    {0x32, 0, EVAP, "EVAP_AP", "Evaporative system vapour pressure", "Pa"},
    {0x33, 0, RAW, "BARO", "Barometric pressure", "kPa"},
    {0x3C, 0, CAT, "CATEMP11", "Catalyst temperature bank 1 sensor 1", "\xC2\xB0" "C"},
    {0x3D, 0, CAT, "CATEMP21", "Catalyst temperature bank 2 sensor 1", "\xC2\xB0" "C"},
    {0x3E, 0, CAT, "CATEMP12", "Catalyst temperature bank 1 sensor 2", "\xC2\xB0" "C"},
    {0x3F, 0, CAT, "CATEMP22", "Catalyst temperature bank 2 sensor 2", "\xC2\xB0" "C"},
    {0x42, 0, VOLT, "VPWR", "Control module voltage", "V"},
    {0x43, 0, LOADABS, "LOAD_ABS", "Absolute load value", "%"},
    {0x44, 0, RATIO, "EQ_RAT", "Commanded equivalence ratio", ""},
    {0x45, 0, PCT, "TP_R", "Relative throttle position", "%"},
    {0x46, 0, TEMP, "AAT", "Ambient air temperature", "\xC2\xB0" "C"},
    {0x47, 0, PCT, "TP_B", "Absolute throttle position B", "%"},
    {0x48, 0, PCT, "TP_C", "Absolute throttle position C", "%"},
    {0x49, 0, PCT, "APP_D", "Accelerator pedal position D", "%"},
    {0x4A, 0, PCT, "APP_E", "Accelerator pedal position E", "%"},
    {0x4B, 0, PCT, "APP_F", "Accelerator pedal position F", "%"},
    {0x4C, 0, PCT, "TAC_PCT", "Commanded throttle actuator", "%"},
    {0x4D, 0, WORD, "MIL_TIME", "Time run with MIL on", "min"},
    {0x4E, 0, WORD, "CLR_TIME", "Time since codes cleared", "min"},
    {0x51, 0, RAW, "FUEL_TYP", "Fuel type", ""},
    {0x52, 0, PCT, "ALCH_PCT", "Ethanol fuel percentage", "%"},
    {0x53, 0, KPA200, "EVAP_VPA", "Absolute evaporative system vapour pressure", "kPa"},
    {0x54, 0, INT16, "EVAP_AP", "Evaporative system vapour pressure", "Pa"},
    {0x55, 0, TRIM, "STSO2FT1", "Short term secondary oxygen sensor trim bank 1", "%"},
    {0x55, 1, TRIM, "STSO2FT3", "Short term secondary oxygen sensor trim bank 3", "%"},
    {0x56, 0, TRIM, "LGSO2FT1", "Long term secondary oxygen sensor trim bank 1", "%"},
    {0x56, 1, TRIM, "LGSO2FT3", "Long term secondary oxygen sensor trim bank 3", "%"},
    {0x57, 0, TRIM, "STSO2FT2", "Short term secondary oxygen sensor trim bank 2", "%"},
    {0x57, 1, TRIM, "STSO2FT4", "Short term secondary oxygen sensor trim bank 4", "%"},
    {0x58, 0, TRIM, "LGSO2FT2", "Long term secondary oxygen sensor trim bank 2", "%"},
    {0x58, 1, TRIM, "LGSO2FT4", "Long term secondary oxygen sensor trim bank 4", "%"},
    {0x59, 0, KPA10, "FRP_A", "Fuel rail absolute pressure", "kPa"},
    {0x5A, 0, PCT, "APP_R", "Relative accelerator pedal position", "%"},
    {0x5B, 0, PCT, "BAT_PWR", "Hybrid battery pack remaining life", "%"},
    {0x5C, 0, TEMP, "EOT", "Engine oil temperature", "\xC2\xB0" "C"},
    {0x5D, 0, FTIM, "FUEL_TIMING", "Fuel injection timing", "\xC2\xB0"},
    {0x5E, 0, FRATE, "FUEL_RATE", "Engine fuel rate", "L/h"},
    {0x5F, 0, RAW, "EMIS_SUP", "Emission requirements", ""},
};

/* oxygen sensors: 8 PIDs from lo, named <key><bank><sensor> in the bank 1-2 layout of PID 13 */
static const struct fam { unsigned char lo, off, f; const char *key, *desc, *unit; } fams[] = {
    {0x14, 0, O2V, "O2S", "Oxygen sensor voltage", "V"},
    {0x14, 1, TRIM, "SHRTFT", "Short term fuel trim", "%"},
    {0x24, 2, WRV, "WRO2S", "Wide range oxygen sensor voltage", "V"},
    {0x34, 2, CUR, "C_O2S", "Oxygen sensor current", "mA"},
};

/* the value of formula f from the data bytes at off; 0 when the reply is too short */
static int value(int f, const unsigned char *d, int n, int off, double *v)
{
    int x, w;
    if (off + (f <= KPA3 ? 1 : 2) > n)
        return 0;
    x = d[off];
    w = off + 1 < n ? x * 256 + d[off + 1] : 0;
    switch (f) {
    case RAW: *v = x; break;
    case PCT: *v = x * 100.0 / 255; break;
    case TEMP: *v = x - 40; break;
    case TRIM: *v = (x - 128) * 100.0 / 128; break;
    case WORD: *v = w; break;
    case RPM: *v = w / 4.0; break;
    case ADV: *v = x / 2.0 - 64; break;
    case MAF: *v = w / 100.0; break;
    case O2V: *v = x / 200.0; break;
    case KPA3: *v = x * 3; break;
    case FRPR: *v = w * 0.079; break;
    case KPA10: *v = w * 10.0; break;
    case RATIO: *v = w * 2.0 / 65536; break;
    case WRV: *v = w * 8.0 / 65536; break;
    case CUR: *v = w / 256.0 - 128; break;
    case EVAP: *v = (w >= 32768 ? w - 65536 : w) / 4.0; break;
    case CAT: *v = w / 10.0 - 40; break;
    case VOLT: *v = w / 1000.0; break;
    case LOADABS: *v = w * 100.0 / 255; break;
    case KPA200: *v = w / 200.0; break;
    case INT16: *v = w >= 32768 ? w - 65536 : w; break;
    case FTIM: *v = w / 128.0 - 210; break;
    default: *v = w / 20.0; break; /* FRATE */
    }
    return 1;
}

static void num(Buf *b, const char *key, double v)
{
    char t[40];
    int i;
    snprintf(t, sizeof t, "%.3f", v);
    for (i = strlen(t); t[i - 1] == '0'; )
        t[--i] = 0;
    if (t[i - 1] == '.')
        t[--i] = 0;
    put(b, "%s\"%s\":\"%s\"", sep(b), key, strcmp(t, "-0") ? t : "0");
}

/* description and unit of a value name; 0 when the name is not one */
static int named(const char *name, const char **desc, const char **unit, int *bank, int *sensor)
{
    size_t i, k;
    *bank = 0;
    for (i = 0; i < sizeof pvs / sizeof *pvs; i++)
        if (!strcmp(name, pvs[i].key)) {
            *desc = pvs[i].desc;
            *unit = pvs[i].unit;
            return 1;
        }
    for (i = 0; i < sizeof fams / sizeof *fams; i++) {
        k = strlen(fams[i].key);
        if (!strncmp(name, fams[i].key, k) && name[k] >= '1' && name[k] <= '4' && name[k + 1] >= '1'
                && name[k + 1] <= '4' && !name[k + 2]) {
            *desc = fams[i].desc;
            *unit = fams[i].unit;
            *bank = name[k] - '0';
            *sensor = name[k + 1] - '0';
            return 1;
        }
    }
    return 0;
}

/* ---- SAE J2012 trouble codes ---- */
static const char *const monitors[] = {"MIS", "FUEL", "S_CAT", "S_HCAT", "S_EVAP", "S_AIR", "S_O2S",
    "S_HTR", "S_EGR", "C_HCCAT", "C_NCAT", "C_BP", "C_EGS", "C_PM", "C_EGR"};

/* code ranges of each monitor's generic powertrain codes (the four characters after 'P') */
static const struct { const char *key, *lo, *hi; } ranges[] = {
    {"MIS", "0300", "0316"}, {"FUEL", "0170", "0175"},
    {"S_CAT", "0420", "0423"}, {"S_CAT", "0425", "0433"}, {"S_CAT", "0435", "0439"},
    {"S_HCAT", "0424", "0424"}, {"S_HCAT", "0434", "0434"}, {"C_HCCAT", "0420", "0439"},
    {"S_EVAP", "0440", "0459"}, {"S_AIR", "0410", "0419"}, {"S_AIR", "0491", "0492"},
    {"S_HTR", "0030", "0064"}, {"S_EGR", "0400", "0409"}, {"S_EGR", "0010", "0025"},
    {"C_EGR", "0400", "0409"}, {"C_EGR", "0010", "0025"}, {"C_NCAT", "2200", "2209"},
    {"C_BP", "0234", "0238"}, {"C_BP", "0299", "0299"}, {"C_PM", "2002", "2003"},
    {"C_PM", "2452", "2463"},
};

static int is_dtc(const char *c)
{
    int i;
    if (!strchr("PCBU", c[0]) || !c[0] || c[1] < '0' || c[1] > '3')
        return 0;
    for (i = 2; i < 5; i++)
        if (!c[i] || !strchr("0123456789ABCDEF", c[i]))
            return 0;
    return !c[5];
}

/* whether a code belongs to the readiness monitor key */
static int in_monitor(const char *key, const char *c)
{
    size_t i;
    const char *d = c + 1;
    if (!is_dtc(c) || c[0] != 'P')
        return 0;
    if (!strcmp(key, "CCM")) { /* every powertrain code no other monitor claims */
        for (i = 0; i < sizeof monitors / sizeof *monitors; i++)
            if (in_monitor(monitors[i], c))
                return 0;
        return 1;
    }
    if (strcmp(d, "0130") >= 0 && strcmp(d, "0167") <= 0) {
        /* oxygen sensor circuits, each sixth code of P0130-P0159 (and P0161, P0167) a heater's */
        int heater = (strcmp(d, "0160") < 0 && (atoi(d) - 130) % 6 == 5) || !strcmp(d, "0161")
                || !strcmp(d, "0167");
        return !strcmp(key, heater ? "S_HTR" : "S_O2S") || (!heater && !strcmp(key, "C_EGS"));
    }
    for (i = 0; i < sizeof ranges / sizeof *ranges; i++)
        if (!strcmp(key, ranges[i].key) && strcmp(d, ranges[i].lo) >= 0 && strcmp(d, ranges[i].hi) <= 0)
            return 1;
    return 0;
}

static void describe_dtc(Buf *b, const char *c)
{
    static const char letters[] = "PCBU", *const sys[] = {"Powertrain", "Chassis", "Body", "Network"};
    static const char *const groups[] = {
        "Fuel and air metering and auxiliary emission controls", "Fuel and air metering",
        "Fuel and air metering (injector circuit)", "Ignition system or misfire",
        "Auxiliary emission controls", "Vehicle speed, idle control and auxiliary inputs",
        "Computer and auxiliary outputs", "Transmission", "Transmission", "Transmission",
        "Hybrid propulsion", "Hybrid propulsion", "Hybrid propulsion"};
    int s = strchr(letters, c[0]) - letters, generic = c[1] == '0' || (c[0] == 'P' && (c[1] == '2'
            || (c[1] == '3' && c[2] >= '4'))), g = c[2] <= '9' ? c[2] - '0' : c[2] - 'A' + 10;
    put(b, "%s, %s", sys[s], generic ? "SAE generic" : c[1] == '3' && c[0] != 'P' ? "reserved"
            : "manufacturer specific");
    if (c[0] == 'P' && c[1] <= '2' && g < (int) (sizeof groups / sizeof *groups))
        put(b, ": %s", groups[g]);
}

/* ---- requests ---- */
static const char *const at[][2] = {
    {"RESET", "AT Z"}, {"ECHO_OFF", "AT E0"}, {"HEADER_ON", "AT H1"}, {"LINE_FEED_OFF", "AT L0"},
    {"TIMEOUT", "AT ST 3E"}, {"SET_PROTOCOL", "AT SP 0"}};

static const char *at_string(const char *name)
{
    size_t i;
    for (i = 0; name && i < sizeof at / sizeof *at; i++)
        if (!strcmp(name, at[i][0]))
            return at[i][1];
    return "";
}

static void request(char *t, size_t n, int mode, int pid)
{
    if (pid < 0)
        snprintf(t, n, "%02X", mode & 0xff);
    else
        snprintf(t, n, "%02X %02X", mode & 0xff, pid & 0xff);
}

/* ---- replies ---- */
#define MAXMSG 64
typedef struct { char ecu[12]; unsigned char d[512]; int n, want; } Msg;

/* a line squeezed: spaces dropped, upper case */
static void squeeze(char *t, const char *s, size_t n)
{
    size_t k = 0;
    for (; *s && k + 1 < n; s++)
        if (*s != ' ')
            t[k++] = *s >= 'a' && *s <= 'z' ? *s - 32 : *s;
    t[k] = 0;
}

static const char *error_of(const char *sq)
{
    if (!strcmp(sq, "NODATA"))
        return "NoDataException";
    if (!strcmp(sq, "?"))
        return "MisunderstoodCommandException";
    if (!strncmp(sq, "UNABLETOCONNECT", 15))
        return "UnableToConnectException";
    if (strstr(sq, "BUSINIT") && strstr(sq, "ERROR"))
        return "BusInitException";
    if (!strcmp(sq, "STOPPED"))
        return "StoppedException";
    if (strstr(sq, "ERROR") || strstr(sq, "BUFFERFULL") || strstr(sq, "BUSBUSY"))
        return "UnknownErrorException";
    return NULL;
}

static int hexbyte(const char *t, int len)
{
    int i, v = 0;
    for (i = 0; i < len; i++) {
        char c = t[i];
        int h = c >= '0' && c <= '9' ? c - '0' : c >= 'A' && c <= 'F' ? c - 'A' + 10
                : c >= 'a' && c <= 'f' ? c - 'a' + 10 : -1;
        if (h < 0)
            return -1;
        v = v * 16 + h;
    }
    return v;
}

/* reads one line of reply frames into the messages; 0 when the line is no frame */
static int frame(char *line, Msg *m, int *nm)
{
    char *tok[72], *p;
    int nt = 0, i, b[72], start, can = 1, pci;
    char id[12];
    Msg *x = NULL;
    for (p = line; *p && nt < 72; ) {
        while (*p == ' ')
            p++;
        if (*p)
            tok[nt++] = p;
        while (*p && *p != ' ')
            p++;
        if (*p)
            *p++ = 0;
    }
    if (nt < 2)
        return 0;
    for (i = 1; i < nt; i++)
        if (strlen(tok[i]) != 2 || (b[i] = hexbyte(tok[i], 2)) < 0)
            return 0;
    if (strlen(tok[0]) == 3 && hexbyte(tok[0], 3) >= 0) { /* CAN 11-bit */
        snprintf(id, sizeof id, "%s", tok[0]);
        start = 1;
    } else if (strlen(tok[0]) != 2 || (b[0] = hexbyte(tok[0], 2)) < 0 || nt < 5) {
        return 0;
    } else if (b[0] == 0x18 && (b[1] == 0xDA || b[1] == 0xDB)) { /* CAN 29-bit */
        snprintf(id, sizeof id, "%s%s%s%s", tok[0], tok[1], tok[2], tok[3]);
        start = 4;
    } else { /* 3 header bytes, the sender last; a checksum ends the line */
        snprintf(id, sizeof id, "%s", tok[2]);
        start = 3;
        can = 0;
        nt--;
    }
    for (i = 0; id[i]; i++)
        id[i] = id[i] >= 'a' && id[i] <= 'z' ? id[i] - 32 : id[i];
    if (start >= nt)
        return 0;
    pci = can ? b[start] >> 4 : 0;
    if (can && pci == 2) { /* consecutive frame: continues this ECU's open message */
        for (i = *nm - 1; i >= 0 && x == NULL; i--)
            if (!strcmp(m[i].ecu, id) && m[i].n < m[i].want)
                x = &m[i];
        for (i = start + 1; x && i < nt && x->n < x->want; i++)
            x->d[x->n++] = b[i];
        return x != NULL;
    }
    if ((can && pci > 1) || *nm >= MAXMSG)
        return can && pci == 3; /* flow control frames carry no data */
    x = &m[(*nm)++];
    memset(x, 0, sizeof *x);
    snprintf(x->ecu, sizeof x->ecu, "%s", id);
    if (!can)
        x->want = nt - start;
    else if (pci == 0)
        x->want = b[start++] & 0x0F;
    else if (start + 1 < nt) {
        x->want = (b[start] & 0x0F) << 8 | b[start + 1];
        start += 2;
    }
    if (x->want > (int) sizeof x->d)
        x->want = sizeof x->d;
    for (i = start; i < nt && x->n < x->want; i++)
        x->d[x->n++] = b[i];
    return 1;
}

/* writes one ECU's result keys; 0 when none of its messages answers the request */
static int result(Buf *b, int mode, int pid, const Msg *m, int nm, const char *ecu)
{
    int i, j, found = 0;
    for (i = 0; i < nm; i++) {
        const unsigned char *d = m[i].d;
        int n = m[i].n;
        if (strcmp(m[i].ecu, ecu) || n < m[i].want || n < 1 || d[0] != (mode | 0x40))
            continue;
        if (mode == 3 || mode == 7 || mode == 0x0A) {
            /* CAN puts a count before the 2-byte codes; the older protocols send 3 padded codes */
            if (!found)
                put(b, "\"DTCList\":[");
            for (j = n % 2 ? 1 : 2; j + 1 < n; j += 2)
                if (d[j] || d[j + 1])
                    put(b, "%s\"%c%X%X%02X\"", sep(b), "PCBU"[d[j] >> 6], (d[j] >> 4) & 3, d[j] & 15,
                            d[j + 1]);
            found = 1;
            continue;
        }
        if (n < 2 || d[1] != pid)
            continue;
        if (mode == 9) { /* VIN characters: the item count, padding and sequence bytes drop out */
            if (!found)
                put(b, "\"VIN\":\"");
            for (j = 3; j < n; j++)
                if ((d[j] >= '0' && d[j] <= '9') || (d[j] >= 'A' && d[j] <= 'Z'))
                    put(b, "%c", d[j]);
            found = 1;
            continue;
        }
        d += 2;
        n -= 2;
        if (pid % 0x20 == 0) {
            put(b, "\"IDList\":[");
            for (j = 0; j < 32 && n >= 4; j++)
                if (d[j / 8] >> (7 - j % 8) & 1)
                    put(b, "%s\"%02X\"", sep(b), pid + j + 1);
            put(b, "]");
        } else if (pid == 0x01 || pid == 0x41) {
            /* B holds the common monitors (supported bits 0-2, incomplete bits 4-6) and says by
               bit 3 whether C and D (supported, incomplete) are the compression ignition set */
            static const char *const spark[] = {"S_CAT", "S_HCAT", "S_EVAP", "S_AIR", "", "S_O2S",
                "S_HTR", "S_EGR"};
            static const char *const diesel[] = {"C_HCCAT", "C_NCAT", "", "C_BP", "", "C_EGS", "C_PM",
                "C_EGR"};
            static const char *const common[] = {"MIS", "FUEL", "CCM"};
            if (n < 4)
                return 0;
            if (pid == 0x01)
                put(b, "\"MIL\":%s,\"DTCCount\":%d", d[0] & 0x80 ? "true" : "false", d[0] & 0x7F);
            for (j = 0; j < 3; j++)
                put(b, "%s\"%s\":{\"Enable\":%s,\"Complete\":%s}", sep(b), common[j],
                        d[1] >> j & 1 ? "true" : "false", d[1] >> (j + 4) & 1 ? "false" : "true");
            for (j = 0; j < 8; j++)
                if (*(d[1] & 8 ? diesel : spark)[j])
                    put(b, ",\"%s\":{\"Enable\":%s,\"Complete\":%s}", (d[1] & 8 ? diesel : spark)[j],
                            d[2] >> j & 1 ? "true" : "false", d[3] >> j & 1 ? "false" : "true");
        } else {
            size_t k;
            double v;
            char key[16];
            for (k = 0; k < sizeof pvs / sizeof *pvs; k++)
                if (pvs[k].pid == pid && value(pvs[k].f, d, n, pvs[k].off, &v))
                    num(b, pvs[k].key, v);
            for (k = 0; k < sizeof fams / sizeof *fams; k++)
                if (pid >= fams[k].lo && pid < fams[k].lo + 8 && value(fams[k].f, d, n, fams[k].off, &v)) {
                    snprintf(key, sizeof key, "%s%d%d", fams[k].key, (pid - fams[k].lo) / 4 + 1,
                            (pid - fams[k].lo) % 4 + 1);
                    num(b, key, v);
                }
        }
        return 1;
    }
    if (found)
        put(b, mode == 9 ? "\"" : "]");
    return found;
}

static jstring parse(JNIEnv *env, int mode, int pid, jstring data)
{
    Buf b = {NULL, 0, 0};
    const char *raw = data ? (*env)->GetStringUTFChars(env, data, NULL) : NULL;
    const char *err = NULL, *s, *unsupported = NULL;
    char req[8], rq[8], line[256], sq[256], seen[MAXMSG][12];
    Msg *m = calloc(MAXMSG, sizeof *m);
    int nm = 0, ns = 0, i, j, any = 0;
    request(req, sizeof req, mode, pid);
    squeeze(rq, req, sizeof rq);
    if (!(mode == 1 && pid >= 0) && !(mode == 9 && pid == 2) && mode != 3 && mode != 7 && mode != 0x0A)
        unsupported = "UnsupportedCommandException";
    for (s = raw; !unsupported && m && s && *s; ) {
        size_t k = strcspn(s, "\r\n");
        snprintf(line, sizeof line, "%.*s", (int) (k < sizeof line ? k : sizeof line - 1), s);
        s += k + (s[k] != 0);
        squeeze(sq, line, sizeof sq);
        if (!*sq || !strcmp(sq, rq) || !strncmp(sq, "SEARCHING", 9) || frame(line, m, &nm))
            continue;
        if (!err)
            err = error_of(sq);
    }
    put(&b, "{");
    for (i = 0; i < nm; i++) { /* one entry per ECU, in the order they first answered */
        size_t mark;
        for (j = 0; j < ns && strcmp(seen[j], m[i].ecu); j++)
            ;
        if (j < ns)
            continue;
        snprintf(seen[ns++], sizeof *seen, "%s", m[i].ecu);
        mark = b.n;
        put(&b, "%s{\"EcuId\":\"%s\",\"Result\":{", any ? "," : "\"EcuData\":[", m[i].ecu);
        if (result(&b, mode, pid, m, nm, m[i].ecu)) {
            put(&b, "}}");
            any = 1;
        } else {
            b.n = mark;
            b.s[b.n] = 0;
        }
    }
    if (any)
        put(&b, "]}");
    else
        put(&b, "\"Error\":\"%s\"}", unsupported ? unsupported : err ? err : m ? "NoDataException"
                : "OutOfMemoryError");
    free(m);
    if (raw)
        (*env)->ReleaseStringUTFChars(env, data, raw);
    return done(env, &b);
}

/* ---- tw.alnonia.ai.data.ObdCommandWrapper ---- */
JNIEXPORT jstring JNICALL
Java_tw_alnonia_ai_data_ObdCommandWrapper_getObdCommandStringByMode(JNIEnv *env, jclass c, jint mode)
{
    char t[8];
    (void) c;
    request(t, sizeof t, mode, -1);
    return (*env)->NewStringUTF(env, t);
}

JNIEXPORT jstring JNICALL
Java_tw_alnonia_ai_data_ObdCommandWrapper_getObdCommandStringByModeId(JNIEnv *env, jclass c, jint mode,
        jint pid)
{
    char t[8];
    (void) c;
    request(t, sizeof t, mode, pid);
    return (*env)->NewStringUTF(env, t);
}

JNIEXPORT jstring JNICALL
Java_tw_alnonia_ai_data_ObdCommandWrapper_getATCommandString(JNIEnv *env, jclass c, jstring name)
{
    const char *n = name ? (*env)->GetStringUTFChars(env, name, NULL) : NULL;
    jstring r = (*env)->NewStringUTF(env, at_string(n));
    (void) c;
    if (n)
        (*env)->ReleaseStringUTFChars(env, name, n);
    return r;
}

JNIEXPORT jstring JNICALL
Java_tw_alnonia_ai_data_ObdCommandWrapper_parseObdCommandJsonResultByModeId(JNIEnv *env, jclass c,
        jint mode, jint pid, jstring data)
{
    (void) c;
    return parse(env, mode, pid & 0xff, data);
}

JNIEXPORT jstring JNICALL
Java_tw_alnonia_ai_data_ObdCommandWrapper_parseObdCommandJsonResultByMode(JNIEnv *env, jclass c,
        jint mode, jstring data)
{
    (void) c;
    return parse(env, mode, -1, data);
}

JNIEXPORT jstring JNICALL
Java_tw_alnonia_ai_data_ObdCommandWrapper_parseATCommandJsonResult(JNIEnv *env, jclass c, jstring name,
        jstring data)
{
    Buf b = {NULL, 0, 0};
    const char *n = name ? (*env)->GetStringUTFChars(env, name, NULL) : NULL;
    const char *raw = data ? (*env)->GetStringUTFChars(env, data, NULL) : NULL, *s, *err = NULL;
    char rq[32], line[256], sq[256], last[128] = "";
    size_t i;
    (void) c;
    squeeze(rq, at_string(n), sizeof rq);
    for (s = raw; s && *s; ) {
        size_t k = strcspn(s, "\r\n");
        snprintf(line, sizeof line, "%.*s", (int) (k < sizeof line ? k : sizeof line - 1), s);
        s += k + (s[k] != 0);
        squeeze(sq, line, sizeof sq);
        if (!*sq || !strcmp(sq, rq))
            continue;
        if (!err)
            err = error_of(sq);
        for (i = 0; line[i] && i < 127; i++) /* kept as ASCII text without quotes and backslashes */
            last[i] = line[i] == '"' || line[i] == '\\' || line[i] < 32 || line[i] > 126 ? ' ' : line[i];
        last[i] = 0;
    }
    if (!*at_string(n))
        err = "UnsupportedCommandException";
    if (err)
        put(&b, "{\"Error\":\"%s\"}", err);
    else
        put(&b, "{\"Result\":\"%s\"}", last);
    if (n)
        (*env)->ReleaseStringUTFChars(env, name, n);
    if (raw)
        (*env)->ReleaseStringUTFChars(env, data, raw);
    return done(env, &b);
}

/* ---- tw.alnonia.ai.data.ObdCommandUtilsWrapper ---- */
JNIEXPORT jstring JNICALL
Java_tw_alnonia_ai_data_ObdCommandUtilsWrapper_getDescriptionByName(JNIEnv *env, jclass c, jstring name)
{
    Buf b = {NULL, 0, 0};
    const char *n = name ? (*env)->GetStringUTFChars(env, name, NULL) : NULL, *desc, *unit;
    int bank, sensor;
    (void) c;
    put(&b, "");
    if (n && is_dtc(n))
        describe_dtc(&b, n);
    else if (n && named(n, &desc, &unit, &bank, &sensor))
        put(&b, bank ? "%s bank %d sensor %d" : "%s", desc, bank, sensor);
    if (n)
        (*env)->ReleaseStringUTFChars(env, name, n);
    return done(env, &b);
}

JNIEXPORT jstring JNICALL
Java_tw_alnonia_ai_data_ObdCommandUtilsWrapper_getUnitByName(JNIEnv *env, jclass c, jstring name)
{
    const char *n = name ? (*env)->GetStringUTFChars(env, name, NULL) : NULL, *desc, *unit = "";
    int bank, sensor;
    jstring r;
    (void) c;
    if (!n || !named(n, &desc, &unit, &bank, &sensor))
        unit = "";
    r = (*env)->NewStringUTF(env, unit);
    if (n)
        (*env)->ReleaseStringUTFChars(env, name, n);
    return r;
}

/* true when the code belongs to none of the readiness monitors named by the parameters */
JNIEXPORT jboolean JNICALL
Java_tw_alnonia_ai_data_ObdCommandUtilsWrapper_getObdTestPassedByDTC(JNIEnv *env, jclass c, jstring code,
        jobjectArray parameters)
{
    const char *dtc = code ? (*env)->GetStringUTFChars(env, code, NULL) : NULL;
    jsize i, n = parameters ? (*env)->GetArrayLength(env, parameters) : 0;
    jboolean passed = JNI_TRUE;
    (void) c;
    for (i = 0; dtc && i < n && passed; i++) {
        jstring p = (jstring) (*env)->GetObjectArrayElement(env, parameters, i);
        const char *key = p ? (*env)->GetStringUTFChars(env, p, NULL) : NULL;
        if (key && in_monitor(key, dtc))
            passed = JNI_FALSE;
        if (key)
            (*env)->ReleaseStringUTFChars(env, p, key);
        if (p)
            (*env)->DeleteLocalRef(env, p);
    }
    if (dtc)
        (*env)->ReleaseStringUTFChars(env, code, dtc);
    return passed;
}
