package tw.alnonia.ai.ui.view;

public enum LoginMenuAdapter$LoginMenuPagerEnum {

    /**
     * Constant order is page order. Each constant pairs a title string resource with its page
     * layout.
     */
    INTRO1(2131165493, 2130903142),
    INTRO2(2131165494, 2130903143),
    INTRO3(2131165495, 2130903144);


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
