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
        // Builds a new screen on every call. Every added item and the screen itself report to the
        // same callback f.
        MenuScreen m = new MenuScreen();
        m.setTitle(Localizer.localize(ArticleBuilder.appTitle));
        m.fire = f;
        
        // Build application menu layout size.
        LayoutSize l = new LayoutSize();
        l.width = 60;
        l.height = 200;
        m.setLayoutSize(l); 
        
        // Build the washing tips item.
        MenuItem i1 = new MenuItem(); 
        i1.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
        i1.setLabel(Localizer.localize(MenuResources.washingTipsLabel));
        // selectWashingTipsCommand is also reassigned by createHairMenu, so this static field
        // holds the instance from whichever of the two menus was built last.
        MenuResources.selectWashingTipsCommand = new Command("", Command.OK,1);
        i1.addCommand(MenuResources.selectWashingTipsCommand);
        m.addItem(applyAltStyle(f,i1));
        
        // Build the aromatherapy item.
        MenuItem i2 = new MenuItem();
        i2.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
        i2.setLabel(Localizer.localize(MenuResources.aromatherapyLabel));
        // createFragranceMenu also reassigns selectAromatherapyCommand, so the field holds the
        // instance from the most recently built of the two menus.
        MenuResources.selectAromatherapyCommand = new Command("", Command.OK,1);
        i2.addCommand(MenuResources.selectAromatherapyCommand);
        m.addItem(applyDefaultStyle(f,i2));
        
        // Build the moisturizer item.
        MenuItem i3 = new MenuItem();
        i3.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
        i3.setLabel(Localizer.localize(MenuResources.moisturizerLabel));
        // createBodyCareMenu also reassigns selectMoisturizerCommand, so the field keeps only the
        // latest build's instance.
        MenuResources.selectMoisturizerCommand = new Command("", Command.OK, 1);
        i3.addCommand(MenuResources.selectMoisturizerCommand);
        m.addItem(applyAltStyle(f,i3));
        
        // Build the more tips item; it is styled but not added to the menu.
        MenuItem i4 = new MenuItem();
        i4.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
        i4.setLabel(Localizer.localize(MenuResources.moreTipsLabel));
        // moreTipsCommand is still replaced on every call, even though this item never reaches the
        // screen.
        MenuResources.moreTipsCommand = new Command("", Command.OK,1);
        i4.addCommand(MenuResources.moreTipsCommand);
        applyDefaultStyle(f,i4);
        
        
        // Build the upgrade item.
        MenuItem i6 = new MenuItem();
        i6.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
        // upgradeLabel is copied from ArticleBuilder.upgradeMessage when MenuResources
        // initializes, so later changes there do not reach this label.
        i6.setLabel(Localizer.localize(MenuResources.upgradeLabel));
        MenuResources.upgradeCommand = new Command("", Command.OK,1);
        i6.addCommand(MenuResources.upgradeCommand);
        m.addItem(applyDefaultStyle(f,i6));
        
        // Build the Exit item.
        MenuItem i7 = new MenuItem(); 
        i7.labelFormat = TextFormatter.format(String.valueOf(PageIds.exitStyle));
        i7.setLabel(Localizer.localize("Exit"));
        // In MIDP a lower priority value ranks ahead, so this EXIT command at 0 outranks the OK
        // commands at 1.
        MenuResources.exitCommand = new Command("",Command.EXIT,0);
        i7.addCommand(MenuResources.exitCommand);
        
        // Styled inline rather than through the helpers because it needs its own background color
        // and visible set to false, which neither helper sets.
        i7.setOnFire(f);
        
        i7.anchor = 1;
        i7.type = 2;
        i7.focusable = true;
        i7.backgroundColor = new Integer(0xB4AFAA);
        i7.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM));
        i7.layout = 2;
        i7.visible = false;
        i7.caption = TextFormatter.format(String.valueOf(PageIds.captionStyle));
        m.addItem(i7);
        return m;
    }
    
    /**
     * Builds a new screen per call. Each call replaces selectWashingTipsCommand,
     * selectRepairHairCommand and selectHairDyeCommand with fresh instances.
     */
    public static MenuScreen createHairMenu(OnFire f) {
        MenuScreen m = new MenuScreen();
        m.setTitle(Localizer.localize(MenuResources.hairTitle));
        m.fire = f;
        
        LayoutSize l = new LayoutSize();
        l.width = 60;
        l.height = 200;
        m.setLayoutSize(l); 
        
        // Build the washing tips item.
        MenuItem i1 = new MenuItem(); 
        i1.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
        i1.setLabel(Localizer.localize(MenuResources.washingTipsLabel));
        MenuResources.selectWashingTipsCommand = new Command("", Command.OK,1);
        i1.addCommand(MenuResources.selectWashingTipsCommand);
        m.addItem(applyAltStyle(f,i1));
        
        // Build the repair hair tips item.
        MenuItem i2 = new MenuItem();
        i2.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
        i2.setLabel(Localizer.localize(MenuResources.repairHairLabel));
        MenuResources.selectRepairHairCommand = new Command("", Command.OK,1);
        i2.addCommand(MenuResources.selectRepairHairCommand);
        m.addItem(applyDefaultStyle(f,i2));
        
        // Build the hair dye tips item.
        MenuItem i3 = new MenuItem();
        i3.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
        i3.setLabel(Localizer.localize(MenuResources.hairDyeTip));
        MenuResources.selectHairDyeCommand = new Command("", Command.OK, 1);
        i3.addCommand(MenuResources.selectHairDyeCommand);
        m.addItem(applyAltStyle(f,i3));
        
        // The back item goes last, after the alternating content items.
        m.addItem(createBackItem(f));
        return m;
    }

    // Builds the item that leads back to the main menu.
    private static MenuItem createBackItem(OnFire f) {
		// Uses the same settings as the exit item, but with backStyle and an OK command at
		// priority 0.
		MenuItem i7 = new MenuItem(); 
		i7.labelFormat = TextFormatter.format(String.valueOf(PageIds.backStyle));
		i7.setLabel(Localizer.localize(MenuResources.menuLabel));
		// Hair, fragrance and body care menus all call this, so returnToMenuCommand holds the
		// instance from the last menu built. Earlier screens keep their own objects.
		MenuResources.returnToMenuCommand = new Command("",Command.OK,0);
		i7.addCommand(MenuResources.returnToMenuCommand);
		
		i7.setOnFire(f);
		
		i7.anchor = 1;
		i7.type = 2;
		i7.focusable = true;
		i7.backgroundColor = new Integer(0xB4AFAA);
		i7.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM));
		i7.layout = 2;
		i7.visible = false;
		i7.caption = TextFormatter.format(String.valueOf(PageIds.captionStyle));
		return i7;
	}
    
    /**
     * Items are added as personality, aromatherapy, then perfume types. The i-numbers do not
     * follow that order.
     */
    public static MenuScreen createFragranceMenu(OnFire f) {
        MenuScreen m = new MenuScreen();
        m.setTitle(Localizer.localize(MenuResources.fragrancesTitle));
        m.fire = f;
        LayoutSize l = new LayoutSize();
        l.width = 60;
        l.height = 200;
        m.setLayoutSize(l); 
        
        // Build the fragrance personality item.
        MenuItem i2 = new MenuItem();
        i2.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
        i2.setLabel(Localizer.localize(MenuResources.fragrancePersonalityLabel));
        MenuResources.selectPersonalityCommand = new Command("", 
            Command.OK,1);
        i2.addCommand(MenuResources.selectPersonalityCommand);
        m.addItem(applyAltStyle(f,i2));
        
        // Build the aromatherapy item.
        MenuItem i3 = new MenuItem();
        i3.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
        i3.setLabel(Localizer.localize(MenuResources.aromatherapyLabel));
        MenuResources.selectAromatherapyCommand = new Command("",
            Command.OK,1);
        i3.addCommand(MenuResources.selectAromatherapyCommand);
        m.addItem(applyDefaultStyle(f,i3));
        
        // Build the perfume types item.
        MenuItem i1 = new MenuItem();
        i1.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
        i1.setLabel(Localizer.localize(MenuResources.perfumeTypesLabel));
        MenuResources.selectPerfumeTypesCommand = new Command("",Command.OK,
            1);
        i1.addCommand(MenuResources.selectPerfumeTypesCommand);
        m.addItem(applyAltStyle(f,i1));

		m.addItem(createBackItem(f));
        return m;
    }
    
    /**
     * Items are added as exfoliation, age spots, then moisturizer. Building this menu replaces
     * selectMoisturizerCommand, which createMainMenu also sets.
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
      MenuItem i2 = new MenuItem();
      i2.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
      i2.setLabel(Localizer.localize(MenuResources.exfoliationLabel));
      MenuResources.selectExfoliationCommand = new Command("",
          Command.OK,1);
      i2.addCommand(MenuResources.selectExfoliationCommand);
      m.addItem(applyAltStyle(f,i2));
      
      // Build the age spots item.
      MenuItem i3 = new MenuItem();
      i3.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
      i3.setLabel(Localizer.localize(MenuResources.ageSpotsLabel));
      MenuResources.selectAgeSpotsCommand = new Command("", Command.OK,1);
      i3.addCommand(MenuResources.selectAgeSpotsCommand);
      m.addItem(applyDefaultStyle(f,i3));
      
      // Build the moisturizer item.
      MenuItem i1 = new MenuItem();
      i1.labelFormat = TextFormatter.format(String.valueOf(PageIds.itemStyle));
      i1.setLabel(Localizer.localize(MenuResources.moisturizerLabel));
      MenuResources.selectMoisturizerCommand = new Command("", Command.OK,1);
      i1.addCommand(MenuResources.selectMoisturizerCommand);
      m.addItem(applyAltStyle(f,i1));
      
       m.addItem(createBackItem(f));
        return m;
    }
    
    /**
     * Mutates and returns the same item so the call can sit inside addItem. It differs from
     * applyAltStyle only in background color, and callers alternate the two between neighbouring
     * items.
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
     * Same settings as applyDefaultStyle except for the background color.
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
