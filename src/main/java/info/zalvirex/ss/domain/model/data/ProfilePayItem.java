/*
 * Describes one list row: a view type, an item type, a title, a description and an int icon value.
 * Each setter returns this, so an item can be built in one chain, such as new
 * ProfilePayItem().setTypeView(1).setTitle(t).
 */
package info.zalvirex.ss.domain.model.data;

public class ProfilePayItem {

    private int typeView;
    private int typeItem;

    private String title;
    private String description;
    private int icon;

    /**
     * Distinct int constants 1 to 3. A new item's int fields stay 0 until set, which matches none
     * of them.
     */
    public static final int BALANCE = 1;
    public static final int MPTP = 2;
    public static final int SITE = 3;

    public int getTypeView() {
        return typeView;
    }

    public ProfilePayItem setTypeView(int typeView) {
        this.typeView = typeView;
        return this;
    }

    public int getTypeItem() {
        return typeItem;
    }

    public ProfilePayItem setTypeItem(int typeItem) {
        this.typeItem = typeItem;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ProfilePayItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public ProfilePayItem setDescription(String description) {
        this.description = description;
        return this;
    }

    public int getIcon() {
        return icon;
    }

    public ProfilePayItem setIcon(int icon) {
        this.icon = icon;
        return this;
    }
}
