/*
 * Callback the archived list uses to report which report the user tapped.
 */
package tw.alnonia.ai.ui.view;

import tw.alnonia.ai.data.api.model.AutoReport;

interface HomeArchivedAdapter$ClickListener {
        void onReportClicked(AutoReport report);
    }
