package tw.alnonia.ai.ui.pathview;

public interface HandlesBack {
    /**
     * @return true when the back press was consumed.
     */
    boolean onBackPressed();
}
