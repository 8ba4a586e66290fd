/*
 * Shows the game-over screen for one finished round: the constructor records a new best score for
 * the round's mode, picks a random background and loads that mode's banner, and render then draws
 * the score with digit images cut from one texture. The integer gameType, 1 to 4, selects the mode
 * in three switches that must stay in step: the banner in getGame, the high score slot in
 * checkScore and the state built by startNewGame. Each update turns the latest touch into a scaled
 * pointer and replaces this state with Main or with a fresh game of the same mode when the pointer
 * hits the matching button.
 */
package com.alrelia.scribe.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.alrelia.scribe.Game;
import com.alrelia.scribe.games.Once;
import com.alrelia.scribe.games.TimedGame;
import com.alrelia.scribe.games.Unlimited;
import com.alrelia.scribe.games.pyramid;
import com.alrelia.scribe.gsm.GameStateManager;
import com.alrelia.scribe.gsm.State;

import java.util.ArrayList;
import java.util.Random;

public class End extends State {
    // Variables
    float numW = 50;
    float numH = 90;
    int X, Y;
    GameStateManager GSM;
    OrthographicCamera CAM;
    Texture background, game, fill, gameOver, end, again;
    Random r;
    private int score;
    private ArrayList<String> words;
    private int gameType;
    BitmapFont font;
    GlyphLayout fontLayout;
    Rectangle endBounds, againBounds, pointer;
    private TextureRegion numRegion;
    Texture numbers;
    float centerX;
    String tempNum;


    /**
     * Called with the round's final score and mode; the words list is stored and passed on to
     * Game.Ad.
     */
    public End(GameStateManager gsm, OrthographicCamera cam, int scoreInput, ArrayList<String> wordsinput, int gameTypeInput) {
        super(gsm, cam);

        Game.adsController.hideBannerAd();
        // The counter rises on every game-over screen, and once it passes 10 the same arguments
        // are handed to Game.Ad.
        Game.ADCOUNT++;
        if(Game.ADCOUNT>10) {
            Game.Ad(scoreInput, wordsinput, gameTypeInput, gsm, cam);
        }

        GSM = gsm;
        CAM = cam;

        r = new Random();
        score = scoreInput;
        words = wordsinput;
        gameType = gameTypeInput;

        // Runs before any texture is loaded; only a score strictly greater than the stored best
        // for gameType is saved, so an equal score changes nothing.
        checkScore();

        gameOver = new Texture("Gameover.png");
        gameOver.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // nextInt(4) + 1 gives 1 to 4, exactly the cases backgroundSetup handles.
        backgroundSetup(r.nextInt(4) + 1);

        getGame();

        fill = new Texture("Buttons/fillbottom.png");
        fill.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        end = new Texture("Buttons/endgame.png");
        again = new Texture("Buttons/replaygame.png");

        end.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        again.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        font = new BitmapFont(Gdx.files.internal("font/font.fnt"));
        fontLayout = new GlyphLayout(font,""+scoreInput);

        // Both buttons are 200 by 70 at y 200; end spans x 20 to 220 and again spans x 240 to 440,
        // and render draws the textures at these same positions.
        endBounds = new Rectangle(20,200,200,70);
        againBounds = new Rectangle(240,200,200,70);
        // Starts at (-1,-1) with size 1, so it overlaps neither button until the first touch moves
        // it.
        pointer = new Rectangle(-1,-1,1,1);

        numRegion = new TextureRegion();
        numbers = new Texture("font/Numbers.png");
        numbers.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    public void update(float dt) {
        if(Gdx.input.justTouched()) {
            X = Gdx.input.getX();
            Y = Gdx.input.getY();
            // Game.getScaledPos converts screen coordinates into the world units the button
            // rectangles use; the pointer keeps this position on later frames.
            pointer.setPosition(Game.getScaledPos(X,Y));
        }
        if(pointer.overlaps(endBounds)) {
            GSM.replace(new Main(GSM,CAM));
        }
        if(pointer.overlaps(againBounds)) {
            startNewGame();
        }
    }

    public void render(SpriteBatch sb) {
        sb.draw(background,0,0,Game.WIDTH,Game.HEIGHT);
        sb.draw(gameOver,0,650,Game.WIDTH,100);
        sb.draw(game,90,500,300,100);
        sb.draw(fill,90,400,300,100);
        sb.draw(end,endBounds.getX(),endBounds.getY(),200,70);
        sb.draw(again,againBounds.getX(),againBounds.getY(),200,70);
        // 240 is the horizontal centre of the fill box (90 + 300 / 2), and digits 90 high fit
        // inside its 100 pixel height from its bottom at y 400.
        drawNum(sb,score,240,400);
    }

    /**
     * Frees every texture and the font this screen loaded; numRegion only refers to numbers and
     * needs no release of its own.
     */
    public void dispose() {
        super.dispose();
        font.dispose();
        background.dispose();
        game.dispose();
        fill.dispose();
        gameOver.dispose();
        end.dispose();
        again.dispose();
        numbers.dispose();
    }

    /**
     * Requires gameType 1 to 4, using the same mapping as startNewGame and checkScore: 1 Once, 2
     * Pyramid, 3 Timed, 4 Unlimited.
     */
    public void getGame() {
        switch(gameType) {
            case 1:
                game = new Texture("Buttons/TOnce.png");
                break;
            case 2:
                game = new Texture("Buttons/TPyramid.png");
                break;
            case 3:
                game = new Texture("Buttons/TTimed.png");
                break;
            case 4:
                game = new Texture("Buttons/TUnlimited.png");
                break;
        }
        game.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    /**
     * A gameType outside 1 to 4 matches no case, so no replace happens and this screen stays.
     */
    public void startNewGame() {
        switch(gameType) {
            case 1:
                GSM.replace(new Once(GSM,CAM));
                break;
            case 2:
                GSM.replace(new pyramid(GSM,CAM));
                break;
            case 3:
                GSM.replace(new TimedGame(GSM,CAM));
                break;
            case 4:
                GSM.replace(new Unlimited(GSM,CAM));
                break;
        }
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

        // Holds the full width of the drawn row; half of it is subtracted below to centre the
        // digits on startPosX, so a score of 42 gives width 100 and digits at x 190 and 240.
        centerX = (tempNum.length()*numW);

        // Binds the region to the numbers texture before the loop sets each cell's bounds on it.
        numRegion.setRegion(numbers);

        for (int i = 0; i < tempNum.length(); i++) {
            // The char minus '0' gives the digit d. Its cell starts at x = d*50 + 25;
            // for example, 3 gives 175.
            numRegion.setRegion(((tempNum.charAt(i) - '0') * 50 + 25), 5, 50, 90);
            sb.draw(numRegion, ((startPosX - centerX / 2f) + numW * i), startPosY, numW, numH);
        }
    }

    /**
     * For the mode in gameType, a higher score is written with Game.savePrefs under that mode's
     * key and copied into the matching static field, which Highscore reads when it draws.
     */
    private void checkScore() {
        switch (gameType) {
            case 1:
                if (score>Game.ONCEHS) {
                    Game.savePrefs(score,"ONCEHS");
                    Game.ONCEHS = score;
                }
                break;
            case 2:
                if (score>Game.PYRAMIDHS) {
                    Game.savePrefs(score,"PYRAMIDHS");
                    Game.PYRAMIDHS = score;
                }
                break;
            case 3:
                if (score>Game.TIMEDHS) {
                    Game.savePrefs(score,"TIMEDHS");
                    Game.TIMEDHS = score;
                }
                break;
            case 4:
                if (score>Game.UNLIMITEDHS) {
                    Game.savePrefs(score,"UNLIMITEDHS");
                    Game.UNLIMITEDHS = score;
                }
                break;
        }
    }
}
