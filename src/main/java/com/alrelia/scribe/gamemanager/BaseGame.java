/*
 * Runs one round of the word game as a State: each frame update() moves the falling letters
 * through the LetterManager, turns a new touch into a 1x1 pointer rectangle and uses it to pick
 * letters, clear the selection or submit the word, and render() draws the board, the word being
 * built and the score. A submitted word is checked against the shared Dictionary, and on success
 * confirmedWord() scores it, removes its tiles and raises the fall speed. The round ends by
 * replacing this state with End, either once normalEnd() has been called and a column fills, or at
 * the next update after endGame().
 */
package com.alrelia.scribe.gamemanager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.alrelia.scribe.Dictionary;
import com.alrelia.scribe.Game;
import com.alrelia.scribe.gsm.GameStateManager;
import com.alrelia.scribe.gsm.State;
import com.alrelia.scribe.states.End;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class BaseGame extends State {

    /**
     * Fall speed handed to the LetterManager each frame; it starts at 100, grows with every
     * confirmed word and is held at 200 at most by update().
     */
    float gameSpeed = 100;
    /**
     * On-screen size of one digit when the score is drawn; the sheet cells are 50x100, so they are
     * drawn at half scale.
     */
    float numWidth = 25;
    float numHeight = 50;

    int X;
    int Y;
    /**
     * Letter picked this frame; '1' is the marker for "nothing picked" (no tile hit, or the tile
     * was already used).
     */
    char temp;
    String tempNum;
    float centerX;

    private Music buttonSound = Gdx.audio.newMusic(Gdx.files.internal("chime1.mp3"));

    GameStateManager GSM;
    OrthographicCamera CAM;
    private Texture background;
    private Rectangle clear;
    private Rectangle check;
    private Rectangle pointer;
    private Texture clearImg;
    private Texture checkImg;
    private Texture top;
    Random r;
    public ArrayList<String> wordsFound;
    public LetterManager LM;
    public String word;
    private Dictionary dic;
    private long startTimer;
    public int score;
    private boolean endGameColumnFull;
    private boolean endGameNow;
    BitmapFont font;
    GlyphLayout fontLayoutScore;
    int gameType;
    private boolean wrongWord;
    /**
     * Counts the frames the rejected word has been shown in its used-tile look.
     */
    public int wrongLoop;
    private Texture numbers;
    TextureRegion numRegion;

    public BaseGame(GameStateManager gsm, OrthographicCamera cam) {
        super(gsm, cam);
        buttonSound.setVolume(0.3f);
        GSM = gsm;
        CAM = cam;
        r = new Random();
        backgroundSetup();
        wordsFound = new ArrayList<>();
        LM = new LetterManager();
        LM.setSpeed(gameSpeed);
        dic = Game.dic; //not in dispose yet
        createPointer();
        createClear();
        createCheck();
        word = "";
        startTimer = System.currentTimeMillis();
        score = 0;
        endGameColumnFull = false;
        endGameNow = false;
        font = new BitmapFont(Gdx.files.internal("font/font.fnt"));
        fontLayoutScore = new GlyphLayout(font,""+score);
        wrongWord = false;
        numbers = new Texture("font/Numbers.png");
        numbers.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        numRegion = new TextureRegion();
        Game.adsController.showBannerAd();
    }

    @Override
    public void update(float dt) {
        super.update(dt);

        fontLayoutScore.setText(font, ""+score);
        LM.update(dt);

        // The pointer moves only on the frame of a touch, so a tap picks at most one letter and
        // fires a button at most once.
        if (Gdx.input.justTouched()) {
            X = Gdx.input.getX();
            Y = Gdx.input.getY();
            // Screen coordinates are turned into game coordinates before the hit test.
            pointer.setPosition(Game.getScaledPos(X, Y));
            temp = LM.getLetter(pointer);
            if (temp != '1') {
                word = word + temp;
            }
        }

        // Clear un-marks every tile and empties the word, so the same letters can be picked again.
        if (pointer.overlaps(clear)) {
            LM.clear();
            word = "";
        }

        // A word the dictionary rejects is only flagged for renderWord; it stays in place until
        // Clear or a later valid word.
        if (pointer.overlaps(check)) {
            if (wordCheck(word)) {
                confirmedWord();
                buttonSound.play();
            } else {
                wrongWord = true;
            }
        }

        // Parks the pointer at (-1,-1) so it overlaps neither button (both start at x=20 or more)
        // on frames without a touch.
        pointer.setPosition(-1, -1);

        // Column-full ending only counts once normalEnd() has been called; endGame() ends the
        // round at the next update regardless.
        if (endGameColumnFull && getFull()) {
            GSM.replace(new End(GSM, CAM, score, wordsFound, gameType));
        }

        if (endGameNow) {
            GSM.replace(new End(GSM, CAM, score, wordsFound, gameType));
        }

        // Capped after confirmedWord has raised it, so the LetterManager never receives more than
        // 200.
        if(gameSpeed>200){
            gameSpeed = 200;
        }

        LM.setSpeed(gameSpeed);
    }

    @Override
    public void render(SpriteBatch sb) {
        super.render(sb);
        sb.draw(background, 0, 0, Game.WIDTH, Game.HEIGHT);
        LM.render(sb);
        renderWord(sb);
        sb.draw(clearImg, clear.getX(), clear.getY());
        sb.draw(checkImg, check.getX(), check.getY());
        // The top overlay is drawn after the tiles and buttons, so it covers anything that reaches
        // its area.
        sb.draw(top, 0, -30, Game.WIDTH, 830);
        drawNum(sb,score, 470, 650, true);
    }

    @Override
    public void dispose() {
        super.dispose();
        LM.dispose();
        font.dispose();
        background.dispose();
        clearImg.dispose();
        checkImg.dispose();
        top.dispose();
        numbers.dispose();
        buttonSound.dispose();
    }

    private void createDict() {
        try {
            dic = new Dictionary();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void createPointer() {
        pointer = new Rectangle();
        // Starting at (-1,-1) keeps the pointer clear of both buttons before the first touch.
        pointer.set(-1, -1, 1, 1);
    }

    private void createClear() {
        clear = new Rectangle();
        clear.set(20, 20, 180, 70);
    }

    private void createCheck() {
        check = new Rectangle();
        check.set(280, 20, 180, 70);
    }

    /**
     * Letters are 35 px wide and centred on Game.WIDTH/2, one row at y = 20+70+30 = 120, just
     * above the buttons; e.g. a 4-letter word starts 70 px left of centre.
     */
    private void renderWord(SpriteBatch sb) {
        // A rejected word is drawn with used tiles; the first time, wrongLoop goes 0,1,2,3 (four
        // frames) before resetting, and it is then left at 1, so later rejections show for three
        // frames.
        if (wrongWord) {
            for (int i = 0; i < word.length(); i++) {
                sb.draw(LM.usedTexture(word.charAt(i)), ((i * 35f) + (Game.WIDTH / 2 - word.length() / 2f * 35f)), (clear.getY()+clear.getHeight()+30), 35, 35);
            }
            if (wrongLoop == 3) {
                wrongLoop = 0;
                wrongWord = false;
            }
            wrongLoop++;
        } else {
            for (int i = 0; i < word.length(); i++) {
                sb.draw(LM.unusedTexture(word.charAt(i)), ((i * 35f) + (Game.WIDTH / 2 - word.length() / 2f * 35f)), (clear.getY()+clear.getHeight()+30), 35, 35);
            }
        }
    }

    private boolean wordCheck(String w) {
        return dic.checkWord(w);
    }

    public int getTimer() {
        // Whole seconds since the constructor ran; the division truncates, so 1999 ms gives 1.
        return (int) (System.currentTimeMillis() - startTimer) / 1000;
    }

    public void setGameSpeed(float gameSpeed) {
        this.gameSpeed = gameSpeed;
    }

    public boolean getFull() {
        return LM.getFull();
    }

    /**
     * Adds two points per letter, then adds the whole running score to the speed; e.g. from speed
     * 100, "CAT" gives score 6 and speed 106, then "DOGS" gives score 14 and speed 120.
     */
    public void confirmedWord() {
        wordsFound.add(word);
        score = score + (word.length() * 2);
        word = "";
        // Removes every tile marked used, which is exactly the tiles picked for this word.
        LM.remove();
        gameSpeed = gameSpeed + score;
    }

    private void backgroundSetup() {
        // nextInt(4)+1 gives 1 to 4, one per colour theme below.
        backgroundSetup(r.nextInt(4) + 1);
        clearImg = new Texture("Clear.png");
        checkImg = new Texture("Check.png");
        background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        clearImg.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        checkImg.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    private void backgroundSetup(int i) {
        switch (i) {
            case 1:
                background = new Texture("backgrounds/BlueGameBack.png");
                top = new Texture("backgrounds/BlueTop.png");
                break;
            case 2:
                background = new Texture("backgrounds/GreenGameBack.png");
                top = new Texture("backgrounds/GreenTop.png");
                break;
            case 3:
                background = new Texture("backgrounds/RedGameBack.png");
                top = new Texture("backgrounds/RedTop.png");
                break;
            case 4:
                background = new Texture("backgrounds/YellowGameBack.png");
                top = new Texture("backgrounds/YellowTop.png");
                break;
        }

        top.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    /**
     * Only switches on the column-full ending; the argument is not read.
     */
    public void normalEnd(Boolean t) {
        endGameColumnFull = true;
    }

    public void endGame() {
        endGameNow = true;
    }

    public void setGameType(int i) {
        gameType = i;
    }

    /**
     * Draws the number in a frame: a 12.5 px left edge, one 25 px cell per digit, a 12.5 px right
     * edge, all numHeight tall.
     */
    public void drawNum(SpriteBatch sb, int number, int startPosX, int startPosY, boolean centre) {
        tempNum = "" + number;
        // Equals the full frame width, (digits+1)*numWidth, so with centre set the frame ends at
        // startPosX; e.g. score 12 gives 75, the left edge at 395 and the right edge ending at
        // 470.
        centerX = numWidth + tempNum.length() * numWidth;
        numRegion.setRegion(numbers);

        // left edge of the number frame
        numRegion.setRegion(0, 0, 25, 100);
        if (centre) {
            sb.draw(numRegion, startPosX - centerX, startPosY, numWidth / 2, numHeight);
        } else {
            sb.draw(numRegion, startPosX, startPosY, numWidth / 2, numHeight);
        }

        // digits sit 50px apart in the sheet, after the 25px left edge
        for (int i = 0; i < tempNum.length(); i++) {
            // A digit d is cut at x = d*50+25 in the sheet, so '1' starts at 75 and '9' at 475.
            numRegion.setRegion((tempNum.charAt(i) - '0') * 50 + 25, 0, 50, 100);
            if (centre) {
                sb.draw(numRegion, startPosX + numWidth / 2 + numWidth * i - centerX, startPosY, numWidth, numHeight);
            } else {
                sb.draw(numRegion, startPosX + numWidth / 2 + numWidth * i, startPosY, numWidth, numHeight);
            }
        }

        // right edge of the number frame
        numRegion.setRegion(525, 0, 25, 100);
        if (centre) {
            sb.draw(numRegion, startPosX + numWidth / 2 + tempNum.length() * numWidth - centerX, startPosY, numWidth / 2, numHeight);
        } else {
            sb.draw(numRegion, startPosX + numWidth / 2 + tempNum.length() * numWidth, startPosY, numWidth / 2, numHeight);
        }
    }
}
