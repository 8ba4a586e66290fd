/*
 * Keeps one vertical stack of falling letter tiles: letters fall at the shared speed until they
 * reach their slot, where the tile at index i rests at bottom + i*50. After each move it works out
 * whether the column can take a new tile (ready) and whether it holds columLength tiles (full),
 * which LetterManager reads before spawning. It also hit-tests the pointer, marks tiles used, and
 * drops used tiles so those above fall into the gap.
 */
package com.alrelia.scribe.gamemanager;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

public class Column {

    ArrayList<Letters> letters;
    int columNum;
    /**
     * Tile count at which the column counts as full; with 50 px slots from 190 the top slot sits
     * at 590.
     */
    int columLength = 9;
    float gameSpeed;
    float bottom = 190;
    boolean ready;
    boolean full;
    float startXPosition = 32;
    /**
     * New tiles appear at y=600, above the highest slot, and fall into place.
     */
    float startY = 600;

    public Column(int id){
        columNum = id;
        letters = new ArrayList<>();
        ready = true;
        full = false;
    }

    public void update(float dt){
        for(int i = 0; i<letters.size(); i++){
            // A tile that has reached its slot is snapped there and not moved this frame.
            if(!checkMove(i)){
                letters.get(i).update(dt, gameSpeed);
            }
        }
        checkIfReadyForNewLetter();
    }

    public void render(SpriteBatch sb){
        for(int i = 0; i<letters.size(); i++){
            letters.get(i).render(sb);
        }
    }

    public void setGameSpeed(float s){
        gameSpeed = s;
    }

    public void addLetter(char c, TextureRegion used, TextureRegion unused){
        // Columns are 52 px apart from x=32, so column 3 sits at x=188.
        letters.add(new Letters(c, (startXPosition + (columNum * 52f)), startY, used, unused));
    }

    private boolean checkMove(int i) {
        return checkOverLap(i);
    }

    /**
     * True while tile i is above the floor; otherwise it is snapped to the floor and false is
     * returned.
     */
    private boolean checkBottom(int i) {
        boolean temp;
        if (letters.get(i).getBounds().getY() > bottom) {
            temp = true;
        } else {
            letters.get(i).setPositionY(bottom);
            temp = false;
        }
        return temp;
    }

    private boolean checkOverLap(int i) {
        boolean t = false;

        // Slot test by index, so after a removal the tiles above are too high for their new index
        // and fall again.
        if (letters.get(i).getBounds().y <= (i * 50) + bottom) {
            letters.get(i).setPositionY((i * 50) + bottom);
            t = true;
        }
        return t;
    }

    private void checkIfReadyForNewLetter() {
        // A full column turns ready only after its last tile has settled.
        if (letters.size() == columLength) {
            ready = checkOverLap(letters.size() - 1);
            full = true;
        }  else if (letters.size() > 1) {
            if (checkOverLap(letters.size()-1)) {
                ready = true;
                full = false;
            }
        } else if(letters.size() >0) {
            ready = !checkBottom(0);
        } else if(letters.size() ==0){
            ready = true;
        }
    }

    public int getColumNum() {
        return columNum;
    }

    public boolean getReady() {
        return ready;
    }

    public void setReady(boolean t){
        ready = t;
    }

    public boolean getFull(){
        return full;
    }

    /**
     * Returns the first tile under the pointer and marks it used; a tile already used, or no hit,
     * gives '1'.
     */
    public char getLetter(Rectangle pointer) {
        char temp = '1';
        for(int i = 0; i<letters.size(); i++){
            if(letters.get(i).getBounds().overlaps(pointer)){
                if(letters.get(i).getUsed()){
                    temp = '1';
                } else {
                    letters.get(i).setUsed(true);
                    temp = letters.get(i).getLetter();
                }
                break;
            }
        }
        return temp;
    }

    public void clear(){
        for(int i = 0; i<letters.size(); i++){
            letters.get(i).setUsed(false);
        }
    }

    public void remove(){
        int i = 0;
        while(i<letters.size()){
            if (letters.get(i).getUsed()){
                letters.remove(i);
                // Steps back after a removal so the element that slid into index i is checked too.
                i=i-1;
            }
            i=i+1;
        }
    }
}
