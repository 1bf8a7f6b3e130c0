/*
 * Builds DBFlow queries that look up stored descriptions for a vehicle's reported trouble codes.
 * The constructor sorts each code by its first letter into powertrain, body, chassis or network.
 * It then checks the table for a matching row, requiring a null make for generic prefixes and the
 * vehicle's uppercased make for C1 and P1. Each matched code is added to its system's Codes group
 * and excluded from its Generic group; the rest are collected as unknown. The public methods then
 * list or count, per system, either the matched rows or the prefix-filtered library rows minus
 * those matches.
 */
package tw.alnonia.ai.db;

import com.google.common.collect.Lists;
import com.raizlabs.android.dbflow.list.FlowCursorList;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Iterator;
import java.util.List;

import tw.alnonia.ai.data.api.model.Attributes;
import tw.alnonia.ai.data.api.model.DtcCode;

public class DtcInfoHelper {
    /**
     * Uppercased once here; a null make in the attributes throws NullPointerException from the
     * constructor.
     */
    private final String upperCaseMake;
    /**
     * Receives, paired with "Unknown Description", every code whose letter or prefix is
     * unrecognised or which has no matching row.
     */
    private final List<DtcCode> unknownCodes;
    /**
     * For each system, the Codes group collects code = X conditions for the matched codes and the
     * Generic group collects code != X for the same codes. Both start empty and are filled only
     * during construction.
     */
    private final ConditionGroup powertrainCodes;
    private final ConditionGroup powertrainGeneric;
    private final ConditionGroup bodyCodes;
    private final ConditionGroup bodyGeneric;
    private final ConditionGroup chassisCodes;
    private final ConditionGroup chassisGeneric;
    private final ConditionGroup networkCodes;
    private final ConditionGroup networkGeneric;

    public DtcInfoHelper(Attributes vehicleAttributes, List<DtcCode> dtcCodes) {
        this.upperCaseMake = vehicleAttributes.make.toUpperCase();
        this.unknownCodes = Lists.newArrayList();

        this.powertrainCodes = ConditionGroup.clause();
        this.powertrainGeneric = ConditionGroup.clause();
        this.bodyCodes = ConditionGroup.clause();
        this.bodyGeneric = ConditionGroup.clause();
        this.chassisCodes = ConditionGroup.clause();
        this.chassisGeneric = ConditionGroup.clause();
        this.networkCodes = ConditionGroup.clause();
        this.networkGeneric = ConditionGroup.clause();

        // Runs one database lookup per code with a recognised prefix, so construction itself reads
        // the database.
        classifyCodes(dtcCodes);
    }

    private FlowCursorList<DtcInfo> queryList(ConditionGroup codesWhere, ConditionGroup lastCondition) {
        FlowCursorList<DtcInfo> cursorList;
        // An empty group is not appended, which leaves codesWhere alone; for the Codes lists that
        // means only rows whose code is null.
        if (lastCondition.size() > 0) {
            cursorList = SQLite
                    .select()
                    .from(DtcInfo.class)
                    .where(codesWhere)
                    .or(lastCondition)
                    .queryCursorList();
        } else {
            cursorList = SQLite
                    .select()
                    .from(DtcInfo.class)
                    .where(codesWhere)
                    .queryCursorList();
        }

        return cursorList;
    }

    /**
     * Each code ends up in exactly one place: the Codes and Generic groups of its system, or
     * unknownCodes.
     */
    private void classifyCodes(List<DtcCode> dtcCodes) {
        ConditionGroup currentCodes;
        ConditionGroup currentGeneric;
        Iterator<DtcCode> iter = dtcCodes.iterator();

        while(true) {
            while(iter.hasNext()) {
                DtcCode dtc = iter.next();
                // The match on the first letter is case-sensitive, so a lowercase "p0300" goes to
                // unknownCodes, and an empty value throws StringIndexOutOfBoundsException.
                switch(dtc.value.charAt(0)) {
                    case 'B':
                        currentCodes = this.bodyCodes;
                        currentGeneric = this.bodyGeneric;
                        break;
                    case 'C':
                        currentCodes = this.chassisCodes;
                        currentGeneric = this.chassisGeneric;
                        break;
                    case 'P':
                        currentCodes = this.powertrainCodes;
                        currentGeneric = this.powertrainGeneric;
                        break;
                    case 'U':
                        currentCodes = this.networkCodes;
                        currentGeneric = this.networkGeneric;
                        break;
                    default:
                        this.unknownCodes.add(new DtcCode(dtc.value, "Unknown Description"));
                        continue;
                }

                // A one-character value passes the first switch but throws here. Only the listed
                // prefixes are looked up, so B1, U1 and other prefixes go straight to
                // unknownCodes.
                switch(dtc.value.substring(0, 2)) {
                    case "B0":
                    case "C0":
                    case "P0":
                    case "P2":
                    case "P3":
                    case "U0":
                        if(this.hasSpecificCode(dtc)) {
                            // Chained as OR code = X AND make IS NULL, which SQL precedence groups
                            // per code: two codes give (code = X AND make IS NULL) OR (code = Y
                            // AND make IS NULL).
                            currentCodes
                                .or(DtcInfo_Table.codeProperty.eq(dtc.value))
                                .and(DtcInfo_Table.makeProperty.isNull());
                            // Adding the matched code as an exclusion here means it appears in the
                            // Codes list but not in the Generic one.
                            currentGeneric.and(DtcInfo_Table.codeProperty.notEq(dtc.value));
                        } else {
                            this.unknownCodes.add(new DtcCode(dtc.value, "Unknown Description"));
                        }
                        break;
                    case "C1":
                    case "P1":
                        // Same as above, except that the lookup and the added condition both
                        // include upperCaseMake.
                        if(this.hasCodeDescription(dtc)) {
                            currentCodes
                                    .or(DtcInfo_Table.codeProperty.eq(dtc.value))
                                    .and(DtcInfo_Table.makeProperty.eq(this.upperCaseMake));
                            currentGeneric.and(DtcInfo_Table.codeProperty.notEq(dtc.value));
                        } else {
                            this.unknownCodes.add(new DtcCode(dtc.value, "Unknown Description"));
                        }
                        break;
                    default:
                        this.unknownCodes.add(new DtcCode(dtc.value, "Unknown Description"));
                }
            }

            return;
        }
    }

    /**
     * One query per call; true when some row has exactly this code and a null make.
     */
    private boolean hasSpecificCode(DtcCode code) {
        return SQLite
                .select()
                .from(DtcInfo.class)
                .where(DtcInfo_Table.codeProperty.eq(code.value))
                .and(DtcInfo_Table.makeProperty.isNull())
                .hasData();
    }

    /**
     * Uses the same WHERE shape as queryList, so it counts that list's rows. Any exception, from
     * the database or elsewhere, yields 0, which looks the same as no matches.
     */
    private long countQuery(ConditionGroup codesWhere, ConditionGroup lastCondition) {
        long count = 0L;

        try {
            if(lastCondition.size() > 0) {
                count = SQLite
                        .selectCountOf()
                        .from(DtcInfo.class)
                        .where(codesWhere)
                        .or(lastCondition)
                        .count();
            } else {
                count = SQLite
                        .selectCountOf()
                        .from(DtcInfo.class)
                        .where(codesWhere)
                        .count();
            }
        } catch (Exception e) {
            // return 0 if the query fails
        }
        return count;
    }

    /**
     * Like hasSpecificCode, but also involves upperCaseMake; used for C1 and P1 codes.
     */
    private boolean hasCodeDescription(DtcCode code) {
        // The make column is compared with the uppercased vehicle make, so only rows whose make is
        // stored in upper case match.
        return SQLite
                .select()
                .from(DtcInfo.class)
                .where(DtcInfo_Table.codeProperty.eq(code.value))
                .and(DtcInfo_Table.makeProperty.eq(this.upperCaseMake))
                .hasData();
    }

    /**
     * Differs from queryList only in adding lastCondition through and() instead of or().
     */
    private FlowCursorList<DtcInfo> queryListAnd(ConditionGroup codesWhere, ConditionGroup lastCondition) {
        FlowCursorList<DtcInfo> cursorList;
        // An empty lastCondition, meaning no matched codes, adds no exclusions, so the list is
        // everything codesWhere matches.
        if(lastCondition.size() > 0) {
            cursorList = SQLite
                    .select()
                    .from(DtcInfo.class)
                    .where(codesWhere)
                    .and(lastCondition)
                    .queryCursorList();
        } else {
            cursorList = SQLite
                    .select()
                    .from(DtcInfo.class)
                    .where(codesWhere)
                    .queryCursorList();
        }

        return cursorList;
    }

    /**
     * Uses the same conditions as queryListAnd, so the count matches that list's length unless the
     * query fails and 0 is returned.
     */
    private long countAnd(ConditionGroup codesWhere, ConditionGroup lastCondition) {
        long count = 0L;

        try {
            if (lastCondition.size() > 0) {
                count = SQLite
                        .selectCountOf()
                        .from(DtcInfo.class)
                        .where(codesWhere)
                        .and(lastCondition)
                        .count();
            } else {
                count = SQLite
                        .selectCountOf()
                        .from(DtcInfo.class)
                        .where(codesWhere)
                        .count();
            }
        } catch (Exception e) {
            // return 0 if the query fails
        }
        return count;
    }

    private ConditionGroup codeIsNullCondition() {
        // Used as the base of every Codes query; with the matched codes ORed on, the result is
        // those codes' rows plus any row whose code is null.
        return ConditionGroup
                .clause()
                .and(DtcInfo_Table.codeProperty.isNull());
    }

    /**
     * Pairs P0, P2 and P3 with the make condition used by hasSpecificCode, and P1 with
     * upperCaseMake, mirroring classifyCodes.
     */
    private ConditionGroup powertrainFilter() {
        // Under SQL precedence this reads (P0% AND make IS NULL) OR (P2% AND make IS NULL) OR (P3%
        // AND make IS NULL) OR (P1% AND make = upperCaseMake), with % in LIKE matching any suffix.
        return ConditionGroup
                .clause()
                .or(DtcInfo_Table.codeProperty.like("P0%"))
                .and(DtcInfo_Table.makeProperty.isNull())
                .or(DtcInfo_Table.codeProperty.like("P2%"))
                .and(DtcInfo_Table.makeProperty.isNull())
                .or(DtcInfo_Table.codeProperty.like("P3%"))
                .and(DtcInfo_Table.makeProperty.isNull())
                .or(DtcInfo_Table.codeProperty.like("P1%"))
                .and(DtcInfo_Table.makeProperty.eq(this.upperCaseMake));
    }

    /**
     * Matches only B0 codes, with no make condition.
     */
    private ConditionGroup bodyFilter() {
        return ConditionGroup
                .clause()
                .or(DtcInfo_Table.codeProperty.like("B0%"));
    }

    /**
     * C0 has no make condition here; C1 is paired with upperCaseMake.
     */
    private ConditionGroup chassisFilter() {
        // By SQL precedence this reads C0% OR (C1% AND make = upperCaseMake).
        return ConditionGroup
                .clause()
                .or(DtcInfo_Table.codeProperty.like("C0%"))
                .or(DtcInfo_Table.codeProperty.like("C1%"))
                .and(DtcInfo_Table.makeProperty.eq(this.upperCaseMake));
    }

    /**
     * Matches U0 and U1 prefixes, with no make condition.
     */
    private ConditionGroup networkFilter() {
        return ConditionGroup
                .clause()
                .or(DtcInfo_Table.codeProperty.like("U0%"))
                .or(DtcInfo_Table.codeProperty.like("U1%"));
    }

    /**
     * Returns the rows of the powertrain codes matched in classifyCodes, plus any row with a null
     * code; countPowertrainCodes counts the same query.
     */
    public FlowCursorList<DtcInfo> listPowertrainCodes() {
        return this.queryList(this.codeIsNullCondition(), this.powertrainCodes);
    }

    public long countPowertrainCodes() {
        return this.countQuery(this.codeIsNullCondition(), this.powertrainCodes);
    }

    /**
     * For example, if only P0300 matched, this lists every row powertrainFilter accepts except
     * P0300; with no matches it lists everything the filter accepts.
     */
    public FlowCursorList<DtcInfo> listPowertrainGeneric() {
        return this.queryListAnd(this.powertrainFilter(), this.powertrainGeneric);
    }

    public long countPowertrainGeneric() {
        return this.countAnd(this.powertrainFilter(), this.powertrainGeneric);
    }

    /**
     * The body, chassis and network methods below pair their groups in the same way as the
     * powertrain ones.
     */
    public FlowCursorList<DtcInfo> listBodyCodes() {
        return this.queryList(this.codeIsNullCondition(), this.bodyCodes);
    }

    public long countBodyCodes() {
        return this.countQuery(this.codeIsNullCondition(), this.bodyCodes);
    }

    public FlowCursorList<DtcInfo> listBodyGeneric() {
        return this.queryListAnd(this.bodyFilter(), this.bodyGeneric);
    }

    public long countBodyGeneric() {
        return this.countAnd(this.bodyFilter(), this.bodyGeneric);
    }

    public FlowCursorList<DtcInfo> listChassisCodes() {
        return this.queryList(this.codeIsNullCondition(), this.chassisCodes);
    }

    public long countChassisCodes() {
        return this.countQuery(this.codeIsNullCondition(), this.chassisCodes);
    }

    public FlowCursorList<DtcInfo> listChassisGeneric() {
        return this.queryListAnd(this.chassisFilter(), this.chassisGeneric);
    }

    public long countChassisGeneric() {
        return this.countAnd(this.chassisFilter(), this.chassisGeneric);
    }

    public FlowCursorList<DtcInfo> listNetworkCodes() {
        return this.queryList(this.codeIsNullCondition(), this.networkCodes);
    }

    public long countNetworkCodes() {
        return this.countQuery(this.codeIsNullCondition(), this.networkCodes);
    }

    public FlowCursorList<DtcInfo> listNetworkGeneric() {
        return this.queryListAnd(this.networkFilter(), this.networkGeneric);
    }

    public long countNetworkGeneric() {
        return this.countAnd(this.networkFilter(), this.networkGeneric);
    }
}
