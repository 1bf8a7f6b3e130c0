/*
 * Lists the two tabs of the VIN pager in display order, each with a title string and a layout.
 * getPosition returns the ordinal, so reordering the constants changes the page index each tab
 * maps to.
 */
package tw.alnonia.ai.ui.view;

import tw.alnonia.ai.R;

public enum VinAdapter$VinPagerEnum {

        VIN_INPUT(R.string.view_vin_tab_title1, R.layout.view_vin_input),
        VIN_TEST_DRIVE(R.string.view_vin_tab_title2, R.layout.view_vin_test_drive);

        private int titleId;
        private int layoutId;

        VinAdapter$VinPagerEnum(int titleId, int layoutId) {
            this.titleId = titleId;
            this.layoutId = layoutId;
        }

        public int getTitleId() {
            return titleId;
        }

        public int getLayoutId() {
            return layoutId;
        }

        public int getPosition() {
            return ordinal();
        }
    }
