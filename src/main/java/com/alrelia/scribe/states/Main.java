/*
 * Main menu: draws five stacked buttons for the four game modes and the high score list, and
 * replaces itself with the chosen state when a touch lands inside one. While any of Game's three
 * instruction flags is set, touches go to Game.updateInstructions and the buttons are ignored.
 * Game.drawInstructions draws over the menu on every frame.
 */
package com.alrelia.scribe.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.alrelia.scribe.Game;
import com.alrelia.scribe.games.Once;
import com.alrelia.scribe.games.TimedGame;
import com.alrelia.scribe.games.Unlimited;
import com.alrelia.scribe.games.pyramid;
import com.alrelia.scribe.gsm.GameStateManager;
import com.alrelia.scribe.gsm.State;

import java.util.Random;

public class Main extends State {

    // Variables
    private int numBackgrounds = 4;

    private GameStateManager GSM;
    private OrthographicCamera CAM;
    private Texture background;
    private Random r;
    private int X,Y;

    private Rectangle pointer,unlimited,timed,pyramid,once, highscore;

    private Texture Title, unlimitedButton, timedButton, pyramidButton, onceButton, highscoreButton;

    public Main(GameStateManager gsm,OrthographicCamera cam) {
        super(gsm,cam);
        GSM = gsm;
        CAM = cam;
        r = new Random();
        backgroundSetup(r.nextInt(numBackgrounds)+1);

        // Width and height are −1, so the pointer reaches back from its position by one unit; a
        // button is hit when X − 1 > its x and X < its right edge, that is 91 < X < 390 here, and
        // the start at (1,1) hits nothing.
        pointer = new Rectangle(1,1,-1,-1);
        // Buttons are 300 by 100, stacked 100 apart from y 500 down to 100; with the pointer's
        // size their hit ranges do not overlap, so at most one replace fires per frame.
        unlimited = new Rectangle(90,500,300,100);
        timed = new Rectangle(90,400,300,100);
        pyramid = new Rectangle(90,300,300,100);
        once = new Rectangle(90,200,300,100);
        highscore = new Rectangle(90,100,300,100);

        Title = new Texture("Title.png");
        Title.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        unlimitedButton = new Texture("Buttons/Unlimited.png");
        unlimitedButton.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        timedButton = new Texture("Buttons/Timed.png");
        timedButton.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        pyramidButton = new Texture("Buttons/Pyramid.png");
        pyramidButton.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        onceButton = new Texture("Buttons/Once.png");
        onceButton.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        highscoreButton = new Texture("Buttons/Highscore.png");
        highscoreButton.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Runs every time Main is built, so the instruction textures are loaded again on each return
        // to the menu, after the previous ones are freed.
        Game.disposeInstructions();
        Game.setupInstructions();
    }

    public void update(float dt) {
        super.update(dt);

        // All three flags must be clear before the buttons respond; otherwise each new touch
        // advances the instructions.
        if (!Game.GAMEINSTRUCTIONS && !Game.PYRAMIDINSTRUCTIONS && !Game.ONCEINSTRUCTIONS) {
            if (Gdx.input.justTouched()) {
                X = Gdx.input.getX();
                Y = Gdx.input.getY();
                // Converts screen coordinates to the world units of the button rectangles; the
                // pointer keeps this position until the next touch.
                pointer.setPosition(Game.getScaledPos(X, Y));
            }
            if (pointer.overlaps(unlimited)) {
                GSM.replace(new Unlimited(GSM, CAM));
            }
            if (pointer.overlaps(timed)) {
                GSM.replace(new TimedGame(GSM, CAM));
            }
            if (pointer.overlaps(pyramid)) {
                GSM.replace(new pyramid(GSM, CAM));
            }
            if (pointer.overlaps(once)) {
                GSM.replace(new Once(GSM, CAM));
            }
            if (pointer.overlaps(highscore)) {
                GSM.replace(new Highscore(GSM, CAM));
            }
        } else if(Gdx.input.justTouched()) {
            Game.updateInstructions();
        }
    }

    public void render(SpriteBatch sb) {
        super.render(sb);

        sb.draw(background,0,0,Game.WIDTH,Game.HEIGHT);
        sb.draw(Title,0,650,Game.WIDTH,100);


        // Textures are drawn from the hit rectangles, so moving a rectangle moves its image with
        // it.
        sb.draw(unlimitedButton,unlimited.getX(),unlimited.getY(),unlimited.getWidth(),unlimited.getHeight());
        sb.draw(timedButton,timed.getX(),timed.getY(),timed.getWidth(),timed.getHeight());
        sb.draw(pyramidButton,pyramid.getX(),pyramid.getY(),pyramid.getWidth(),pyramid.getHeight());
        sb.draw(onceButton,once.getX(),once.getY(),once.getWidth(),once.getHeight());
        sb.draw(highscoreButton,highscore.getX(),highscore.getY(),highscore.getWidth(),highscore.getHeight());

        // Drawn last so the instructions cover the menu.
        Game.drawInstructions(sb);
    }

    public void dispose() {
        super.dispose();
        background.dispose();
        Title.dispose();
        unlimitedButton.dispose();
        timedButton.dispose();
        pyramidButton.dispose();
        onceButton.dispose();
        highscoreButton.dispose();
    }

    /**
     * Called with 1 to 4; each value loads one background texture, which dispose frees.
     */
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
}
