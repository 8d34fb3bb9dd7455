/*
 * Builds the four menu screens (main, hair, fragrances, body care) as new MenuScreen objects on
 * each call. Each screen gets a title from Localizer, the caller's OnFire handler and a 60 by 200
 * layout size. Every item gets a localized label, a TextFormatter label format and a newly created
 * Command. That Command is attached to the item and also stored in a static MenuResources field,
 * so each field refers to the instance from the latest build that set it. Content items are styled
 * by applyAltStyle or applyDefaultStyle, which differ only in background color, while the Exit and
 * back items are styled inline.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;

/**
 * Factory for creating the menu screens.
 */
public final class MenuFactory {
    
    /**
     * Build main menu.
     */
    public static MenuScreen createMainMenu(OnFire f) {
        // Each call returns a new screen and replaces the washing tips, aromatherapy, moisturizer,
        // more tips, upgrade and exit commands in MenuResources.
        MenuScreen m = new MenuScreen();
        m.setTitle(Localizer.localize(ArticleBuilder.appTitle));
        // One handler object is shared by the screen and, through setOnFire, by every item added
        // to it.
        m.fire = f;
        
        // Build application menu layout size.
        LayoutSize l = new LayoutSize();
        // Every builder repeats the same 60 by 200 size, so changing it here affects only the main
        // menu.
        l.width = 60;
        l.height = 200;
        m.setLayoutSize(l); 
        
        // Build the washing tips item.
        MenuItem washingTipsItem = new MenuItem(); 
        // The style constant is turned into its text form with String.valueOf before TextFormatter
        // sees it; exitStyle, backStyle and captionStyle go through the same conversion.
        washingTipsItem.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
        washingTipsItem.setLabel(Localizer.localize(MenuResources.washingTipsLabel));
        // selectWashingTipsCommand is also reassigned by createHairMenu, so this static field
        // holds the instance from whichever of the two menus was built last.
        MenuResources.selectWashingTipsCommand = new Command("", Command.OK,1);
        washingTipsItem.addCommand(MenuResources.selectWashingTipsCommand);
        // Both style helpers return the item they were given, so the styled item can be passed
        // straight to addItem. The added items alternate alt, default, alt, default.
        m.addItem(applyAltStyle(f,washingTipsItem));
        
        // Build the aromatherapy item.
        MenuItem aromatherapyItem = new MenuItem();
        aromatherapyItem.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
        aromatherapyItem.setLabel(Localizer.localize(MenuResources.aromatherapyLabel));
        // createFragranceMenu also reassigns selectAromatherapyCommand, so after both menus are
        // built the field matches only the later menu's item.
        MenuResources.selectAromatherapyCommand = new Command("", Command.OK,1);
        aromatherapyItem.addCommand(MenuResources.selectAromatherapyCommand);
        m.addItem(applyDefaultStyle(f,aromatherapyItem));
        
        // Build the moisturizer item.
        MenuItem moisturizerItem = new MenuItem();
        moisturizerItem.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
        moisturizerItem.setLabel(Localizer.localize(MenuResources.moisturizerLabel));
        // createBodyCareMenu also reassigns selectMoisturizerCommand, so the field follows
        // whichever of the two menus was built last.
        MenuResources.selectMoisturizerCommand = new Command("", Command.OK, 1);
        moisturizerItem.addCommand(MenuResources.selectMoisturizerCommand);
        m.addItem(applyAltStyle(f,moisturizerItem));
        
        // Build the more tips item; it is styled but not added to the menu.
        MenuItem moreTipsItem = new MenuItem();
        moreTipsItem.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
        moreTipsItem.setLabel(Localizer.localize(MenuResources.moreTipsLabel));
        MenuResources.moreTipsCommand = new Command("", Command.OK,1);
        moreTipsItem.addCommand(MenuResources.moreTipsCommand);
        // The returned item is discarded, yet moreTipsCommand is still replaced, so that field
        // holds a command attached to an item that no screen contains.
        applyDefaultStyle(f,moreTipsItem);
        
        
        // Build the upgrade item.
        MenuItem upgradeItem = new MenuItem();
        upgradeItem.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
        // upgradeLabel is copied from ArticleBuilder.upgradeMessage when MenuResources
        // initializes, so later changes there do not reach this label.
        upgradeItem.setLabel(Localizer.localize(MenuResources.upgradeLabel));
        MenuResources.upgradeCommand = new Command("", Command.OK,1);
        upgradeItem.addCommand(MenuResources.upgradeCommand);
        // Because moreTipsItem is skipped, the upgrade item sits right after the alt-styled
        // moisturizer item and keeps the alternation going.
        m.addItem(applyDefaultStyle(f,upgradeItem));
        
        // Build the Exit item.
        MenuItem exitItem = new MenuItem(); 
        exitItem.labelFormat = TextFormatter.format(String.valueOf(PageIds.exitStyle));
        exitItem.setLabel(Localizer.localize("Exit"));
        // Exit uses Command.EXIT with priority 0, where the content items use Command.OK with
        // priority 1; in MIDP a lower priority value marks a more important command.
        MenuResources.exitCommand = new Command("",Command.EXIT,0);
        exitItem.addCommand(MenuResources.exitCommand);
        
        // Exit is styled inline rather than through the helpers, so the handler must be set here
        // explicitly or the item would get none from this factory.
        exitItem.setOnFire(f);
        
        exitItem.anchor = 1;
        exitItem.type = 2;
        exitItem.focusable = true;
        // The same grey value is used by createBackItem, setting the closing item apart from the
        // two colors the helpers assign.
        exitItem.backgroundColor = new Integer(0xB4AFAA);
        exitItem.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM));
        exitItem.layout = 2;
        // Only the exit and back items set visible to false; the style helpers never touch
        // visible.
        exitItem.visible = false;
        exitItem.caption = TextFormatter.format(String.valueOf(PageIds.captionStyle));
        m.addItem(exitItem);
        return m;
    }
    
    /**
     * Builds a new screen per call. Each call replaces selectWashingTipsCommand,
     * selectRepairHairCommand and selectHairDyeCommand with fresh instances.
     */
    public static MenuScreen createHairMenu(OnFire f) {
        MenuScreen m = new MenuScreen();
        // The submenu title comes from a MenuResources string, whereas the main menu's title comes
        // from ArticleBuilder.appTitle.
        m.setTitle(Localizer.localize(MenuResources.hairTitle));
        m.fire = f;
        
        LayoutSize l = new LayoutSize();
        l.width = 60;
        l.height = 200;
        m.setLayoutSize(l); 
        
        // Build the washing tips item.
        MenuItem washingTipsItem = new MenuItem(); 
        washingTipsItem.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
        washingTipsItem.setLabel(Localizer.localize(MenuResources.washingTipsLabel));
        MenuResources.selectWashingTipsCommand = new Command("", Command.OK,1);
        washingTipsItem.addCommand(MenuResources.selectWashingTipsCommand);
        m.addItem(applyAltStyle(f,washingTipsItem));
        
        // Build the repair hair tips item.
        MenuItem repairHairItem = new MenuItem();
        repairHairItem.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
        repairHairItem.setLabel(Localizer.localize(MenuResources.repairHairLabel));
        MenuResources.selectRepairHairCommand = new Command("", Command.OK,1);
        repairHairItem.addCommand(MenuResources.selectRepairHairCommand);
        m.addItem(applyDefaultStyle(f,repairHairItem));
        
        // Build the hair dye tips item.
        MenuItem hairDyeItem = new MenuItem();
        hairDyeItem.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
        hairDyeItem.setLabel(Localizer.localize(MenuResources.hairDyeTip));
        MenuResources.selectHairDyeCommand = new Command("", Command.OK, 1);
        hairDyeItem.addCommand(MenuResources.selectHairDyeCommand);
        m.addItem(applyAltStyle(f,hairDyeItem));
        
        // The back item is built anew on each call, so each submenu gets its own MenuItem and a
        // fresh returnToMenuCommand.
        m.addItem(createBackItem(f));
        return m;
    }

    // Builds the item that leads back to the main menu.
    private static MenuItem createBackItem(OnFire f) {
		// Mirrors the exit item's inline styling, but uses backStyle for the label format,
		// menuLabel for its text and Command.OK with priority 0.
		MenuItem backItem = new MenuItem(); 
		backItem.labelFormat = TextFormatter.format(String.valueOf(PageIds.backStyle));
		backItem.setLabel(Localizer.localize(MenuResources.menuLabel));
		// Every call overwrites returnToMenuCommand, so it holds the instance from the most recent
		// of createHairMenu, createFragranceMenu or createBodyCareMenu.
		MenuResources.returnToMenuCommand = new Command("",Command.OK,0);
		backItem.addCommand(MenuResources.returnToMenuCommand);
		
		backItem.setOnFire(f);
		
		backItem.anchor = 1;
		backItem.type = 2;
		backItem.focusable = true;
		backItem.backgroundColor = new Integer(0xB4AFAA);
		backItem.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM));
		backItem.layout = 2;
		backItem.visible = false;
		backItem.caption = TextFormatter.format(String.valueOf(PageIds.captionStyle));
		return backItem;
	}
    
    /**
     * Items are added as personality, aromatherapy, then perfume types.
     */
    public static MenuScreen createFragranceMenu(OnFire f) {
        MenuScreen m = new MenuScreen();
        // Apart from the returned screen, this call's only lasting effect is overwriting
        // selectPersonalityCommand, selectAromatherapyCommand, selectPerfumeTypesCommand and
        // returnToMenuCommand.
        m.setTitle(Localizer.localize(MenuResources.fragrancesTitle));
        m.fire = f;
        LayoutSize l = new LayoutSize();
        l.width = 60;
        l.height = 200;
        m.setLayoutSize(l); 
        
        // Build the fragrance personality item.
        MenuItem personalityItem = new MenuItem();
        personalityItem.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
        personalityItem.setLabel(Localizer.localize(MenuResources.fragrancePersonalityLabel));
        MenuResources.selectPersonalityCommand = new Command("", 
            Command.OK,1);
        personalityItem.addCommand(MenuResources.selectPersonalityCommand);
        m.addItem(applyAltStyle(f,personalityItem));
        
        // Build the aromatherapy item.
        MenuItem aromatherapyItem = new MenuItem();
        aromatherapyItem.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
        aromatherapyItem.setLabel(Localizer.localize(MenuResources.aromatherapyLabel));
        MenuResources.selectAromatherapyCommand = new Command("",
            Command.OK,1);
        aromatherapyItem.addCommand(MenuResources.selectAromatherapyCommand);
        m.addItem(applyDefaultStyle(f,aromatherapyItem));
        
        // Build the perfume types item.
        MenuItem perfumeTypesItem = new MenuItem();
        perfumeTypesItem.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
        perfumeTypesItem.setLabel(Localizer.localize(MenuResources.perfumeTypesLabel));
        MenuResources.selectPerfumeTypesCommand = new Command("",Command.OK,
            1);
        perfumeTypesItem.addCommand(MenuResources.selectPerfumeTypesCommand);
        m.addItem(applyAltStyle(f,perfumeTypesItem));

		m.addItem(createBackItem(f));
        return m;
    }
    
    /**
     * Builds the exfoliation, age spots and moisturizer items in alt, default, alt order, followed
     * by the back item.
     */
    public static MenuScreen createBodyCareMenu(OnFire f) {
      MenuScreen m = new MenuScreen();
      m.setTitle(Localizer.localize(MenuResources.bodyCareTitle));
      
      m.fire = f;
      
      LayoutSize l = new LayoutSize();
      l.width = 60;
      l.height = 200;
      m.setLayoutSize(l); 
      
      // Build the exfoliation item.
      MenuItem exfoliationItem = new MenuItem();
      exfoliationItem.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
      exfoliationItem.setLabel(Localizer.localize(MenuResources.exfoliationLabel));
      MenuResources.selectExfoliationCommand = new Command("",
          Command.OK,1);
      exfoliationItem.addCommand(MenuResources.selectExfoliationCommand);
      m.addItem(applyAltStyle(f,exfoliationItem));
      
      // Build the age spots item.
      MenuItem ageSpotsItem = new MenuItem();
      ageSpotsItem.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
      ageSpotsItem.setLabel(Localizer.localize(MenuResources.ageSpotsLabel));
      MenuResources.selectAgeSpotsCommand = new Command("", Command.OK,1);
      ageSpotsItem.addCommand(MenuResources.selectAgeSpotsCommand);
      m.addItem(applyDefaultStyle(f,ageSpotsItem));
      
      // Build the moisturizer item.
      MenuItem moisturizerItem = new MenuItem();
      moisturizerItem.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
      moisturizerItem.setLabel(Localizer.localize(MenuResources.moisturizerLabel));
      MenuResources.selectMoisturizerCommand = new Command("", Command.OK,1);
      moisturizerItem.addCommand(MenuResources.selectMoisturizerCommand);
      m.addItem(applyAltStyle(f,moisturizerItem));
      
       m.addItem(createBackItem(f));
        return m;
    }
    
    /**
     * Mutates and returns the given item and is identical to applyAltStyle except for the
     * background color. A shared styling change must therefore be made in both helpers and in the
     * inline exit and back code.
     */
    private static MenuItem applyDefaultStyle(OnFire f, MenuItem menuItem) {
        menuItem.setOnFire(f);
        menuItem.anchor = 1;
        menuItem.type = 2;
        menuItem.backgroundColor = new Integer(0x039844);
        menuItem.focusable = true;
        menuItem.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM));
        menuItem.layout = 2;
        menuItem.caption = TextFormatter.format(String.valueOf(PageIds.captionStyle));
        return menuItem;
    }
    
    /**
     * Styles the first and third content items of every menu, so the alt color marks those
     * positions.
     */
    private static MenuItem applyAltStyle(OnFire f, MenuItem menuItem) {
        menuItem.setOnFire(f);
        menuItem.anchor = 1;
        menuItem.type = 2;
        menuItem.backgroundColor = new Integer(0x018515);
        menuItem.focusable = true;
        menuItem.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM));
        menuItem.layout = 2;
        menuItem.caption = TextFormatter.format(String.valueOf(PageIds.captionStyle));
        return menuItem;
    }
}
