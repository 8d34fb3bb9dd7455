import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Application screen context manager: the one Canvas that shows every menu and article page.
 * Items that have a command but can't be chosen in the list are offered on the soft keys.
 */
public class Screens extends Canvas implements CommandListener {

    /**
     * RGB colour of the background, and the text format of article paragraphs.
     */
    public static int backgroundColor = ArticleBuilder.whiteColor;
    public static int textStyle = ArticleBuilder.blackColor;

    public boolean fullScreen;

    private static Screens instance = null;
    private static int startScreen;

    private static Font titleFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

    private Display display;
    MenuScreen shown;
    /**
     * The focused item's number, -1 on a page where no item can take focus, and how many pixels
     * the item list is scrolled.
     */
    int focus = -1;
    int scroll;
    /**
     * The soft key commands of the shown screen, each mapped to its item.
     */
    private Hashtable softKeys = new Hashtable();

    /**
     * Layout of the shown screen, made by layout(): the wrapped title, where the item list starts
     * on screen and how high it is, each item's top and height in the list, and the list's whole
     * height.
     */
    private Vector titleLines;
    private int listTop;
    private int listHeight;
    private int[] tops;
    private int[] heights;
    private int contentHeight;

    private Screens(Display display)
    {
        this.display = display;
        setCommandListener(this);
    }

    /**
     * The first call makes the instance on the Display given; later calls return it.
     */
    public static Screens getInstance(Display display)
    {
        if (instance == null)
            instance = new Screens(display);
        return instance;
    }

    public static void setStartScreen(int focus)
    {
        startScreen = focus;
    }

    public void shutdown()
    {
        shown = null;
        instance = null;
    }

    public void setScreen(MenuScreen s)
    {
        showScreen(s, startScreen);
    }

    /**
     * Show s with item number focus focused, or the first item that can take focus.
     */
    public void showScreen(MenuScreen s, int focus)
    {
        Enumeration old = softKeys.keys();
        while (old.hasMoreElements())
            removeCommand((Command) old.nextElement());
        softKeys.clear();

        shown = s;
        for (int i = 0; i < s.items.size(); i++) {
            MenuItem item = item(i);
            if (item.command != null && !canFocus(i)) {
                Command c = new Command(item.label, item.command.getCommandType(),
                        item.command.getPriority());
                softKeys.put(c, item);
                addCommand(c);
            }
        }
        this.focus = canFocus(focus) ? focus : next(-1, 1);
        scroll = 0;
        display.setCurrent(this);
        repaint();
    }

    private MenuItem item(int i)
    {
        return (MenuItem) shown.items.elementAt(i);
    }

    private boolean canFocus(int i)
    {
        return i >= 0 && i < shown.items.size() && item(i).visible && item(i).focusable;
    }

    /**
     * The next item after from, going by step, that can take focus; -1 where there is none.
     */
    private int next(int from, int step)
    {
        for (int i = from + step; i >= 0 && i < shown.items.size(); i += step) {
            if (canFocus(i))
                return i;
        }
        return -1;
    }

    private int boxWidth(MenuItem item)
    {
        if (shown.layoutSize != null)
            return getWidth() * shown.layoutSize.width / 100;
        return item.width > 0 ? item.width : getWidth();
    }

    private void layout()
    {
        titleLines = MenuItem.wrap(shown.title, titleFont, getWidth());
        listTop = titleLines.size() * titleFont.getHeight() + TextFormatter.gap;
        listHeight = getHeight() - listTop;
        if (shown.layoutSize != null && shown.layoutSize.height < listHeight)
            listHeight = shown.layoutSize.height;

        int n = shown.items.size();
        tops = new int[n];
        heights = new int[n];
        int y = 0;
        for (int i = 0; i < n; i++) {
            tops[i] = y;
            if (item(i).visible) {
                heights[i] = item(i).measure(boxWidth(item(i)));
                y += heights[i] + TextFormatter.gap;
            }
        }
        contentHeight = y;
    }

    protected void paint(Graphics g)
    {
        int w = getWidth();
        g.setColor(backgroundColor);
        g.fillRect(0, 0, w, getHeight());
        if (shown == null)
            return;
        layout();

        g.setColor(ArticleBuilder.blackColor);
        g.setFont(titleFont);
        for (int i = 0; i < titleLines.size(); i++)
            g.drawString((String) titleLines.elementAt(i), w / 2, i * titleFont.getHeight(),
                    Graphics.TOP | Graphics.HCENTER);

        g.setClip(0, listTop, w, listHeight);
        for (int i = 0; i < shown.items.size(); i++) {
            int y = listTop + tops[i] - scroll;
            if (item(i).visible && y < listTop + listHeight && y + heights[i] > listTop) {
                int bw = boxWidth(item(i));
                item(i).paint(g, (w - bw) / 2, y, bw, heights[i], i == focus);
            }
        }
    }

    /**
     * UP and DOWN move the focus, or scroll a page where no item takes focus; FIRE chooses the
     * focused item.
     */
    protected void keyPressed(int keyCode)
    {
        if (shown == null)
            return;
        int action = getGameAction(keyCode);
        if (action == FIRE) {
            if (focus >= 0)
                choose(item(focus));
            return;
        }
        int step = action == UP ? -1 : action == DOWN ? 1 : 0;
        if (step == 0)
            return;

        layout();
        if (focus >= 0) {
            int n = next(focus, step);
            if (n >= 0)
                focus = n;
            if (tops[focus] < scroll)
                scroll = tops[focus];
            if (tops[focus] + heights[focus] > scroll + listHeight)
                scroll = tops[focus] + heights[focus] - listHeight;
        } else {
            scroll = Math.max(0, Math.min(scroll + step * listHeight / 4, contentHeight - listHeight));
        }
        repaint();
    }

    public void commandAction(Command c, Displayable d)
    {
        MenuItem item = (MenuItem) softKeys.get(c);
        if (item != null)
            choose(item);
    }

    private void choose(MenuItem item)
    {
        item.listener.onCommand(item.command);
    }
}
