/*
 * A fixed, ordered set of intro pages, each pairing a title string resource with a layout
 * resource; the declaration order sets the order in which the login pager shows them.
 */
package tw.alnonia.ai.ui.view;

import tw.alnonia.ai.R;

public enum LoginMenuAdapter$LoginMenuPagerEnum {

    INTRO1(R.string.title_intro1, R.layout.intro_page1),
    INTRO2(R.string.title_intro2, R.layout.intro_page2),
    INTRO3(R.string.title_intro3, R.layout.intro_page3);


    private int titleId;
    private int layoutId;

    LoginMenuAdapter$LoginMenuPagerEnum(int titleId, int layoutId) {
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
