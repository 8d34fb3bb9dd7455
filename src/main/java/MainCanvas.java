/*
 * Paints a title card: a background in the colour Screens uses, then the title in large bold
 * system font, centred across and with its baseline at half height. Any key then shows the start
 * page.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Title canvas shown at start-up. A key press on it shows the main menu.
 */
public class MainCanvas extends Canvas {

    public String title;

    private OnFire midlet;

    public MainCanvas(OnFire midlet)
    {
        this.midlet = midlet;
    }

    protected void paint(Graphics g)
    {
        g.setColor(Screens.backgroundColor);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(ArticleBuilder.blackColor);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
        g.drawString(title, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
    }

    protected void keyPressed(int keyCode)
    {
        midlet.showStartPage();
    }
}
