/*
 * Starts the game on Android. The activity goes fullscreen with no title bar, computes a game
 * width that keeps the device's aspect ratio at a fixed game height of 720, and passes a PowerBird
 * built with that size to the libGDX backend. The backend's view is then placed inside a
 * RelativeLayout that becomes the content view.
 */
package org.selnora.powerbird;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class MainActivity extends AndroidApplication {

	@Override
	public void onCreate (Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Android only accepts a title-bar request before content is set, so this has to come
		// before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		int mScreenHeight = 720;
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// For example, a 1080x1920 portrait display gives 720 * (1080 / 1920) = 405.
		int mScreenWidth = getGameWidth(metrics.widthPixels, metrics.heightPixels, mScreenHeight);
		
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useAccelerometer = true;
		cfg.useCompass = false;
		cfg.useWakelock = true;
		View gameView;		
		
		RelativeLayout layout = new RelativeLayout(this);		
		PowerBird mainInstance = new PowerBird(mScreenWidth, mScreenHeight);
		gameView = initializeForView(mainInstance, cfg);		
		layout.addView(gameView);
		setContentView(layout);
	}
	
	// Game width that keeps the display's aspect ratio at the given game height
	private int getGameWidth(int _width, int _height, int _screenHeight) 
	{
		// The cast to float comes before the division so the ratio is not cut to a whole number.
		float proportion = (float) _width / _height;
		return (int) (_screenHeight * proportion);
	}
}
