/*
 * A timed mode that ends the game once the base timer passes 180 and shows the time left. update
 * lets the base game advance first and then checks its timer, and render draws the remaining count
 * at the top left.
 */
package com.alrelia.scribe.games;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.alrelia.scribe.gamemanager.BaseGame;
import com.alrelia.scribe.gsm.GameStateManager;

/**
 * Timed Game, complete words to gain points before the time runs out.
 */

public class TimedGame extends BaseGame {
    private int GameTime = 180;

    private GameStateManager GSM;
    private OrthographicCamera CAM;
    private BitmapFont font;
    private GlyphLayout fontLayoutTimer;

    public TimedGame(GameStateManager gsm, OrthographicCamera cam) {
        super(gsm,cam);
        GSM = gsm;
        CAM = cam;
        font = new BitmapFont(Gdx.files.internal("font/font.fnt"));
        // The layout starts with the score, but update replaces it with the remaining time every
        // frame.
        fontLayoutTimer = new GlyphLayout(font, "" + score);
        super.setGameType(3);
        super.setGameSpeed(140);
    }


    @Override
    public void update(float dt){
        super.update(dt);
        // The test is strictly greater, so the game still runs while the timer reads exactly 180.
        if(super.getTimer()>GameTime) {
            super.endGame();
        }
        fontLayoutTimer.setText(font, ""+(GameTime-super.getTimer()));
    }

    @Override
    public void render(SpriteBatch sb){
        super.render(sb);
        super.drawNum(sb, GameTime-super.getTimer(), 10, 650, false);
    }

    @Override
    public void dispose(){
        // Free the base game's resources, then this mode's own font.
        super.dispose();
        font.dispose();
    }
}
