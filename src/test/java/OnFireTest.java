/*
 * Starts OnFire in MicroEmulator's headless phone and drives it through the phone's own display,
 * as key presses and soft key commands. Shared static state links the jobs: the recorded message
 * texts, the running OnFire instance and the single Screens canvas. Each job starts from whatever
 * screen the previous one left. mainMenu and restartIfEnded bring it back to a known place. settle
 * makes every press wait until the event thread has handled it, so the asserts read the screen
 * that results.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.DataInputStream;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;
import org.microemu.device.ui.CommandUI;

/**
 * Runs OnFire in MicroEmulator's headless phone, as a handset loads it, and drives it by its keys
 * and soft keys. The jobs run in their numbered order; a job that ends the MIDlet has it started
 * again for the next.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OnFireTest {

    /* What the phone was asked to show, by Message. */
    private static Vector messages = new Vector();

    /**
     * Runs once before any job, so the first job finds the title canvas already shown.
     */
    @BeforeClass
    public static void startPhone() throws Exception
    {
        // The listener is added before the MIDlet starts, so texts the phone shows from the very
        // first call are recorded too.
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable)
            {
                messages.addElement(text);
            }
        });
        start();
    }

    /**
     * Also used to restart the MIDlet after a job has ended it.
     */
    private static void start() throws Exception
    {
        Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "OnFire" });
        // Polls for up to 200 × 25 ms = 5 s until the MIDlet runs and its title canvas is current.
        // On timeout it returns quietly, and the job's own asserts then fail.
        for (int i = 0; i < 200 && !(running() && current() instanceof MainCanvas); i++)
            Thread.sleep(25);
    }

    @Before
    public void restartIfEnded() throws Exception
    {
        if (!running()) {
            // A handset starts the MIDlet in a new VM; here the classes stay loaded, so the
            // screen manager of the ended run is dropped first.
            Screens.getInstance(null).shutdown();
            // Fresh start, so the job begins on the title canvas just as the first job does.
            start();
        }
    }

    private static boolean running()
    {
        // Both checks are needed: after the MIDlet ends, the emulator no longer reports it as
        // current, even while the static instance may still be set.
        return OnFire.instance != null && MIDletBridge.getCurrentMIDlet() == OnFire.instance;
    }

    private static DisplayAccess display()
    {
        return MIDletBridge.getMIDletAccess(OnFire.instance).getDisplayAccess();
    }

    private static Displayable current()
    {
        return display().getCurrent();
    }

    private static Screens screens()
    {
        // Throws ClassCastException while the title canvas is current, so callers go through
        // mainMenu first.
        return (Screens) current();
    }

    /* Let the phone's event thread handle what is queued, and what that queues in turn. */
    private static void settle() throws Exception
    {
        // Three rounds: a marker queued behind the pending events only waits for those, and a
        // second or third marker also covers events they queue in turn. The loop stops early once
        // the MIDlet has ended.
        for (int round = 0; round < 3 && running(); round++) {
            final CountDownLatch done = new CountDownLatch(1);
            Display.getDisplay(OnFire.instance).callSerially(new Runnable() {
                public void run()
                {
                    done.countDown();
                }
            });
            // The await result is ignored, so a stuck event thread costs at most 3 × 2 s and does
            // not fail the job here.
            done.await(2, TimeUnit.SECONDS);
        }
    }

    /* Run on the phone's event thread, as key events are. */
    private static void onPhone(Runnable r) throws Exception
    {
        // callSerially runs r in queue order, ahead of the markers that settle queues after it, so
        // r has finished when this returns.
        Display.getDisplay(OnFire.instance).callSerially(r);
        settle();
    }

    private static void press(int gameAction) throws Exception
    {
        // Turns the game action into the current canvas's own key code, so Screens.keyPressed maps
        // it back to the same action through getGameAction.
        display().keyPressed(((Canvas) current()).getKeyCode(gameAction));
        settle();
    }

    private static void softKey(String label) throws Exception
    {
        Vector commands = display().getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); i++) {
            Command c = ((CommandUI) commands.elementAt(i)).getCommand();
            // The first command with that exact label is chosen. With the test locale, labels are
            // the untranslated texts.
            if (c.getLabel().equals(label)) {
                display().commandAction(c, current());
                settle();
                return;
            }
        }
        // The failure message lists the soft key labels on offer, to show what the screen had
        // instead.
        fail("no soft key " + label + " in " + softKeys());
    }

    private static Vector softKeys()
    {
        Vector labels = new Vector();
        Vector commands = display().getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); i++)
            labels.addElement(((CommandUI) commands.elementAt(i)).getCommand().getLabel());
        return labels;
    }

    private static MenuItem item(int i)
    {
        return (MenuItem) screens().shown.items.elementAt(i);
    }

    /* The labels of the items shown in the list. */
    private static Vector labels()
    {
        Vector labels = new Vector();
        for (int i = 0; i < screens().shown.items.size(); i++) {
            // Hidden items are skipped, so a position in this list can differ from the item number
            // that item(i) takes.
            if (item(i).visible)
                labels.addElement(item(i).label);
        }
        return labels;
    }

    /* The main menu, as the title canvas's key or the program's own start page shows it. */
    private static void mainMenu() throws Exception
    {
        // On the title canvas, the FIRE key reaches showStartPage through MainCanvas.keyPressed.
        // Elsewhere the call runs on the event thread, as a key would run it.
        if (current() instanceof MainCanvas) {
            press(Canvas.FIRE);
        } else {
            onPhone(new Runnable() {
                public void run()
                {
                    OnFire.instance.showStartPage();
                }
            });
        }
        assertEquals(ArticleBuilder.appTitle, screens().shown.title);
    }

    private static void waitUntilEnded() throws Exception
    {
        // Waits up to 200 × 10 ms = 2 s for the MIDlet to stop being the current one.
        for (int i = 0; i < 200 && running(); i++)
            Thread.sleep(10);
        assertFalse("the MIDlet ended", running());
    }

    @Test
    public void test1StartShowsTitleThenMainMenu() throws Exception
    {
        assertEquals("Demo Beauty", ((MainCanvas) current()).title);
        press(Canvas.FIRE);
        assertEquals("Demo Beauty", screens().shown.title);
        // Four entries are listed. The Exit item is hidden, yet its command appears as the only
        // soft key, because Screens offers each item that has a command but can't take focus.
        assertEquals(Arrays.asList(new String[] { "Washing Tips", "Daily Aromatherapy",
                "Choose a Face Moisturizer", "Get the full version!" }), labels());
        assertEquals(Arrays.asList(new String[] { "Exit" }), softKeys());
    }

    @Test
    public void test2ArticleShowsParagraphsPictureAndFooter() throws Exception
    {
        mainMenu();
        // Focus starts on item 0, so one DOWN reaches Daily Aromatherapy.
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        assertEquals("Daily Aromatherapy", screens().shown.title);
        String[] p = ArticleBuilder.fragranceArticles;
        // The paragraphs plus the picture item after the first paragraph plus the footer item.
        assertEquals(p.length + 2, screens().shown.items.size());
        assertEquals(p[0], item(0).text);
        assertNotNull("picture after the first paragraph", item(1).icon);
        assertNull(item(1).text);
        for (int c = 1; c < p.length; c++)
            assertEquals(p[c], item(c + 1).text);
        assertSame(MenuResources.backCommand, item(p.length + 1).command);
        // The footer can't take focus, so its back command is offered as a soft key under the
        // footer's label.
        assertEquals(Arrays.asList(new String[] { "Menu" }), softKeys());

        press(Canvas.DOWN);
        // No article item takes focus, so DOWN scrolls by a quarter of the list height. It only
        // goes above 0 when the article is taller than the list.
        assertTrue("the article scrolls", screens().scroll > 0);
    }

    @Test
    public void test3FooterMenuReturnsToMainMenu() throws Exception
    {
        mainMenu();
        // Focus starts on item 0, Washing Tips.
        press(Canvas.FIRE);
        assertEquals("Washing Tips", screens().shown.title);
        softKey("Menu");
        assertEquals("Demo Beauty", screens().shown.title);
        assertEquals("Washing Tips", labels().elementAt(0));
    }

    @Test
    public void test4FullVersionOpensUpgradeUrlAndEnds() throws Exception
    {
        mainMenu();
        // Moves focus from 0 to 3, Get the full version!
        for (int i = 0; i < 3; i++)
            press(Canvas.DOWN);
        // Cleared, so only texts shown after this choice are checked.
        messages.removeAllElements();
        press(Canvas.FIRE);
        waitUntilEnded();
        for (int i = 0; i < 200 && messages.isEmpty(); i++)
            Thread.sleep(10);
        // Vector.toString closes with "]", so this checks that the last text recorded ends with
        // the upgrade URL.
        assertTrue(messages.toString(), messages.toString().endsWith(ArticleBuilder.upgradeUrl + "]"));
    }

    @Test
    public void test5ExitEnds() throws Exception
    {
        mainMenu();
        softKey("Exit");
        waitUntilEnded();
    }

    @Test
    public void test6SubmenusOpenTheirPages() throws Exception
    {
        String[][] labels = {
            { MenuResources.washingTipsLabel, MenuResources.repairHairLabel, MenuResources.hairDyeTip },
            { MenuResources.fragrancePersonalityLabel, MenuResources.aromatherapyLabel,
                MenuResources.perfumeTypesLabel },
            { MenuResources.exfoliationLabel, MenuResources.ageSpotsLabel,
                MenuResources.moisturizerLabel } };
        String[][][] pages = {
            { ArticleBuilder.hairTips, ArticleBuilder.hairGuide, ArticleBuilder.hairColorArticles },
            { ArticleBuilder.perfumeTips, ArticleBuilder.fragranceArticles, ArticleBuilder.perfumeTypes },
            { ArticleBuilder.saltScrubArticles, ArticleBuilder.bleachingArticles, ArticleBuilder.skinTypes } };

        Vector pictures = new Vector();
        mainMenu();
        for (int m = 0; m < 3; m++) {
            for (int k = 0; k < 3; k++) {
                // Shown again for each entry, because opening an article replaces the submenu.
                // Shown through setScreen, so focus starts where the start focus or the first
                // focusable item puts it.
                showSubmenu(m);
                for (int i = 0; i < k; i++)
                    press(Canvas.DOWN);
                press(Canvas.FIRE);
                assertEquals(labels[m][k], screens().shown.title);
                assertEquals(labels[m][k], pages[m][k][0], item(0).text);
                // Each page has its own picture; the placeholders differ in colour.
                int[] rgb = new int[1];
                // The top-left pixel of the page's picture. The nine pages must give nine
                // different colours, so no page shows another page's picture.
                item(1).icon.getRGB(rgb, 0, 1, 0, 0, 1, 1);
                assertFalse(labels[m][k], pictures.contains(new Integer(rgb[0])));
                pictures.addElement(new Integer(rgb[0]));
            }
            showSubmenu(m);
            assertEquals(Arrays.asList(new String[] { "Menu" }), softKeys());
            // A submenu's only soft key, Menu, leads back to the main menu. The next round can
            // then start from it.
            softKey("Menu");
            assertEquals("Demo Beauty", screens().shown.title);
        }
    }

    private static void showSubmenu(final int m) throws Exception
    {
        onPhone(new Runnable() {
            public void run()
            {
                OnFire f = OnFire.instance;
                // A null Display is enough here, since the instance already exists and getInstance
                // only uses its argument on the first call.
                Screens.getInstance(null).setScreen(m == 0 ? MenuFactory.createHairMenu(f)
                        : m == 1 ? MenuFactory.createFragranceMenu(f) : MenuFactory.createBodyCareMenu(f));
            }
        });
    }

    @Test
    public void testFocusSkipsItemsThatCannotTakeIt() throws Exception
    {
        mainMenu();
        // showStartPage asks for item 4, Exit, which is not shown in the list.
        assertEquals(0, screens().focus);
        // Four DOWNs from 0 end on 3, the last item that can take focus. The fourth press finds
        // none further on, so focus stays put.
        for (int i = 0; i < 4; i++)
            press(Canvas.DOWN);
        assertEquals(3, screens().focus);
        // Likewise, four UPs go back to 0 and stop there.
        for (int i = 0; i < 4; i++)
            press(Canvas.UP);
        assertEquals(0, screens().focus);
    }

    @Test
    public void testLoadPageDataReadsThatEntrysBytes() throws Exception
    {
        // Reads the packed file directly: an int count, then count int lengths, then the entries
        // back to back in that order.
        DataInputStream in = new DataInputStream(getClass().getResourceAsStream("/some.txt"));
        int count = in.readInt();
        int[] lengths = new int[count];
        for (int i = 0; i < count; i++)
            lengths[i] = in.readInt();
        byte[][] entries = new byte[count][];
        for (int i = 0; i < count; i++) {
            entries[i] = new byte[lengths[i]];
            in.readFully(entries[i]);
        }
        in.close();

        // Checks the first and the last entry, which sit at the two ends of the packed file.
        int[] ends = { 0, count - 1 };
        for (int e = 0; e < ends.length; e++) {
            OnFire.instance.loadPageData(ends[e]);
            // Only the first entryLength bytes count, since the buffer may be longer than the
            // entry.
            assertArrayEquals(entries[ends[e]],
                    Arrays.copyOf(OnFire.instance.entryBuffer, OnFire.instance.entryLength));
        }
    }

    @Test
    public void testLocalizerLooksUpTheLocaleTable() throws Exception
    {
        String locale = System.getProperty("microedition.locale");
        // Localizer.init reads the table named after this locale, /xx-XX.txt.
        System.setProperty("microedition.locale", "xx-XX");
        try {
            Localizer.init();
            // Both lookup methods are checked against the same table. A text with no line in it
            // comes back as it was given.
            assertEquals("Salir", Localizer.localize("Exit"));
            assertEquals("Men\u00fa", Localizer.translate("Menu"));
            assertEquals("Washing Tips", Localizer.translate("Washing Tips"));
        } finally {
            // clearProperty on null, because System.setProperty throws NullPointerException for a
            // null value.
            if (locale == null)
                System.clearProperty("microedition.locale");
            else
                System.setProperty("microedition.locale", locale);
            // Loads the table again, so later jobs see the restored locale's texts.
            Localizer.init();
        }
    }
}
