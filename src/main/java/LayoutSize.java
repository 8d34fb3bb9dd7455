/**
 * Size of a menu's item list: width is the per cent of the screen's width that the item boxes
 * take, height the most pixels the list takes before it scrolls.
 */
public class LayoutSize {
    public int width;
    public int height;
}
