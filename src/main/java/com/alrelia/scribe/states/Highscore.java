/*
 * Shows the best score of each of the four modes as a stacked list of label and score boxes over a
 * random background, and returns to the main menu on any touch. The scores are read from Game's
 * static fields on every frame, so they reflect whatever the game-over screen last stored; digits
 * are cut from one texture as in End but drawn at half size.
 */
package com.alrelia.scribe.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.alrelia.scribe.Game;
import com.alrelia.scribe.gsm.GameStateManager;
import com.alrelia.scribe.gsm.State;

import java.util.Random;

public class Highscore extends State {

	// Variables
	float numW = 25;
	float numH = 45;
	private GameStateManager GSM;
	private OrthographicCamera CAM;
	private Texture background, title, unlimitedButton, timedButton, pyramidButton, onceButton, scoreBackground, scoreBackgroundBottom;
	Random r;
	private int onceHS, pyramidHS, timedHS, unlimitedHS;
	private BitmapFont font;
	private GlyphLayout onceHSLayout, timedHSLayout, pyramidHSLayout, unlimitedHSLayout;
	private TextureRegion numRegion;
	private Texture numbers;
	float centerX;
	String tempNum;

	public Highscore(GameStateManager gsm, OrthographicCamera cam) {
		super(gsm,cam);
		GSM = gsm;
		CAM = cam;

		r = new Random();
		// nextInt(4) + 1 gives 1 to 4, the range backgroundSetup covers.
		backgroundSetup(r.nextInt(4)+1);

		title = new Texture("Title.png");
		title.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		unlimitedButton = new Texture("Buttons/HSUnlimited.png");
		unlimitedButton.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		timedButton = new Texture("Buttons/HSTimed.png");
		timedButton.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		pyramidButton = new Texture("Buttons/HSPyramid.png");
		pyramidButton.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		onceButton = new Texture("Buttons/HSOnce.png");
		onceButton.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		scoreBackground = new Texture("Buttons/fill.png");
		scoreBackground.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		scoreBackgroundBottom = new Texture("Buttons/fillbottom.png");
		scoreBackgroundBottom.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		font = new BitmapFont(Gdx.files.internal("font/font.fnt"));
		onceHSLayout = new GlyphLayout(font,""+Game.ONCEHS);
		timedHSLayout = new GlyphLayout(font,""+Game.TIMEDHS);
		pyramidHSLayout = new GlyphLayout(font,""+Game.PYRAMIDHS);
		unlimitedHSLayout = new GlyphLayout(font,""+Game.UNLIMITEDHS);

		numRegion = new TextureRegion();
		numbers = new Texture("font/Numbers.png");
		numbers.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}

	public void update(float dt) {
		super.update(dt);

		// A touch anywhere leaves; this screen has no button bounds.
		if(Gdx.input.justTouched()) {
			GSM.replace(new Main(GSM,CAM));
		}
	}

	public void render(SpriteBatch sb) {
		super.render(sb);

		sb.draw(background,0,0,Game.WIDTH,Game.HEIGHT);
		sb.draw(title,0,700,Game.WIDTH,100);

		// Each mode takes a 75 high label with a 75 high score box right below it, stepping down
		// 150 per mode from y 600 to 75; the last box uses the bottom variant.
		sb.draw(unlimitedButton,90,600,300,75);
		sb.draw(scoreBackground,90,525,300,75);

		sb.draw(timedButton,90,450,300,75);
		sb.draw(scoreBackground,90,375,300,75);

		sb.draw(pyramidButton,90,300,300,75);
		sb.draw(scoreBackground,90,225,300,75);

		sb.draw(onceButton,90,150,300,75);
		sb.draw(scoreBackgroundBottom,90,75,300,75);

		// Digits are centred at x 240, the middle of the boxes spanning 90 to 390, and sit 15
		// above each box's bottom, for example 525 + 15 = 540 for Unlimited.
		drawNum(sb,Game.UNLIMITEDHS,240,540);
		drawNum(sb,Game.TIMEDHS,240,390);
		drawNum(sb,Game.PYRAMIDHS,240,240);
		drawNum(sb,Game.ONCEHS,240,90);
	}

	public void dispose() {
		super.dispose();

		background.dispose();
		title.dispose();
		unlimitedButton.dispose();
		timedButton.dispose();
		pyramidButton.dispose();
		onceButton.dispose();
		scoreBackground.dispose();
		scoreBackgroundBottom.dispose();
		font.dispose();
		numbers.dispose();
	}

	private void backgroundSetup(int backgroundIndex) {
		switch(backgroundIndex) {
			case 1:
				background = new Texture("backgrounds/BlueBack.png");
				break;
			case 2:
				background = new Texture("backgrounds/GreenBack.png");
				break;
			case 3:
				background = new Texture("backgrounds/RedBack.png");
				break;
			case 4:
				background = new Texture("backgrounds/YellowBack.png");
				break;
		}
		background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}

	public void drawNum(SpriteBatch sb, int number, int startPosX, int startPosY) {
		tempNum = "" + number;

		// Full row width: a score of 120 gives 3 × 25 = 75, so digits start at 240 − 37.5 = 202.5
		// and step by 25.
		centerX = (tempNum.length()*numW);

		numRegion.setRegion(numbers);

		for (int i = 0; i < tempNum.length(); i++) {
			// Source cells stay 50 by 90 at x = digit × 50 + 25; only the drawn size is halved.
			numRegion.setRegion(((tempNum.charAt(i) - '0') * 50 + 25), 5, 50, 90);
			sb.draw(numRegion, ((startPosX - centerX / 2f) + numW * i), startPosY, numW, numH);
		}
	}
}
