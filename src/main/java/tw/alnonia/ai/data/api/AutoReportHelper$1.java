package tw.alnonia.ai.data.api;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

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
 * The query is filtered on the vin column with this helper's vin, and its result is cast to
 * AutoReport.
 */
public AutoReport queryReport() {
return (AutoReport) SQLite.select(new IProperty[ 0 ]).from(AutoReport.class).where(((Property) (AutoReport_Table.vin)).eq((Object) vin)).querySingle();
}

@Override
public AutoReport call() {
return queryReport();
}

}
