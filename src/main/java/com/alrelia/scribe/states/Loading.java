/*
 * Shows an animated splash while Game.createDict runs on a separate thread: twenty letter tiles
 * fall over a blue background behind a full-screen logo, wrapping back to the top when they drop
 * below the screen. When the dictionary is built, the render thread swaps this state for Main.
 */
package com.alrelia.scribe.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.alrelia.scribe.Game;
import com.alrelia.scribe.gamemanager.Letters;
import com.alrelia.scribe.gsm.GameStateManager;
import com.alrelia.scribe.gsm.State;

import java.util.ArrayList;
import java.util.Random;

public class Loading extends State {
	// Letters 
	private String all = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private Texture letters;
	private Texture background;
	TextureRegion temp;
	private Texture logo;
	Random r;
	private ArrayList<Letters> lettersbackground;

	public Loading(final GameStateManager gsm,final OrthographicCamera cam) {
		super(gsm,cam);
		letters = new Texture("Letters.png");
		background = new Texture("backgrounds/BlueBack.png");
		logo = new Texture("logo.png");

		r = new Random();
		lettersbackground = new ArrayList<Letters>();
		randomLetters();

		// Second thread is launched for creating the dictionary in
		// the Game class:
		new Thread(new Runnable() {
			public void run() {

				// Runs on the new thread, so update and render keep animating the letters while
				// the dictionary is built.
				Game.createDict();
				// The state change is posted back to the render thread, so the state stack is only
				// touched there. Main replaces Loading, which frees its textures.
				Gdx.app.postRunnable(new Runnable() {

					@Override
					public void run() {
						gsm.replace(new Main(gsm,cam));


					}
				});
			}
		}).start();
	}

	public void update(float dt) {
		super.update(dt);
		for(int i=0; i<lettersbackground.size();i++) {
			lettersbackground.get(i).update(dt,180f);
		}


		// A letter below y −100 is moved to the top edge at a new random x from 0 to 429, so the
		// twenty tiles keep cycling.
		for (int i = 0; i < lettersbackground.size(); i++) {
			if (-100f > lettersbackground.get(i).getPositionY()) {
				lettersbackground.get(i).setPositionY(Game.HEIGHT);
				lettersbackground.get(i).setPositionX(r.nextInt(430));
			}
		}
	}

	public void render(SpriteBatch sb) {
		super.render(sb);
		sb.draw(background,0,0,Game.WIDTH,Game.HEIGHT);
		for(int i=0; i<lettersbackground.size();i++) {
			lettersbackground.get(i).render(sb);
		}
		// Drawn last, so the logo covers the falling letters.
		sb.draw(logo,0,0,Game.WIDTH,Game.HEIGHT);
	}

	public void dispose() {
		super.dispose();
		background.dispose();
		logo.dispose();
		letters.dispose();
	}

	/**
	 * Cuts the 100 by 100 cell at column all.indexOf(c) from the letters strip, so 'C' gives x
	 * 200; the filter call acts on the shared letters texture, not just this region.
	 */
	public TextureRegion unusedTexture(char c) {
		temp = new TextureRegion(letters, all.indexOf(c) * 100, 0, 100, 100);
		temp.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return temp;
	}

	private void randomLetters() {
		for(int i = 0; i<20; i++) {
			// Each tile gets a random x from 0 to 429, a random y below Game.HEIGHT and two
			// regions for letters picked at random from A to Z.
			lettersbackground.add(new Letters('a',r.nextInt(430),r.nextInt(Game.HEIGHT),
					unusedTexture(all.charAt(r.nextInt(26))),unusedTexture(all.charAt(r.nextInt(26)))));
		}
	}
}
