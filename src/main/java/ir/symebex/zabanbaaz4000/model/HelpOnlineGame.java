package ir.symebex.zabanbaaz4000.model;

/**
 * One entry of the online game help: a title and the text HelpOnlineGameAdapter expands under it.
 */
public class HelpOnlineGame {
    private String title;
    private String description;

    public HelpOnlineGame(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
