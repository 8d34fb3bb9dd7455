import javax.microedition.lcdui.Image;

/**
 * Text formats and pictures of the screens. A text format is an RGB text colour.
 */
public final class TextFormatter {

    /**
     * Text colours of the style ids PageIds.itemStyle, exitStyle, backStyle and captionStyle, in
     * that order.
     */
    private static int[] colors = { 0xFFFFFF, 0x000000, 0x000000, 0xFFFF00 };

    /**
     * The gap in pixels between stacked items, and the screen given at start-up.
     */
    static int gap;
    static MenuScreen screen;

    public static void init(int itemGap, MenuScreen startScreen)
    {
        gap = itemGap;
        screen = startScreen;
    }

    /**
     * The text format of a style id given as a decimal string.
     */
    public static int format(String id)
    {
        return colors[Integer.parseInt(id)];
    }

    /**
     * The picture of a picture id given as a decimal string: that entry of the packed file.
     */
    public static Image getImage(String id)
    {
        OnFire midlet = OnFire.instance;
        midlet.loadPageData(Integer.parseInt(id));
        return Image.createImage(midlet.entryBuffer, 0, midlet.entryLength);
    }
}
