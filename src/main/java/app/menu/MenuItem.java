/*
 * One drawer menu entry: the title shown and the drawable resource id of its icon.
 */
package app.menu;

/** A drawer menu entry. */
public final class MenuItem {
    public final String title;
    public final int iconRes;

    public MenuItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
