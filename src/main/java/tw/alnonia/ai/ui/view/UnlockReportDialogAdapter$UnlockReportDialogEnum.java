/*
 * Defines the four pages of the unlock-report pager in display order, each pairing a title string
 * with a page layout. The adapter uses values().length as its page count and indexes values() by
 * pager position, so declaration order sets page order and adding a constant adds a page. All four
 * constants share one title string.
 */
package tw.alnonia.ai.ui.view;

import tw.alnonia.ai.R;

public enum UnlockReportDialogAdapter$UnlockReportDialogEnum {

        UNLOCK1(R.string.dialog_unlock_report_unlock_info, R.layout
                .dialog_unlock_report_page1),
        UNLOCK2(R.string.dialog_unlock_report_unlock_info, R.layout
                .dialog_unlock_report_page2),
        UNLOCK3(R.string.dialog_unlock_report_unlock_info, R.layout
                .dialog_unlock_report_page3),
        UNLOCK4(R.string.dialog_unlock_report_unlock_info, R.layout
                .dialog_unlock_report_page4);

        private int titleId;
        private int layoutId;

        UnlockReportDialogAdapter$UnlockReportDialogEnum(int titleId, int layoutId) {
            this.titleId = titleId;
            this.layoutId = layoutId;
        }

        public int getTitleId() {
            return titleId;
        }

        public int getLayoutId() {
            return layoutId;
        }

    }
