/*
 * RxJava map step that turns an AutoReports search result into its reports list, or a new empty
 * list when the result or its reports field is null, so later operators need no null checks.
 */
package tw.alnonia.ai.data.api.transforms;

import com.google.common.collect.Lists;

import java.util.List;

import rx.functions.Func1;

import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.AutoReports;

public final class SearchResultToList implements Func1<AutoReports, List<AutoReport>> {
    @Override
    public List<AutoReport> call(AutoReports searchResult) {
        return (searchResult == null || searchResult.reports == null) ?
                Lists.<AutoReport>newArrayList() : searchResult.reports;
    }
}
