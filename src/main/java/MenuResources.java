/*
 * Holds the menu text and the menu Command objects as public mutable statics. MenuFactory passes
 * the label strings through Localizer.localize each time it builds a menu, and the command fields
 * stay null until a factory method assigns them.
 */
import javax.microedition.lcdui.Command;

public final class MenuResources {
    public static Command exitCommand = null;
    public static Command selectCommand = null;
    
    /* Presentation text strings.  */
    public static String menuLabel = "Menu";
    public static String hairTitle = "Hair";
    public static String fragrancesTitle = "Fragances";
    public static String bodyCareTitle = "Body Care";
    public static String washingTipsLabel = "Washing Tips";
    public static String repairHairLabel = "Repair Damaged Hair";
    public static String hairDyeTip = "Choose a hair dye right for you!";
    public static String fragrancePersonalityLabel = "Your Fragance Personality";
    public static String aromatherapyLabel = "Daily Aromatherapy";
    public static String perfumeTypesLabel = "Types of Perfumes";
    public static String exfoliationLabel = "Skin Exfoliation";
    public static String ageSpotsLabel = "Get Rid of Age Spots";
    public static String moisturizerLabel = "Choose a Face Moisturizer";
    public static String moreTipsLabel = "M\u00e1s Consejos!";
    
    /* Commands bound to the menu items. */
    public static Command returnToMenuCommand = null;
    public static Command hairMenuCommand = null;
    public static Command fragranceMenuCommand = null;
    public static Command bodyCareMenuCommand = null;
    public static Command backCommand = null;
    public static Command selectWashingTipsCommand = null;
    public static Command selectRepairHairCommand = null;
    public static Command selectHairDyeCommand = null;
    public static Command selectExfoliationCommand = null;
    public static Command selectAgeSpotsCommand = null;
    public static Command selectMoisturizerCommand = null;
    public static Command selectPersonalityCommand = null;
    public static Command selectAromatherapyCommand = null;
    public static Command selectPerfumeTypesCommand = null;
    public static Command moreTipsCommand = null;
    
    public static String upgradeLabel = ArticleBuilder.upgradeMessage;
    public static Command upgradeCommand = null;
    
}
