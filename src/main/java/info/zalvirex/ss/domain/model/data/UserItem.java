/*
 * Wraps a User with an int view type so a list can show different kinds of rows. The no-argument
 * constructor leaves typeView at 0, which matches none of the three constants.
 */
package info.zalvirex.ss.domain.model.data;

public class UserItem {

    public static final int USER_PROFILE = 1;
    public static final int USER_INVITE = 2;
    public static final int USER_ALL = 3;
    private int typeView;
    private User user;

    public UserItem(){
    }

    public UserItem(int typeView) {
        this.typeView = typeView;
    }

    public int getTypeView() {
        return typeView;
    }

    public void setTypeView(int typeView) {
        this.typeView = typeView;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
