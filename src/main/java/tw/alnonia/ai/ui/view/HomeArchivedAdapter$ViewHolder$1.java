/*
 * Click listener for one archived-report row. It hands the report captured at bind time to the
 * holder's listener; rebinding installs a new listener, so a reused row reports its latest report.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import tw.alnonia.ai.data.api.model.AutoReport;

class HomeArchivedAdapter$ViewHolder$1 implements View.OnClickListener {
                final HomeArchivedAdapter$ViewHolder holder;

                final AutoReport report;

                HomeArchivedAdapter$ViewHolder$1(HomeArchivedAdapter$ViewHolder holder, AutoReport report) {
                    this.holder = holder;
                    this.report = report;
                }

                @Override public void onClick(View v) {
                    holder.listener.onReportClicked(report);
                }
            }
