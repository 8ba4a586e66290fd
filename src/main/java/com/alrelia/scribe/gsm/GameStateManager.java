/*
 * Holds screens on a stack and passes update and render to the top one only; remove disposes the
 * popped screen, so replace frees the old screen before pushing the new one.
 */
package com.alrelia.scribe.gsm;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Stack;

public class GameStateManager {
    private Stack<State> STATES;

    public GameStateManager(){
        STATES = new Stack<State>();
    }

    public void push(State s){
        STATES.push(s);
    }

    public void remove(){
        STATES.pop().dispose();
    }

    public void replace(State s){
        remove();
        push(s);
    }

    public void update(float dt){
        STATES.peek().update(dt);
    }

    public void render(SpriteBatch sb){
        STATES.peek().render(sb);
    }
}
