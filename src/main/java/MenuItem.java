import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One entry of a menu or article screen: a coloured box holding pictures, a label and a text.
 * Its height follows from what it holds.
 */
public class MenuItem {

    /**
     * Text formats from TextFormatter.format: the label's, and the label's while the item has
     * focus.
     */
    public int labelFormat;
    public int caption;

    /**
     * Graphics anchors, 0 meaning TOP|LEFT: for the label, the pictures and the text.
     */
    public int anchor;
    public int imageAlign;
    public int textAlign;

    /**
     * Kept as the callers set them; the layout does not use them.
     */
    public int type;
    public int layout;
    public int columns;
    public int iconPosition;

    /**
     * Pixels kept round the text, and the width of the item in pixels.
     */
    public int margin;
    public int width;

    public boolean focusable;
    public boolean visible = true;

    /**
     * RGB box colour, of menu items and of article items.
     */
    public Integer backgroundColor;
    public Integer color;

    /**
     * The icon is drawn at the left of the label, the title picture at its right.
     */
    public Image icon;
    public Image titleImage;

    String label;
    Command command;
    OnFire listener;
    private Font font;

    String text;
    private int textFormat;
    private Font textFont;

    /**
     * The label and the text wrapped by the last call to measure.
     */
    private Vector labelLines;
    private Vector textLines;

    public void setLabel(String label)
    {
        this.label = label;
    }

    public void setFont(Font font)
    {
        this.font = font;
    }

    public void addCommand(Command command)
    {
        this.command = command;
    }

    public void setCommand(Command command)
    {
        this.command = command;
    }

    public void setOnFire(OnFire listener)
    {
        this.listener = listener;
    }

    public void setListener(OnFire listener)
    {
        this.listener = listener;
    }

    /**
     * Set the text shown under the label, in the text format given; a null font means the
     * item's font.
     */
    public void setText(String text, int format, Font font, int align)
    {
        this.text = text;
        textFormat = format;
        textFont = font;
        textAlign = align;
    }

    private Font getFont()
    {
        return font != null ? font : Font.getDefaultFont();
    }

    private Font getTextFont()
    {
        return textFont != null ? textFont : getFont();
    }

    /**
     * Wrap the label and the text to fit a box w pixels wide, and return the item's height.
     */
    int measure(int w)
    {
        int inner = w - 2 * margin;
        labelLines = wrap(label, getFont(), inner - imageWidth(icon) - imageWidth(titleImage));
        textLines = wrap(text, getTextFont(), inner);
        return 2 * margin + rowHeight() + textLines.size() * getTextFont().getHeight();
    }

    /**
     * The height of the row that holds the pictures and the label.
     */
    private int rowHeight()
    {
        int h = labelLines.size() * getFont().getHeight();
        if (icon != null && icon.getHeight() > h)
            h = icon.getHeight();
        if (titleImage != null && titleImage.getHeight() > h)
            h = titleImage.getHeight();
        return h;
    }

    /**
     * Paint the item in the box at x, y of w by h pixels, as laid out by measure(w).
     */
    void paint(Graphics g, int x, int y, int w, int h, boolean focused)
    {
        Integer box = backgroundColor != null ? backgroundColor : color;
        if (box != null) {
            g.setColor(box.intValue());
            g.fillRect(x, y, w, h);
        }
        int inner = w - 2 * margin;
        x += margin;
        y += margin;
        int row = rowHeight();

        if (icon != null)
            g.drawImage(icon, x, y + offset(imageAlign, Graphics.VCENTER, Graphics.BOTTOM,
                    row - icon.getHeight()), Graphics.TOP | Graphics.LEFT);
        if (titleImage != null)
            g.drawImage(titleImage, x + inner - titleImage.getWidth(), y + offset(imageAlign,
                    Graphics.VCENTER, Graphics.BOTTOM, row - titleImage.getHeight()),
                    Graphics.TOP | Graphics.LEFT);

        Font f = getFont();
        int labelTop = y + offset(anchor, Graphics.VCENTER, Graphics.BOTTOM,
                row - labelLines.size() * f.getHeight());
        drawLines(g, labelLines, f, focused ? caption : labelFormat, anchor, x + imageWidth(icon),
                labelTop, inner - imageWidth(icon) - imageWidth(titleImage));
        drawLines(g, textLines, getTextFont(), textFormat, textAlign, x, y + row, inner);
    }

    private static void drawLines(Graphics g, Vector lines, Font f, int rgb, int align, int x,
            int y, int w)
    {
        g.setColor(rgb);
        g.setFont(f);
        for (int i = 0; i < lines.size(); i++) {
            String line = (String) lines.elementAt(i);
            int dx = offset(align, Graphics.HCENTER, Graphics.RIGHT, w - f.stringWidth(line));
            g.drawString(line, x + dx, y + i * f.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Where a thing starts in a space that is free pixels larger than it, by the centre and end
     * bits of a Graphics anchor.
     */
    private static int offset(int anchor, int centre, int end, int free)
    {
        if ((anchor & centre) != 0)
            return free / 2;
        if ((anchor & end) != 0)
            return free;
        return 0;
    }

    private static int imageWidth(Image image)
    {
        return image != null ? image.getWidth() : 0;
    }

    /**
     * Break s into lines no wider than w pixels, at spaces. A word wider than w stands alone.
     */
    static Vector wrap(String s, Font f, int w)
    {
        Vector lines = new Vector();
        if (s == null)
            return lines;
        String line = "";
        int start = 0;
        while (start < s.length()) {
            int end = s.indexOf(' ', start);
            if (end < 0)
                end = s.length();
            String word = s.substring(start, end);
            String joined = line.length() == 0 ? word : line + " " + word;
            if (line.length() > 0 && f.stringWidth(joined) > w) {
                lines.addElement(line);
                line = word;
            } else {
                line = joined;
            }
            start = end + 1;
        }
        if (line.length() > 0)
            lines.addElement(line);
        return lines;
    }
}
