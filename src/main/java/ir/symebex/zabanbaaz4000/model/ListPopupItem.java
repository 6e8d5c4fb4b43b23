package ir.symebex.zabanbaaz4000.model;

/**
 * One row of a list popup: a title and an icon. A gone row stays in the list, so the positions of
 * the rows after it do not change, but ListPopupWindowAdapter does not show it.
 */
public class ListPopupItem {
    private String title;
    private int imageRes;
    private boolean gone;

    public ListPopupItem(String title, int imageRes) {
        this.title = title;
        this.imageRes = imageRes;
    }

    public String getTitle() {
        return title;
    }

    public int getImageRes() {
        return imageRes;
    }

    public boolean isGone() {
        return gone;
    }

    public void setGone(boolean gone) {
        this.gone = gone;
    }
}
