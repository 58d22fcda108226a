/*
 * Loads and frees the game's graphics in three groups kept in static fields, so every screen
 * shares one copy: splash, menu and main game. Each group loads atlas textures through FileHelper
 * and cuts TextureRegions or AnimationHelper frame sets out of them at fixed pixel rectangles, and
 * the main group also builds two fonts. Callers pair loadSplash with disposeSplash, loadMenu with
 * disposeMenu and loadAll with disposeAll. A region stays bound to its texture, so it must not be
 * drawn after that texture's dispose call.
 */
package org.selnora.powerbird.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import org.selnora.powerbird.PowerBird;
import org.dradevo.engine.helpers.AnimationHelper;
import org.dradevo.engine.helpers.FileHelper;

public class Assets {
	
    /**
     * Only the glyphs in this string are rendered by the FreeType generator in loadAll, so any
     * character missing here cannot be drawn with the main font.
     */
    public static final String FONT_CHARACTERS = 
    		"ABCDEFGHIJKLMNOPQRSTUVWXYZ"	// Заглавные буквы лат.
    		+ "ÄÖÜÑ"				        // Специальные знаки и умлауты
            + "abcdefghijklmnopqrstuvwxyz"	// Строчные буквы лат.
            + "äöüñß"				        // Спец. знаки и умлауты (строч.)
            + "\u0410\u0411\u0412\u0413\u0490\u0414\u0415\u0404\u0416\u0417\u0418\u0406\u0407\u0419\u041a\u041b\u041c\u041d\u041e\u041f\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0401\u0427\u0428\u0429\u042c\u042e\u042f\u042a\u042b\u042d\u0403\u0405\u0408\u0409\u040a\u040c\u040f\u0402\u040b\u040e\u04c1" // Заг. буквы кир.
            + "\u0430\u0431\u0432\u0433\u0491\u0434\u0435\u0454\u0436\u0437\u0438\u0456\u0457\u0439\u043a\u043b\u043c\u043d\u043e\u043f\u0440\u0441\u0442\u0443\u0444\u0445\u0446\u0451\u0447\u0448\u0449\u044c\u044e\u044f\u044a\u044b\u044d\u0453\u0455\u0458\u0459\u045a\u045c\u045f\u0452\u045b\u045e\u04c2" // Строч. кир.
            + "!\"#$%&'()*+,-./0123456789:;<=>?@[\\]^_`{|}~";    // Другие символы
	    
    public static TextureRegion		mSplashText;
    public static AnimationHelper 	mSplashLogo;
    private static Texture 			mSplashTexture;
    
    public static TextureRegion		mMenuBackground;
    public static TextureRegion		mMenuLogo;
    private static Texture 			mMenuTexture;
    
    public static TextureRegion		mBackground;
    public static TextureRegion		mLand1, mLand2, mLand3;
    public static TextureRegion		mTree1, mTree2, mTree3, mTree4;
    public static TextureRegion		mCloudlet1, mCloudlet2, mCloudlet3, mCloudlet4;
    public static TextureRegion		mPlayButtonHold;
    public static TextureRegion		mPlayButtonPush;
    public static TextureRegion		mDialogBackground;
    
    public static TextureRegion		mBirdDie;
    public static AnimationHelper 	mBird, mWave;
    public static TextureRegion 	mHand;
    
    private static Texture 			mTexture;
    private static Texture 			mTexture2;
    
    public static BitmapFont 		fontNumbers;
    public static BitmapFont		font;
    private static Texture 			mTextureUi;
    
    public static void loadSplash() 
    {
    	// Releases a splash texture from an earlier call before loading a new one, so reloading
    	// does not keep two copies in memory.
    	disposeSplash();
    	
    	int spriteSize = 256;
    	int col = 4;
    	int row = 3;
    	mSplashTexture = FileHelper.loadTexture(Const.TEXTURES_PATH + "mushroom_logo.png", true);
    	
    	// The y offset of 768 is just below the three 256-pixel rows of logo frames (3 * 256).
    	mSplashText = new TextureRegion(mSplashTexture, 0, 768, 469, 109);
    	
    	// Logo frames laid out row by row in a grid
    	TextureRegion[] splashFrames = new TextureRegion[col * row];
    	// Column is i % 4 and row is i / 4; for example, i = 5 gives the cell at (256, 256).
    	for (int i = 0; i < col * row; i++) 
    		splashFrames[i] = new TextureRegion(mSplashTexture, (i % col) * spriteSize, (i / col) * spriteSize, spriteSize, spriteSize);
    	
    	mSplashLogo = new AnimationHelper(0.05f, splashFrames);
    }
    
    public static void disposeSplash() 
    {
    	// The null check and reset let this be called before any load or more than once without
    	// disposing a texture twice.
    	if (mSplashTexture != null) 
        {
            mSplashTexture.dispose();
            mSplashTexture = null;
        }
    }
    
    // Load menu textures
    public static void loadMenu() 
    {
    	// Frees any previous menu texture first, for the same reason as in loadSplash.
    	disposeMenu();
    	
    	mMenuTexture = FileHelper.loadTexture(Const.TEXTURES_PATH + "menu.png", true);
    	// The size comes from PowerBird's static screen fields at call time, so those must hold
    	// the game size before this runs.
    	mMenuBackground = new TextureRegion(mMenuTexture, 0, 0, PowerBird.SCREEN_WIDTH, PowerBird.SCREEN_HEIGHT);
    	mMenuLogo = new TextureRegion(mMenuTexture, 544, 0, 480, 316);
    }
    
    // Menu textures disposal
    public static void disposeMenu() 
    {
    	if (mMenuTexture != null) 
        {
            mMenuTexture.dispose();
            mMenuTexture = null;
        }
    }
    
    // Load all game textures
    public static void loadAll() 
    {
    	// Unlike the splash and menu loaders, this does not free earlier textures first, so it is
    	// meant to be paired with disposeAll.
    	mTexture = FileHelper.loadTexture(Const.TEXTURES_PATH + "texture.png", true);
    	
    	mBackground = new TextureRegion(mTexture, 0, 0, PowerBird.SCREEN_WIDTH, PowerBird.SCREEN_HEIGHT);
    	// Bird frames
    	mBird = new AnimationHelper(0.1f, new TextureRegion(mTexture, 750, 140, 182, 132), 
    			new TextureRegion(mTexture, 550, 140, 182, 132), new TextureRegion(mTexture, 750, 0, 182, 132),
    			new TextureRegion(mTexture, 550, 0, 182, 132));
    	// Land frames (Three versions)
    	mLand1 = new TextureRegion(mTexture, 544, 320, 480, 204);
    	// The three land strips are stacked at a 210-pixel stride (320, 530, 740) in the same
    	// 480-wide column.
    	mLand2 = new TextureRegion(mTexture, 544, 530, 480, 204);
    	mLand3 = new TextureRegion(mTexture, 544, 740, 480, 204);
    	
    	mTexture2 = FileHelper.loadTexture(Const.TEXTURES_PATH + "texture2.png", true);
    	
    	// Trees sit side by side at a 240-pixel stride, each 238 wide.
    	mTree1 = new TextureRegion(mTexture2, 0, 0, 238, 422);
    	mTree2 = new TextureRegion(mTexture2, 240, 0, 238, 422);
    	mTree3 = new TextureRegion(mTexture2, 480, 0, 238, 422);
    	mTree4 = new TextureRegion(mTexture2, 720, 0, 238, 422);
    	
    	mCloudlet1 = new TextureRegion(mTexture2, 0, 440, 509, 199);
    	mCloudlet2 = new TextureRegion(mTexture2, 520, 440, 425, 156);
    	mCloudlet3 = new TextureRegion(mTexture2, 0, 646, 358, 140);
    	mCloudlet4 = new TextureRegion(mTexture2, 520, 634, 332, 152);
    	// Water waves
    	mWave = new AnimationHelper(0.1f, new TextureRegion(mTexture2, 0, 800, 200, 109), 
    			new TextureRegion(mTexture2, 200, 800, 200, 109), new TextureRegion(mTexture2, 400, 800, 200, 109),
    			new TextureRegion(mTexture2, 0, 915, 200, 109), new TextureRegion(mTexture2, 200, 915, 200, 109),
    			new TextureRegion(mTexture2, 400, 915, 200, 109));
    	mHand = new TextureRegion(mTexture2, 636, 816, 75, 127);
    	
    	mTextureUi = FileHelper.loadTexture(Const.TEXTURES_PATH + "ui.png", true);
    	
    	mPlayButtonHold = new TextureRegion(mTextureUi, 326, 0, 83, 83);
    	mPlayButtonPush = new TextureRegion(mTextureUi, 416, 0, 83, 83);
    	mDialogBackground = new TextureRegion(mTextureUi, 0, 0, 318, 240);
    	
    	mBirdDie = new TextureRegion(mTextureUi, 325, 86, 152, 102);
    	    	
    	// Load fonts
    	Texture texture;
    	texture = FileHelper.loadTexture(Const.FONTS_PATH + "numbers_black.png", true);
    	// The .fnt file describes the glyph positions inside the texture, which is passed in as a
    	// whole-texture region.
    	fontNumbers = new BitmapFont(Gdx.files.internal(Const.FONTS_PATH + "numbers_black.fnt"), new TextureRegion(texture), false);
    	// The font is given its texture, so it is told to release it on dispose.
    	fontNumbers.setOwnsTexture(true);
        
    	// Load main font
    	FileHandle fontFile = Gdx.files.internal(Const.FONTS_PATH + "Ubuntu-B.ttf");
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(fontFile);
               
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // Limits the glyphs generated to the set above, which keeps the font texture small.
        parameter.characters = FONT_CHARACTERS;
        parameter.flip = false;
        parameter.size = 22;
 
        font = generator.generateFont(parameter);
        // Linear filtering smooths the glyphs when the font is drawn scaled.
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The generator is only needed while building the font, and the generated font stays
        // usable after it is disposed.
        generator.dispose();
    }
    
    // Total textures disposal
    public static void disposeAll() 
    {
    	// Frees only the main-game group; splash and menu textures have their own dispose methods.
    	// Each field is set to null so a later call skips it.
    	if (mTextureUi != null) 
        {
            mTextureUi.dispose();
            mTextureUi = null;
        }
    	
        if (mTexture != null) 
        {
            mTexture.dispose();
            mTexture = null;
        }
        
        if (mTexture2 != null) 
        {
            mTexture2.dispose();
            mTexture2 = null;
        }
        
        if (fontNumbers != null) 
        {
        	// Because of setOwnsTexture(true), this also releases the numbers texture loaded in
        	// loadAll.
        	fontNumbers.dispose();
            fontNumbers = null;
        }
         
        if (font != null) 
        {
            font.dispose();
            font = null;
        }
    }
}
