/*
 * Database query that loads every stored AutoReport and wraps the list in an AutoReports;
 * AutoReportHelper.loadAutoReports runs it on the io scheduler.
 */
package tw.alnonia.ai.data.api;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.concurrent.Callable;

import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.AutoReports;

class AutoReportHelper$4 implements Callable<AutoReports> {

  final   AutoReportHelper helper;

  AutoReportHelper$4(AutoReportHelper helper) {
    super();
    this.helper = helper;
  }

  @Override
  public AutoReports call() {
    return queryReports();
  }

  public AutoReports queryReports() {
    // An empty table yields an AutoReports around an empty list.
    return new AutoReports(SQLite.select().from(AutoReport.class).queryList());
  }

}
