/*
 * Builds the app's article screens from the static paragraph arrays below. buildPage picks one
 * array and one picture id by page number. It turns each non-null paragraph into a text item
 * through buildTextItem, adds a picture item through addImageItem after a chosen paragraph index,
 * and ends the page with the item from buildFooter. Text reaches the screen only after
 * Localizer.translate. Each page build also replaces the shared MenuResources.backCommand with a
 * new Command and registers the given midlet as the footer's listener.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;

/**
 * Builder for beautytips application article pages
 *
 *
 */

 
public final class ArticleBuilder {

    /**
     * Plain RGB values in 0xRRGGBB form: 0xFFFFFF is full white and 0x000000 is black.
     */
    public static int whiteColor = 0xFFFFFF;
    public static int blackColor = 0x000000;	
	
	public static int zeroValue = 0;

	/**
	 * Returned by PageIds.getAppTitle, which OnFire.startApp assigns as the title of the first
	 * canvas it shows.
	 */
	public static String appTitle = "Demo Beauty";
	
	public static String upgradeMessage = "Get the full version!";
	/**
	 * OnFire opens this URL with platformRequest when upgradeCommand, the command of the
	 * "Get the full version!" item, is chosen.
	 */
	public static String upgradeUrl = "http://www.vendor.example/m/producto.php?hl=en&ed=22";
	
	 /**
	  * Passed through Localizer.translate in buildFooter, so the footer shows the translated form
	  * of this text.
	  */
	 private static String menuLabel = "Menu";
	
	 // Spare your hair
	 public static String[] hairTips = {
		"Undergo a hot oil treatment with extra virgin olive oil which is gently heated to a temperature that can be tolerated on the head. Over a portable tray, massage the oil into hair and scalp, leave it on for about 25 minutes, and then use everyday hair soap to wash out the oil. It will do wonders for dry hair.",
		"",
		"After cleaning your hair with dish soap, apply some lukewarm water with egg and massage it into the hair and scalp. Rinse out with lukewarm water. You hair will have a great lustre!",
		"",
		"Shampoo with baking soda and then shampoo again with regular hair soap. This will help to curtail excessive oiliness that weighs down long hair.",
		"",
		"How to clean your hair without shampoo and without water is simple. Have some portable devices (shallow pan or simply a paper sack) and apply some baking soda. After working it in, shake out the excess and then brush out the rest. The oil will be gone with the baking soda.",
		"",
		"Vinegar has long since been hailed as the perfect method for increasing the shine that so many women value on their hair. Some complain that in spite of careful rinsing the scent of the vinegar can still be detected, so it is wise to test this with the vinegar you are intending to use before the big evening out!",
		""
	 };
	 
	 /**
	  * Page 2. Entries follow the pattern heading, paragraph, empty string. With insertId 0, the
	  * picture comes right after the first heading.
	  */
	 public static  String[] hairGuide = {
		"How to Grow Out Your Damaged Hair",
		"If your hair has been truly wrecked, sometimes the best thing to do is have professional advice and then cut off as much damaged hair and split ends as possible so you can start fresh. You know when to cut off your hair: it's when you'd rather be bald than look the way you do now! A super-short haircut can be appealing if you go to someone who will shape the cut to your face. Understanding face shape is the difference between a ten dollar, ten minute hair cut and an admittedly more expensive, hopefully much nicer one.",
		"",
		"Remedies for Dry, Damaged Hair",
		"Home remedies for 'hair gone wrong' include restoration of moisture to hair not too severely damaged and making way for regrowth. In the case of hair ruined by hot rollers or straightening, you may have a few inches of relatively undamaged hair on the scalp. Get a medium-severe haircut to get rid of the frizzled hair tips, or leave the damage right where it is and concentrate on protecting the good hair. Leave off the chemicals, avoid the blow dryer and other heated hair appliances, and use gentle shampoo as infrequently as you dare. Shampoo strips oils from your hair, making it more brittle, so if you don't really need to shampoo, cut it down to once a week or so. And forget vitamins in shampoo: they don't work. You can try taking vitamins internally to keep your hair strong as a side effect of your increased health, but there aren't any vitamins that help when applied externally.",
		"",
		"Home Deep Conditioning: Over the Counter & Natural Products",
		"Buy deep conditioner hot oil products at the drugstore, or go the homemade route for less money. Hot oil treatments (actually, the oil is warm, not hot), work by starting with dampened hair, softening the cuticle and locking in the water by sealing the outside of the hair with a coating of oil. You can make your hair drier by using hot oil if you then go and wash it all out with a harsh shampoo. When you give yourself a moisturizing hair treatment, leave it on overnight and then wash it with a gentle shampoo the next day. "
	 };			

	//Choosing the Right Shade for your Hair
	 public static String[] hairColorArticles = {
		"Choosing the Right Shade for Your",
		"What's the right hair color for you? Part of it depends on your skin coloring, but a large part of it relies on your attitude. If you've always wanted to try the Goth look, black hair is a necessary part of your style and it doesn't matter how it goes with your skin or eyes. In fact, the more jarring, the better, so if you're an ice blond with cool blue eyes, you'll get a huge effect from black Goth hair color.",
		"",
		"But some people just want a nice color, nothing too dramatic, that they can wear to work, that will cover gray hair, with maybe a few highlights for summer. In this case, you'll want to choose a shade that's very close to your own natural hair color, maybe a shade or two more red or brown. Add caramel highlights for a slightly streaky, sunkissed look. If gray hair is turning your own color drab, consider going blonder. If you want to go blond as naturally as possible, choose a shade that matches your skin tone in warmth. If the undertones in your skin are bluish instead of yellowish, you are a 'cool' blond and should get ashy, silvery shades, or even platinum. If your skin tones are reddish or yellow, you are 'warm' and should try golden-hued blond colors instead. If you have very ruddy skin, try even redder hair: it can help tone down the redness in your skin.",
		"",
		"Explore Different Dye Styles and Colors",
		"And don't be afraid to experiment to find the best color. If you want to try a brunette look but aren't sure you want to commit, get one of the temporary hair colors that wash out in six or eight shampoos. Funky, chunky highlights can be rectified nearly overnight with another color, as long as you use the wash-in-wash-out type that aren't made to last. If you're going to play with your hair color on the weekends, never use the 'permanent' variety and then try to reverse it in less than several weeks. The harsher chemicals in the permanent hair colors, if used too frequently can turn your hair to straw, and may even turn it a scary and unexpected color if you try to set more color on top of a recent dye job.",
		"",
		"Blonds can have more fun with reverse-highlighting; adding deeper shades in wide or narrow streaks to their natural color. For bored brunettes, streaking or foiling is a great option, being dramatic and playful without going over the edge. Try streaking your brown hair with coppery red, or even a combination of red and gold highlights.",
		"",
		"Fiery redhead, or a wannabe? People make assumptions about redheads that may or may not be true, but what is true is that if you go red, you may feel a burst of power. The new shades come in colors from strawberry blond to shriek red, to a plummy, deep, unbelievable purple red. If you're feeling nervous, choose an auburn or a reddish brown that won't scare you and work your way up to brighter shades as your boldness increases. "
	};
		
		
		
	 //Fragrance Personality
	 public static String[] perfumeTips = {
		"Take your time perfume shopping before you buy a perfume fragrance.",
		"Perfume shopping isn’t something you can do in a single day, because after a few sprays at the samples counter, the sensors in your nose shut off and either you can’t smell the perfumes you’re trying on, or they blend and create a perfume that doesn’t really exist. At that point, you may find yourself coming home with something that turns out to smelling completely different from the way it did in the store. The fragrance didn’t change during the car ride home: after a half-hour or so of not being exposed to fragrances, your nose just started working again!",
		"",
		"Take lots of breaks when shopping for perfume. Whenever possible, start with lighter scents, so your nose won’t be overpowered early on. If you’re looking for something rich and heady, test one or two fragrances, wander off to shop for something else or grab a cup of coffee, and return in 20 minutes or more to try a couple more.",
		"",
		"Read the perfume information before you buy."
	 };
	 
	 /**
	  * Page 5: a heading, one paragraph and a trailing empty string. With insertId 0, the picture
	  * sits between the heading and the paragraph.
	  */
	 public static String[] fragranceArticles = {
		"Layering Fragrances for Enhance Perfume Scent",
        "Perfumers have always warned against warring fragrances. If you are going to wear a perfume, they say, it should be layered powder, lotion and cologne should all be the same perfume to avoid olfactory clashes. If you want to wear the same scent you’ve always worn but worry that it may cause you trouble at work or in public, you may decide to lighten it by wearing eau de toilette instead of perfume, or you may choose a scented bath gel, body lotion or powder instead and keep the spray or dab-on scent for wearing on special occasions.",
		""
	 };
	 
	 /**
	  * Page 6. This array starts with a body paragraph, not a heading. With insertId 0, the
	  * picture follows that paragraph and comes before the empty entry and the "Fragrance Blending
	  * Families" heading.
	  */
	 public static String[] perfumeTypes = {
		"Fragrances are classed and priced by their alcohol content, with the least expensive being eau de toilettes and eau de colognes containing between 3% and 8% fragrance with the other 92-97% of the content being made up of alcohol, water and color. Eau de parfum contains actual perfume oils of 8-15%. You pay more for perfume because it is stronger at application and lasts longer than eau de toilette. Perfume (or “parfum”) contains somewhere between 15% and 30% of perfume oils and lasts longer than other scent types typically around six hours. Always try to take a sample of perfume home to try for a week or two and make sure it is the right fragrance and strength for you before buying.",
		"",
		"Fragrance Blending Families",
		"Fragrances may be floral, spicy, woody, herbal, musky, powdery (also called “chypre”) or “aqueous” a recent designation for aromatherapy scents that are based more on a concept of a “watery” smell than an actual scent. The recent rediscovery of herbal and floral scents combined with recent technology for scent capture has created new markets for subtle extracts “headspace” scents extracted through the use of gas chromatography, creating entirely new classes of perfumes. Food scents such as vanilla, chocolate, cherry and coffee have made their way into perfumery to the chagrin of many classical perfumers and to the happiness of younger customers who like fruity, foody, unsophisticated scents. Many perfumes combine the scent categories, creating combinations such as “Oriental” which is usually identified by heavy florals and spices. Aldehydes, which made their debut with the heady scent of Chanel No. 5, are pure chemicals whose particular odors are named by letters rather than names. Aldehydes, while completely man-made are also compelling and immensely popular, making up many of the elegant perfumes of today."
	};
	 
	 
	 /**
	  * Page 7. Index 0 is an empty string. With insertId 0, the page opens with an empty-text
	  * item, then the picture, then the single paragraph.
	  */
	 public static String[] saltScrubArticles = {
		"",
        "Salt scrubs should be an integral part of any woman’s regular beauty regimen.  Using salt scrubs as a body treatment can help to exfoliate, moisturize, and smooth dry and damaged skin, leaving it feeling soft and virtually glowing.  Go ahead, you can easily turn your very own bathroom into a relaxing spa experience by adding luxurious, oil-free salt scrubs with natural extracts to your bath or shower a few times a week.  Whether you have a problem with dry or oily skin, or you’re just looking for some added bliss in your beauty routine, you’ll find that a salt scrub can help make your skin feel smoother and silkier.  Have a summer-ready body all year long.  Get your skin ready for shaving or for tanning by exfoliating first with a salt scrub.  Follow up with a good moisturizer and you’ll have that smooth, silky feeling last for days!"
	 };
	 
	 /**
	  * Page 8: two headed sections. With insertId 0, the picture follows the "Bleaching" heading.
	  */
	 public static String[] bleachingArticles  = {
		"Bleaching",
		"Women interested in reducing the visibility of age spots often choose over-the counter treatments to bleach the affected skin. Many women find relief from an old-fashioned beauty fade cream. These treatments fade the discolorations, but subsequent sun exposure will result in reappearance of the age spots.",
		"",
		"Hydroquinolone creams are effective in fading age spots in fair-skinned individuals. These creams should not be used by anyone with dark skin, as a darkening of the age spots may occur with usage.",
		"",
		"Specialty Facial Treatments",
		"Many specialty facial treatments remove the discolored area to reveal lighter, undamaged skin as the body heals. Removing the damaged layer of skin often involves some level of discomfort and specially trained professionals perform these procedures. Treatments include laser surgery, chemical peels, freezing, and microdermabrasion."
	 };
	 
	 /**
	  * Page 9. Indices 1 and 2 have no empty string between them, so those two paragraphs become
	  * adjacent items with no empty item separating them.
	  */
	 public static String[] skinTypes = {
		"Common Facial Skin Types",
		"Oily skin is described as shiny with a dull color to it. Chronically oily skin has large pores and often has blackheads or pimples that can be either large or small. There are many causes to this type of skin a few of which are hormone levels, heredity, diet, and the weather. Natural oils such as Olive oil are actually good for oily skin types, they help break down the body’s oil and replace it with good oil.",
		"Dry skin can be described by a dull flat tight look. This skin type often suffers from a tight itchy feeling and the skin can flake or chap and crack easily. This skin type can be caused by a lot of the same things as oily skin such as heredity, diet, and hormones.",
		"",
		"Combination skin is skin that has both oily patches as well as dry patches and is a very typical skin type for the face. Often the T zone is where the oily patches are; the T zone is the forehead, nose, and chin. Often this area is affected by acne or can be more greasy feeling then the rest of your skin. The dry patches are often the cheeks where they can become so dry some people may experience flaking or chapping.",
		"",
		"Sensitive skin is skin that is thin or fine in texture. If you have sensitive skin you probably have allergic reactions to many products including detergents, cosmetics and alcohol that is used in many skin care products. Sensitive skin burns easily as well as can get windburned more easily. "
	 };


    /**
     * Build an article page; the picture of the page is inserted after the
     * paragraph with index insertId.
     */
    public static MenuScreen buildPage(OnFire midlet, int pageId, int insertId, String label) {

        MenuItem item;
        MenuScreen page;
		String[] paragraphs = null;
        // Holds the decimal string of a PageIds picture id, which is the form addImageItem hands
        // to TextFormatter.getImage.
        String pictureId = null;

        // pageId selects both the paragraph array and the picture id. The values used by OnFire
        // are 1 to 9, and no other value assigns paragraphs.
        switch (pageId) {
            // Page 1, opened from OnFire by selectWashingTipsCommand with washingTipsLabel as
            // title.
            case 1:
				paragraphs = hairTips;
                // String.valueOf gives the decimal form of the id, e.g. idHairTips 9 becomes "9".
                pictureId = String.valueOf(PageIds.idHairTips);
                break;
			// Page 2, opened by selectRepairHairCommand.
			case 2:
				paragraphs = hairGuide;
                pictureId = String.valueOf(PageIds.idHairGuide);
                break;
            // Page 3, opened by selectHairDyeCommand with hairDyeTip as title.
            case 3:
				paragraphs = hairColorArticles;
                pictureId = String.valueOf(PageIds.idHairColor);
                break;
			// Page 4, opened by selectPersonalityCommand.
			case 4:
				paragraphs = perfumeTips;
                pictureId = String.valueOf(PageIds.idPerfumeTips);
                break;
            // Page 5, opened by selectAromatherapyCommand, shows the layering article with the
            // idLayering picture.
            case 5:
				paragraphs = fragranceArticles;
                pictureId = String.valueOf(PageIds.idLayering);
                break;
			// Page 6, opened by selectPerfumeTypesCommand.
			case 6:
				paragraphs = perfumeTypes;
                pictureId = String.valueOf(PageIds.idPerfumeTypes);
                break;
				
            // Page 7, opened by selectExfoliationCommand.
            case 7:
				paragraphs = saltScrubArticles;
                pictureId = String.valueOf(PageIds.idSaltScrub);
                break;
            // Page 8, opened by selectAgeSpotsCommand.
            case 8:
				paragraphs = bleachingArticles;
                pictureId = String.valueOf(PageIds.idBleaching);
                break;
			// Page 9, opened by selectMoisturizerCommand, shows the skin type article.
			case 9:
				paragraphs = skinTypes;
                pictureId = String.valueOf(PageIds.idSkinTypes);
                break;		

        }

        // Each call builds a new screen with new items, so every menu selection gets a fresh page
        // rather than an earlier one.
        page = new MenuScreen();
        page.setTitle(label);
        // Uses the static OnFire.instance, not the midlet argument. For calls from OnFire both are
        // the same object, because the constructor and startApp set instance to this.
        page.midlet = OnFire.instance;

        // Worked example for page 1 with insertId 0: hairTips has 10 entries. The page gets text
        // item 0, the picture, text items 1 to 9, then the footer, 12 items in all.
        for (int c = 0; c < paragraphs.length; c++) {

            // Only null is skipped here. An empty string "" is still built and added as an item
            // with empty text.
            if (paragraphs[c] != null) {
                item = buildTextItem(paragraphs[c]);
                // buildTextItem does not set visible, so it is set here before the item joins the
                // page.
                item.visible = true;
                page.addItem(item);
                // Requests garbage collection after each paragraph item, so memory left from
                // building one long item can be reclaimed before the next is built.
                System.gc();
            }

            // The picture goes after the item at index insertId, and at most once. If insertId is
            // outside 0 to paragraphs.length - 1, the page has no picture. Null entries add no
            // text, but their index still counts for this check.
            if (c == insertId) {
                // addImageItem appends at the current end of the page, so this call must come
                // after the text item at index c has been added for the picture to follow it.
                addImageItem(page, pictureId);
            }
        }
		
        // Drops the local reference to the last text item before the footer is built.
        item = null;
        // The footer is added last, after every paragraph item and the picture.
        page.addItem(buildFooter(midlet));
        return page;
    }

    
    /**
     * Build share bar for menu screen.
     *
     * @param   midlet  The encompassing midlet
     *
     */
    private static MenuItem buildFooter(OnFire midlet) {
        MenuItem item = new MenuItem();
        // The menu icon here and the title image below both come from TextFormatter.getImage,
        // keyed by the decimal strings of PageIds.idMenuIcon (8) and PageIds.idTitle (3).
        item.icon = TextFormatter.getImage(String.valueOf(PageIds.idMenuIcon));
        item.setLabel(Localizer.translate(menuLabel));

        // Each page build replaces the shared MenuResources.backCommand with a new Command object
        // that has an empty label. OnFire.onCommand compares commands with == and has no branch
        // for backCommand. When this command reaches onCommand, it ends in the final branch, which
        // shows the main menu.
        MenuResources.backCommand = new Command("", Command.EXIT, 0);
        item.setCommand(MenuResources.backCommand);

        // The listener is the midlet argument, which is the OnFire object for every call shown in
        // onCommand.
        item.setListener(midlet);
        item.iconPosition = 1;
        item.imageAlign = 2;
        item.visible = true;
        item.color = new Integer(0x7e664e);

        item.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
        item.columns = 2;
        item.focusable = false;

        item.titleImage = TextFormatter.getImage(String.valueOf(PageIds.idTitle));
        return item;
    }

    /**
     * Add an image to the display.
     *
     */
    private static void addImageItem(MenuScreen menu, String pictureId) {
        MenuItem item = new MenuItem();
        // Width is the full screen width from the Screens instance. This call passes null, while
        // OnFire.startApp passes the Display when it first obtains the instance.
        item.width = Screens.getInstance(null).getWidth();

        try {
            // If getImage throws, the stack trace is printed and the item is still added without
            // the icon assigned here, so a picture that fails to load does not stop the page from
            // being built.
            item.icon = TextFormatter.getImage(pictureId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        item.imageAlign = 0;
        item.textAlign = 0;
        item.columns = 0;
        // Takes Screens.backgroundColor instead of the fixed colour values the other items in this
        // class use.
        item.color = new Integer(Screens.backgroundColor);
        item.visible = true;
        menu.addItem(item);
    }


    /**
     * Build menu item for a text line with formatting.
     *
     */
    private static MenuItem buildTextItem(String text) {
        MenuItem item = new MenuItem();
        item.width = Screens.getInstance(null).getWidth();
        // The paragraph is passed through Localizer.translate before layout and is formatted with
        // Screens.textStyle.
        item.setText(Localizer.translate(text), Screens.textStyle, null, 0);
        item.iconPosition = 0;
        item.margin = 3;
        item.color = new Integer(0x57c75e);
        return item;
    }
}
