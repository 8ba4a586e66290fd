/*
 * Root libGDX application that sets up a 480 by 800 fit viewport, a camera, a sprite batch and a
 * state manager, and drives the state stack each frame through render. Most of its state is static
 * so other code can reach it: high scores and instruction flags loaded from preferences,
 * instruction textures and a looping letters animation, the ad controller handed in by the
 * platform launcher, and the word dictionary. The instruction flags are cleared one at a time in a
 * fixed order (game, pyramid, once), and drawing follows that same order.
 */
package com.alrelia.scribe;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.alrelia.scribe.gsm.GameStateManager;
import com.alrelia.scribe.states.End;
import com.alrelia.scribe.states.Loading;

import java.io.IOException;
import java.util.ArrayList;

public class Game extends ApplicationAdapter {
	SpriteBatch batch;
	OrthographicCamera cam;
	GameStateManager gsm;
	private static Viewport gameViewport;
	public static int WIDTH=480;
	public static int HEIGHT=800;
	public float aspectRatio;
	public static AdsController adsController;

	public static int ONCEHS;
	public static int PYRAMIDHS;
	public static int TIMEDHS;
	public static int UNLIMITEDHS;
	private static Preferences settings;
	public static boolean GAMEINSTRUCTIONS;
	private static Texture gameInstructions;
	public static boolean ONCEINSTRUCTIONS;
	private static Texture onceInstructions;
	public static boolean PYRAMIDINSTRUCTIONS;
	private static Texture pyramidInstructions;
	private static GameStateManager GSM;
	public static int ADCOUNT;
	private static OrthographicCamera GAMECAM;

	//Word dictionary
	public static Dictionary dic;

	public Game(AdsController ads) {
		adsController=ads;
	}
	//Create Game environment
	@Override
	public void create () {

		//Instructions boolean/or not
		GAMEINSTRUCTIONS=true;
		ONCEINSTRUCTIONS=true;
		PYRAMIDINSTRUCTIONS=true;

		//Settings/Configurations
		settings = Gdx.app.getPreferences("SOO.scribble");
		// Overwrites the three instruction flags just set with their stored values, which default
		// to true when absent.
		loadPrefs();
		//Create batch
		batch = new SpriteBatch();
		//Create game state manager
		gsm = new GameStateManager();
		//Create camera
		cam = new OrthographicCamera();
		aspectRatio = (float) Gdx.graphics.getHeight() / (float) Gdx.graphics.getWidth();
		gameViewport = new FitViewport(WIDTH, HEIGHT, cam);
		gameViewport.apply();
		// Centres the camera on the virtual area, at 240, 400.
		cam.position.set(WIDTH / 2, HEIGHT/ 2, 0);
		//Push a loading State
		gsm.push(new Loading(gsm,cam));
		//Checks instrucetions
		checkInstructions();
		//Setup instructions
		setupInstructions();
		GSM=gsm;






	}
	//Render game states
	@Override
	public void render () {
		//Set Camera projection
		batch.setProjectionMatrix(cam.combined);
		//Set black background
		Gdx.gl.glClearColor(0, 0, 0, 1);
		//Fill in background
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT );
		//Update
		gsm.update(Gdx.graphics.getDeltaTime());
		//Begin
		batch.begin();
		//Render GSM
		gsm.render(batch);
		//End
		batch.end();
	}
	//Disposing
	@Override
	public void dispose () {
		batch.dispose();
		gsm.remove();
		disposeInstructions();
	}
	
	@Override
	public void resize(int width, int height) {
		// The fit viewport keeps the 480 by 800 aspect ratio and letterboxes the rest of the
		// screen.
		gameViewport.update(width,height);
		//Recentre camera
		cam.position.set(cam.viewportWidth/2, cam.viewportHeight/2, 0);
	}

	//Convert screen coordinates to game coordinates
	public static Vector2 getScaledPos (float x,  float y) {
		// Maps a screen point to virtual units: with a 1600 pixel high viewport at screen y 0, y
		// 400 gives yRatio 4 and y 200, then flipped to 600 because screen y grows downward and
		// game y upward.
		float yRatio = gameViewport.getScreenHeight() / (y - gameViewport.getScreenY());
		y = HEIGHT / yRatio;
		float xRatio = gameViewport.getScreenWidth() / (x - gameViewport.getScreenX());
		x = WIDTH / xRatio;

		y = HEIGHT - y;
		return new Vector2(x,y);
	}

	//Instructions
	public void checkInstructions() {

	}
	public static void setupInstructions (){
		gameInstructions = new Texture("Instructions/igame.png");
		gameInstructions.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		onceInstructions = new Texture("Instructions/ionce.png");
		onceInstructions.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		pyramidInstructions = new Texture("Instructions/ipyramid.png");
		pyramidInstructions.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		TextureRegion tex1 = new TextureRegion(new Texture("Instructions/iLetters2.png"));
		TextureRegion tex2 = new TextureRegion(new Texture("Instructions/iLetters3.png"));
		TextureRegion tex3 = new TextureRegion(new Texture("Instructions/iLetters4.png"));
		TextureRegion tex4 = new TextureRegion(new Texture("Instructions/iLetters5.png"));
		TextureRegion tex5 = new TextureRegion(new Texture("Instructions/iLetters6.png"));
		TextureRegion tex6 = new TextureRegion(new Texture("Instructions/iLetters7.png"));
		TextureRegion tex7 = new TextureRegion(new Texture("Instructions/iLetters8.png"));
		TextureRegion tex8 = new TextureRegion(new Texture("Instructions/iLetters9.png"));

		// Eight one-second frames looping, so the cycle lasts eight seconds; at elapsedTime 9.5
		// the second frame is shown.
		lettersAnimation = new Animation<TextureRegion>(1f, tex1, tex2, tex3,tex4,tex5,tex6,tex7,tex8);
		lettersAnimation.setPlayMode(Animation.PlayMode.LOOP);

	}
	public static void disposeInstructions (){
		gameInstructions.dispose();
		onceInstructions.dispose();
		pyramidInstructions.dispose();
		// Each frame wraps its own Texture created in setupInstructions, so each must be disposed
		// here.
		for (TextureRegion frame : lettersAnimation.getKeyFrames()) {
			frame.getTexture().dispose();
		}
	}

	//Playing animation
	 static float elapsedTime;
	static Animation<TextureRegion> lettersAnimation;
	public static void drawInstructions(SpriteBatch sb) {
		// Time accumulates only across calls to this method, so the letters animation advances
		// only while instructions are being drawn.
		elapsedTime += Gdx.graphics.getDeltaTime();
		// Only the first flag still set is drawn, in the same order updateInstructions clears
		// them.
		if (GAMEINSTRUCTIONS==true) {
			sb.draw(gameInstructions, 15,175,450,450);
			sb.draw(lettersAnimation.getKeyFrame(elapsedTime,true), 15, 175,450,450);
		}else if (PYRAMIDINSTRUCTIONS==true) {
			sb.draw(pyramidInstructions,15,175,450,450);
		} else if (ONCEINSTRUCTIONS==true) {
			sb.draw(onceInstructions,15,175,450,450);
		}

	}
	public static void updateInstructions () {
		if (GAMEINSTRUCTIONS==true) {
			GAMEINSTRUCTIONS=false;
		}else if (PYRAMIDINSTRUCTIONS==true) {
			PYRAMIDINSTRUCTIONS=false;
		}else if(ONCEINSTRUCTIONS==true) {
			ONCEINSTRUCTIONS=false;
			// Persisting happens only once the last of the three is cleared, and it stores all
			// three as false.
			saveInstructions();
		}
	}


	private void loadPrefs() {
	 	ONCEHS = settings.getInteger("ONCEHS",0);
	 	PYRAMIDHS = settings.getInteger("PYRAMIDHS",0);
	 	TIMEDHS = settings.getInteger("TIMEDHS",0);
	 	UNLIMITEDHS = settings.getInteger("UNLIMITEDHS",0);
		GAMEINSTRUCTIONS=settings.getBoolean("GAMEINSTRUCTIONS",true);
		PYRAMIDINSTRUCTIONS=settings.getBoolean("PYRAMIDINSTRUCTIONS",true);
		ONCEINSTRUCTIONS=settings.getBoolean("ONCEINSTRUCTIONS",true);



	}

	public static void savePrefs(int score, String game) {
		// The key is the mode name; for example savePrefs(120, "ONCEHS") writes the value
		// loadPrefs reads into ONCEHS, and flush writes it to storage.
		settings.putInteger(game, score);
		settings.flush();
	}
	public static void saveInstructions () {
		settings.putBoolean("GAMEINSTRUCTIONS", false);
		settings.putBoolean("PYRAMIDINSTRUCTIONS",false);
		settings.putBoolean("ONCEINSTRUCTIONS", false);
		settings.flush();

	}
	public static void Ad(final int score,final ArrayList<String> wordsFound,final int gameType, final GameStateManager Gsm, final OrthographicCamera Cam) {
		// An interstitial is shown only when one is loaded and the connection check passes;
		// otherwise this call does nothing.
		if(adsController.checkAds() && adsController.isWifiConnected()) {

			adsController.showInterstitialAd(new Runnable() {
				@Override
				public void run() {
					ADCOUNT=0;

					// Runs after the ad closes, posted to the libGDX thread by the launcher, and
					// replaces the current state with the end screen.
					Gsm.replace(new End(Gsm,Cam , score, wordsFound, gameType));
				}
			});

		}
	}
	//Load the dictionary
	public static void createDict() {
		try {
			dic = new Dictionary();
		} catch (IOException e) {
			// On failure the error is only printed and dic keeps its previous value.
			e.printStackTrace();
		}
	}
}
