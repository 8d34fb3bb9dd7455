import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Hashtable;

/**
 * Translations for the phone's language, read from the resource named after the locale
 * (for example /de-DE.txt): lines of text=translation in UTF-8.
 */
public final class Localizer {

    private static Hashtable translations = new Hashtable();

    /**
     * Load the translations of the phone's locale. Without a locale or a resource for it, every
     * text stays as it is.
     */
    public static void init()
    {
        translations = new Hashtable();
        String locale = System.getProperty("microedition.locale");
        if (locale == null)
            return;
        InputStream is = Localizer.class.getResourceAsStream("/" + locale + ".txt");
        if (is == null)
            return;

        try {
            Reader in = new InputStreamReader(is, "UTF-8");
            StringBuffer line = new StringBuffer();
            int c;
            while ((c = in.read()) != -1) {
                if (c == '\n') {
                    addLine(line.toString());
                    line.setLength(0);
                } else if (c != '\r') {
                    line.append((char) c);
                }
            }
            addLine(line.toString());
            in.close();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    private static void addLine(String line)
    {
        int eq = line.indexOf('=');
        if (eq > 0)
            translations.put(line.substring(0, eq), line.substring(eq + 1));
    }

    /**
     * The translation of text, or text itself where there is none.
     */
    public static String translate(String text)
    {
        String translation = (String) translations.get(text);
        return translation == null ? text : translation;
    }

    public static String localize(String text)
    {
        return translate(text);
    }
}
