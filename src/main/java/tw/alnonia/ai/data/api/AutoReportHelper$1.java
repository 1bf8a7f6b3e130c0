/*
 * Database query that loads the AutoReport row whose vin column equals the captured vin;
 * AutoReportHelper.getReport wraps it so it runs on the io scheduler.
 */
package tw.alnonia.ai.data.api;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.concurrent.Callable;

import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.AutoReport_Table;

class AutoReportHelper$1 implements Callable<AutoReport> {

final  AutoReportHelper helper;
final   String vin;

AutoReportHelper$1(AutoReportHelper helper, String vin) {
super();
 this.helper = helper;
 this.vin = vin;
}

/**
 * The query is filtered on the vin column with this helper's vin.
 */
public AutoReport queryReport() {
// querySingle returns the first matching row, or null when the table has no report for this vin.
return SQLite.select().from(AutoReport.class).where(AutoReport_Table.vin.eq(vin)).querySingle();
}

@Override
public AutoReport call() {
return queryReport();
}

}
