/*
 * Fixed list of home pager pages, each pairing a title string resource with the layout inflated
 * for it. Declaration order sets page positions, so HOME_CHECKED is page 0 and HOME_ARCHIVED is
 * page 1.
 */
package tw.alnonia.ai.ui.view;

import tw.alnonia.ai.R;

public enum HomeAdapter$HomePagerEnum {
        HOME_CHECKED(R.string.home_checked_title, R.layout.home_checked),
        HOME_ARCHIVED(R.string.home_archived_title, R.layout.home_archived);

        private int titleId;
        private int layoutId;

        HomeAdapter$HomePagerEnum(int titleId, int layoutId) {
            this.titleId = titleId;
            this.layoutId = layoutId;
        }

        public int getTitleId() {
            return titleId;
        }

        public int getLayoutId() {
            return layoutId;
        }

        /**
         * The index equals the ordinal, so reordering the constants also reorders the pages.
         */
        public int getIndex() {
            return this.ordinal();
        }
    }
