import java.util.Vector;

/**
 * One menu or article page, shown by Screens.
 */
public class MenuScreen {

    /**
     * The OnFire of a menu (fire) and of an article page (midlet).
     */
    public OnFire fire;
    public OnFire midlet;

    String title;
    LayoutSize layoutSize;
    /**
     * The items in the order they were added, from the top of the page down.
     */
    Vector items = new Vector();

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setLayoutSize(LayoutSize layoutSize)
    {
        this.layoutSize = layoutSize;
    }

    public void addItem(MenuItem item)
    {
        items.addElement(item);
    }
}
