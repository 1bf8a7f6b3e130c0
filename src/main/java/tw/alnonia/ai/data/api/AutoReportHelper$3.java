/*
 * Database query that returns the vin of every stored AutoReport, run on the io scheduler by
 * AutoReportHelper.getAllVins.
 */
package tw.alnonia.ai.data.api;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.AutoReport_Table;

class AutoReportHelper$3 implements Callable {

final AutoReportHelper helper;

AutoReportHelper$3(AutoReportHelper helper) {
super();
 this.helper = helper;
}

public List<String> queryVins() {
// Only the vin column is selected, so the loaded AutoReport objects have just vin filled in.
List<AutoReport> reports = SQLite.select(AutoReport_Table.vin).from(AutoReport.class).queryList();
// No distinct is applied, so duplicate vins are kept in row order; an empty table gives an empty
// list.
List<String> vins = new ArrayList<>();
for (AutoReport report : reports) {
vins.add(report.vin);
}
return vins;
}

@Override
public Object call() {
return queryVins();
}

}
