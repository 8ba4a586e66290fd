/*
 * Base screen that keeps the state manager and camera, with empty update, render and dispose
 * methods for subclasses to override.
 */
package com.alrelia.scribe.gsm;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * this class determines the state of the game.
 */

public class State {
    GameStateManager gsm;
    OrthographicCamera cam;

    public State(GameStateManager gsm, OrthographicCamera cam){
        this.gsm = gsm;
        this.cam = cam;
    }

    public void update(float dt){

    }

    public void render(SpriteBatch sb){

    }

    public void dispose(){

    }
}
