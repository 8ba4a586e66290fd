/*
 * A single falling letter tile: it holds its character, position, 50x50 hit box, used flag and the
 * two images drawn for the used and unused states. Column moves it each frame, snaps it to a slot,
 * and marks it used when it is picked.
 */
package com.alrelia.scribe.gamemanager;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Letters {
    private char letter;
    private Vector2 position;
    private Rectangle bounds;
    private float H = 50;
    private float W = 50;
    private boolean used;
    TextureRegion usedImg;
    TextureRegion unusedImg;

    public Letters(char c, float x, float y, TextureRegion usedImg, TextureRegion unusedImg) {
        letter = c;
        position = new Vector2();
        position.set(x, y);
        bounds = new Rectangle();
        bounds.set(getPositionX(), getPositionY(), W, H);
        used = false;
        this.usedImg = usedImg;
        this.unusedImg = unusedImg;
    }

    /**
     * Falls by dt*speed per frame; e.g. speed 100 over a 0.016 s frame moves it 1.6 px down, and
     * the hit box follows.
     */
    public void update(float dt, float speed) {
        position.y = position.y - (dt * speed);
        bounds.setPosition(position);
    }

    public void render(SpriteBatch sb) {
        if(used){
            sb.draw(usedImg, getPositionX(), getPositionY(), W, H);
        } else {
            sb.draw(unusedImg, getPositionX(), getPositionY(), W, H);
        }
    }

    public float getPositionX() {
        return position.x;
    }

    public float getPositionY() {
        return position.y;
    }

    public Rectangle getBounds() {
        return bounds;
    }

    public char getLetter() {
        return letter;
    }

    public boolean getUsed() {
        return used;
    }

    public void setUsed(boolean b) {
        used = b;
    }

    /**
     * Changes only the drawn position; the hit box takes the new y at the next update() call.
     */
    public void setPositionY(float y) {
        position.y = y;
    }

    public void setPositionX(int x) {
        position.x = x;
    }
}
