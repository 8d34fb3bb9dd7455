/**
 * Each picture id is turned into a decimal string and passed to TextFormatter.getImage. buildPage
 * picks one id per article page.
 */
public final class PageIds {

    /**
     * Picture identifiers for generic resources layout, title plus footer.
     */
    public static int idTitle = 3;
    public static int idLogo = 4;
    public static int idBanner = 5;
    public static int idHeader = 6;
    public static int idFooter = 7;
    public static int idMenuIcon= 8;

    /**
     * Style identifiers, turned into decimal strings for TextFormatter.format.
     */
    public static int itemStyle = 0;
    public static int exitStyle = 1;
    public static int backStyle = 2;
    public static int captionStyle = 3;
	
	//Spare your hair
    public static int idHairTips = 9;
    public static int idLayering = 10;
    public static int idSkinTypes = 11;
    public static int idReserved = 13;
	
	//Repair Your Hair
	public static int idHairGuide = 17; 
	
	
	//Hairdye Tips
	public static int idHairColor = 18; 
	
	// Fragrance Personality
	public static int idPerfumeTips = 12; 
	
	public static int idPerfumeTypes = 14; 
	
	//Exfoliation 
	public static int idSaltScrub = 15; 
	
	//Figure Bleaching 
	public static int idBleaching = 16; 
	
	/**
	 * The application title is kept in ArticleBuilder. This method only returns it.
	 */
	public static String getAppTitle() {
		return ArticleBuilder.appTitle;
	}	 
}
