/*
 * Runs the application as a MIDlet and dispatches its menu commands. startApp loads the entry
 * offset table, shows the title canvas and obtains the Screens manager that later screen changes
 * go through. onCommand matches the chosen Command against the MenuResources commands and then
 * exits, opens the upgrade URL, shows a MenuFactory submenu or asks ArticleBuilder.buildPage for
 * an article page. loadOffsets and loadPageData share offsets, entryBuffer and entryLength.
 * loadOffsets must run first, and each loadPageData call overwrites the buffer with one entry of
 * the packed resource.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 *  Entrance MIDlet and menu controller of beauty tips
 */
public class OnFire extends MIDlet {

    public OnFire()
    {
        // Sets the static instance at construction, so code that reads OnFire.instance, such as
        // ArticleBuilder.buildPage, gets this MIDlet.
        instance = this;
    }

    /**
     * Start the application: load the entry offsets, show the title canvas
     * and set up the screen manager.
     */
    public void startApp() throws MIDletStateChangeException
    {

        instance = this;

        // Runs before any screen is shown, so offsets and entryBuffer exist before anything can
        // call loadPageData.
        loadOffsets();

        TextFormatter.init(10, null);

		MainCanvas mc = new MainCanvas(this);
		mc.setFullScreenMode(true);	
		mc.title = PageIds.getAppTitle();
		 
		 
		Display.getDisplay(this).setCurrent(mc);

        Localizer.init();

       /*
        * Initialize application screen context manager
        */
        Screens.setStartScreen(0);

        // Kept in the screen field, which every onCommand branch uses through setScreen and
        // destroyApp uses for shutdown.
        screen = Screens.getInstance(Display.getDisplay(this));
		
		screen.setFullScreenMode(false);		

        screen.fullScreen = false;
    }
	
    public static OnFire instance = null;

    /**
     * Nothing to do when the application is paused.
     */
     public void pauseApp()
     {
     }


    /**
     * Shut down the application.
     */

    public void destroyApp(boolean unconditional) throws MIDletStateChangeException
    {
        // The exit command calls notifyDestroyed, which in MIDP does not call destroyApp, so this
        // shutdown runs only when the platform destroys the application.
        screen.shutdown();
    }


    /**
     * Show the main menu as the start page.
     */
    public final void showStartPage()
    {
        MenuScreen mainMenuScreen = MenuFactory.createMainMenu(this);
        screen.showScreen(mainMenuScreen, 4);
    }


    private Screens screen;

    /**
     * Process user's command and take apropriate action.
     * Unknown commands return to the main menu.
     */
    public final void onCommand(Command com)
    {
        // Commands are compared with ==, so only the exact Command objects held in MenuResources
        // match. Any other command falls through to the final branch.
        if (com == MenuResources.exitCommand)
        {
            notifyDestroyed();
            System.gc();
            return;
        }

        if (com == MenuResources.upgradeCommand)
        {
             try {
                  // The boolean result of platformRequest is not checked, and the app exits after
                  // the request. This branch has no return, so control continues through the
                  // checks below and reaches the final setScreen call.
                  platformRequest(ArticleBuilder.upgradeUrl);
                  notifyDestroyed();
                  System.gc(); 
             } catch (IOException ioe) {
                  // On an IOException from platformRequest, the trace is printed and
                  // notifyDestroyed is not reached.
                  ioe.printStackTrace();
             }
        }

        if (com == MenuResources.returnToMenuCommand)
        {
            screen.setScreen(MenuFactory.createMainMenu(this));
            System.gc();
            return;
        }

        if (com == MenuResources.hairMenuCommand)
        {
            screen.setScreen(MenuFactory.createHairMenu(this));
            System.gc();
            return;
        }

        if (com == MenuResources.selectWashingTipsCommand)
        {
            // Every article branch differs only in page number and label and passes insertId 0, so
            // each page's picture follows paragraph 0.
            screen.setScreen(ArticleBuilder.buildPage(this, 1, 0, MenuResources.washingTipsLabel));
            System.gc();
            return;
        }	

        if (com == MenuResources.selectRepairHairCommand)
        {
            screen.setScreen(ArticleBuilder.buildPage(this, 2, 0, MenuResources.repairHairLabel));
            System.gc();
            return;
        }

        if (com == MenuResources.selectHairDyeCommand)
        {
            screen.setScreen(ArticleBuilder.buildPage(this, 3, 0, MenuResources.hairDyeTip));
            System.gc();
            return;
        }				

        if (com == MenuResources.fragranceMenuCommand)
        {
            screen.setScreen(MenuFactory.createFragranceMenu(this));
            System.gc();
            return;
        }				

        if (com == MenuResources.selectPersonalityCommand)
        {
            screen.setScreen(ArticleBuilder.buildPage(this, 4, 0, MenuResources.fragrancePersonalityLabel));
            System.gc();
            return;
        }	

        if (com == MenuResources.selectAromatherapyCommand)
        {
            screen.setScreen(ArticleBuilder.buildPage(this, 5, 0, MenuResources.aromatherapyLabel));
            System.gc();
            return;
        }

        if (com == MenuResources.selectPerfumeTypesCommand)
        {
            screen.setScreen(ArticleBuilder.buildPage(this, 6, 0, MenuResources.perfumeTypesLabel));
            System.gc();
            return;
        }			

        if (com == MenuResources.bodyCareMenuCommand)
        {
            screen.setScreen(MenuFactory.createBodyCareMenu(this));
            System.gc();
            return;
        }

        if (com == MenuResources.selectExfoliationCommand)
        {
            screen.setScreen(ArticleBuilder.buildPage(this, 7, 0, MenuResources.exfoliationLabel));
            System.gc();
            return;
        }	

        if (com == MenuResources.selectAgeSpotsCommand)
        {
            screen.setScreen(ArticleBuilder.buildPage(this, 8, 0, MenuResources.ageSpotsLabel));
            System.gc();
            return;
        }

        if (com == MenuResources.selectMoisturizerCommand)
        {
            screen.setScreen(ArticleBuilder.buildPage(this, 9, 0, MenuResources.moisturizerLabel));
            System.gc();
            return;
        }	

        // Fallback for any command not matched above, including the footer's backCommand: shows a
        // new main menu.
        screen.setScreen(MenuFactory.createMainMenu(this));
        System.gc();
    }


    /*==== get data from packed file =========================================*/

    public int[] offsets;
    /**
     * The largest single entry length, used to size entryBuffer once so that any entry fits.
     */
    private int maxEntryLength;
    /**
     * Shared buffer refilled by each loadPageData call. Only its first entryLength bytes belong to
     * the entry last read.
     */
    public byte[] entryBuffer;
    public int entryLength;

    /**
     * Read the table of entry lengths at the start of the packed file and
     * turn it into cumulative end offsets.
     */
    public final void loadOffsets() {
		
        InputStream is = getClass().getResourceAsStream("/some.txt");
        DataInputStream dataIn = new DataInputStream(is);

        try {
            int i;
            // The header is an int count followed by that many int lengths, (count + 1) * 4 bytes
            // in all, which is what loadPageData skips.
            int numEntries = dataIn.readInt();
            offsets = new int[numEntries];
            offsets[0] = dataIn.readInt();
            maxEntryLength = offsets[0];
            for (i = 1; i < numEntries; i++) {
                int length = dataIn.readInt();
                // offsets holds cumulative end positions. Example: lengths 5, 3 and 7 give offsets
                // 5, 8, 15 and a maxEntryLength of 7.
                offsets[i] = offsets[i - 1] + length;
                if (length > maxEntryLength)
                    maxEntryLength = length;
            }

            entryBuffer = new byte[maxEntryLength];
            dataIn.close(); // further reading will occur on the fly

        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }


    public final void loadPageData(int index) {

        System.gc();
		
        InputStream is = getClass().getResourceAsStream("/some.txt");
        DataInputStream dataIn = new DataInputStream(is);

        try {
            // Skips the header. With 3 entries, that is (3 + 1) * 4 = 16 bytes.
            int pos = (offsets.length + 1) * 4;
            dataIn.skipBytes(pos);

            if (index > 0)
                dataIn.skipBytes(offsets[index - 1]);

            pos = 0;
            entryLength = index > 0 ? offsets[index] - offsets[index - 1] : offsets[0];

            while (pos < entryLength) {
                // if read stops early, continue where it stopped
                int read = dataIn.read(entryBuffer, pos, entryLength - pos);
                // read returns -1 at end of stream, and the loop then stops even if pos is still
                // below entryLength.
                if (read < 0)
                    break;
                pos += read;
            }
            dataIn.close();

        } catch (IOException ioe) {
            ioe.printStackTrace();
        }

        System.gc();
    }
}
