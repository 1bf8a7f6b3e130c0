/*
 * Detail screen for one section of a car report. After inflation it binds the recycler view, sets
 * up the back button and reads the Paths.AiReportDetail path from the context. It then fetches the
 * report for that path's vin synchronously and uses it to title the toolbar. When the report has
 * VinAudit data, it picks a list adapter by the path's type and adds sticky headers built from
 * that same adapter.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import flow.path.Path;

import javax.inject.Inject;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.Injector;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.VinAudit;
import tw.alnonia.ai.ui.Paths;
import tw.alnonia.ai.util.Services;
import tw.alnonia.ai.util.Toolbars;

public class AiReportAnalysisDetailView extends RelativeLayout {

	@Inject Services services;
	@Bind(R.id.recyclerview) RecyclerView recyclerView;
	
	public AiReportAnalysisDetailView(Context context) {
		this(context, null);
	}
	
	public AiReportAnalysisDetailView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public AiReportAnalysisDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		if (!isInEditMode()) {
			Injector.getObjectGraph(context).inject(this);
		}
	}
	
	private void attachStickyHeaders(StickyRecyclerHeadersAdapter adapter) {
		// The decoration is built from the adapter that was also set on the list, so the headers
		// follow that adapter's rows.
		StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
		recyclerView.addItemDecoration(headersDecoration);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		ButterKnife.bind(this);
		Toolbars.setupBackButton(this);
        Paths.AiReportDetail path = (Paths.AiReportDetail) Path.get(getContext());
		
        // Without a Paths.AiReportDetail on the context there is nothing to show; only the back
        // button is set up.
        if (path == null) {
        	return;
        }
        // toBlocking().single() waits on the calling thread for the observable to finish, and
        // throws unless it emitted exactly one report.
        AutoReport report = (AutoReport) services.getAutoReportHelper().getReport(path.vin).toBlocking().single();
        Toolbars.setTitle(this, report.getTitle());
		VinAudit vinAudit = report.carProfile.vinAudit;
		
		// Without VinAudit data the list gets no layout manager or adapter and stays empty; only
		// the title and back button are set.
		if (vinAudit != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
			// The four vehicle-system types share DetailAdapter, which receives the whole report
			// and the type. The other three types each get their own adapter built from vinAudit
			// alone. Any other type leaves the list without an adapter.
			switch (path.type) {
				case POWERTRAIN:
				case CHASSIS:
				case BODY:
				case MISCELLANEOUS:
					DetailAdapter detailAdapter = new DetailAdapter(report, path.type);
					recyclerView.setAdapter(detailAdapter);
					attachStickyHeaders(detailAdapter);
					break;
				case LEGAL_ISSUES:
					LegalIssuesAdapter adapter = new LegalIssuesAdapter(getContext(), vinAudit);
					recyclerView.setAdapter(adapter);
					attachStickyHeaders(adapter);
					break;
				case SALES_HISTORY:
					SalesHistoryAdapter salesHistoryAdapter = new SalesHistoryAdapter(getContext(), vinAudit);
					recyclerView.setAdapter(salesHistoryAdapter);
					attachStickyHeaders(salesHistoryAdapter);
					break;
				case RECORDS:
					RecordsAdapter recordsAdapter = new RecordsAdapter(getContext(), vinAudit);
					recyclerView.setAdapter(recordsAdapter);
					attachStickyHeaders(recordsAdapter);
					break;
				default:
					break;
			}
		}
	}
}
