/*
 * Runs the board of eight Columns: it updates and draws them, spawns new letters and routes
 * pointer hits to the right column. A letter is spawned only when every column reports ready, into
 * a random column that is not full, and that column is marked not ready, so one new tile falls at
 * a time. Letters are chosen to keep about 30% vowels and 60% consonants, and each tile gets used
 * and unused images cut from one shared letter sheet.
 */
package com.alrelia.scribe.gamemanager;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;
import java.util.Random;

public class LetterManager {
    int NoColumns = 8;

    float gameSpeed;

    float startXPosition = 32;

    ArrayList<Column> columnList;
    /**
     * Column numbers that may receive the next letter; rebuilt before each spawn.
     */
    ArrayList<Integer> columns;

    private TextureRegion tr;
    private Texture letters;

    TextureRegion temp;

    private char tempChar;
    private int vowels;
    private int con;
    private int numLetters;
    private String vowel = "AEIOU";
    private String cons = "BCDFGHJKLMNPQRSTVWXYZ";
    private String all  = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    Random r;

    boolean checkFull;

    int nextColumn;

    public LetterManager() {
        columnList = new ArrayList<>();
        columns = new ArrayList<>();
        r = new Random();
        createColumn();
        letters = new Texture("Letters.png");
    }

    public void update(float dt) {
        for (int i = 0; i < columnList.size(); i++) {
            columnList.get(i).update(dt);
            // The speed is passed on after the update, so a change made this frame reaches the
            // tiles on the next one.
            columnList.get(i).setGameSpeed(gameSpeed);
        }
        checkReadyForNewLetter();
    }

    public void render(SpriteBatch sb) {
        for (int i = 0; i < columnList.size(); i++) {
            columnList.get(i).render(sb);
        }
    }

    public void dispose(){
        letters.dispose();
    }

    public void createColumn(){
        for(int i = 0; i< NoColumns; i++){
            columnList.add(new Column(i));
        }
    }

    private void addLetter(){
        // columns is never empty here, as checkReadyForNewLetter only calls this when it holds at
        // least one entry.
        nextColumn = columns.get(r.nextInt(columns.size()));
        tempChar = randomLetter();
            columnList.get(nextColumn).addLetter(tempChar, usedTexture(tempChar), unusedTexture(tempChar));
            columnList.get(nextColumn).setReady(false);
    }

    private char randomLetter(){
        // On the first letter numLetters is 0, so both ratios are NaN, both tests fail and a coin
        // flip decides; e.g. with 1 vowel in 4 letters, 0.25 < 0.3 gives a vowel, while 2 vowels
        // and 3 consonants in 5 give 0.4 and 0.6 and fall through to the coin flip.
        return (0.3 > (double)vowels/numLetters)? randomV() : (0.6 > (double)con/numLetters)?randomC(): randomL();
    }

    private char randomV(){
        vowels++;
        numLetters++;
        return vowel.charAt(r.nextInt(5));
    }

    private char randomC(){
        con++;
        numLetters++;
        return cons.charAt(r.nextInt(21));
    }

    private char randomL(){
        return (r.nextBoolean())?randomV(): randomC();
    }

    public void setSpeed(float s) {
        gameSpeed = s;
    }

    public void checkReadyForNewLetter(){
        // Checks indices 0 to 7 directly, matching NoColumns of 8.
        if(columnList.get(0).getReady()&&columnList.get(1).getReady()&&columnList.get(2).getReady()&&columnList.get(3).getReady()&&columnList.get(4).getReady()&&columnList.get(5).getReady()&&columnList.get(6).getReady()&&columnList.get(7).getReady()){
            columns.clear();
            for (int i = 0; i<columnList.size(); i++){
                if(!columnList.get(i).getFull()) {
                    columns.add(columnList.get(i).getColumNum());
                }
            }
            if(!columns.isEmpty()) {
                addLetter();
            }
        }
    }

    public char getLetter(Rectangle pointer) {
        char temp = '1';
        for(int i = 0; i<columnList.size(); i++){
            // Column i spans x from 32+52i to 32+52(i+1), ends excluded; e.g. x=100 falls in
            // column 1 (84 to 136).
            if(startXPosition + 52f*i < pointer.x && pointer.x < startXPosition + 52f*(i +1)){
                temp = columnList.get(i).getLetter(pointer);
                break;
            }
        }
        return temp;
    }

    public void clear(){
        for(int i =0; i<columnList.size(); i++){
            columnList.get(i).clear();
        }
    }

    public void remove(){
            for(int i =0; i<columnList.size(); i++){
                columnList.get(i).remove();
            }
    }

    /**
     * True as soon as any one column is full.
     */
    public boolean getFull(){
        checkFull = false;
        for (int i = 0; i< columnList.size(); i++){
            if(columnList.get(i).getFull()){
                checkFull = true;
            }
        }
        return checkFull;
    }

    /**
     * Letters are 100 px cells in alphabet order, with the unused look in the top row and the used
     * look in the row below; a new region is made on every call.
     */
    public TextureRegion unusedTexture (char c) {
        temp = new TextureRegion(letters, all.indexOf(c)*100, 0, 100, 100);
        temp.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return temp;
    }

    public TextureRegion usedTexture (char c) {
        temp = new TextureRegion(letters, all.indexOf(c)*100, 100, 100, 100);
        temp.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return temp;
    }
}
