package com.alrelia.scribe.gamemanager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;
import java.util.Random;

/**
 * The Letters Manager manages all the letters on screen. it moves them down the grid,
 * marks them as used and removes them
 */

public class OldLettersManager {
    private int column;
    private int lastColumn;
    private int lastLetter;
    private float startYPosition = 700;
    private float bottom = 300;
    int size;
    private boolean addNew;
    private float letterSpeed;
    private char temp;
    private String vowel = "AEIOU";
    private String cons = "BCDFGHJKLMNPQRSTVWXYZ";
    private String all = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private int vowels;
    private int con;
    private int numLetters;
    private Random r = new Random();
    private Texture img = new Texture("Letter.png");
    private Texture imgUsed = new Texture("LetterUsed.png");
    private BitmapFont font = new BitmapFont(Gdx.files.internal("font/font.fnt"));
    private GlyphLayout fontLayout = new GlyphLayout(font, "A");

    private ArrayList<ArrayList<Letters>> grid = new ArrayList<ArrayList<Letters>>();

    // this sets up the initial map. every item represents a column
    public OldLettersManager() {
        // Seven columns, matching r.nextInt(7) in checkColumn, so both must change together.
        for (int i = 0; i < 7; i++) {
            grid.add(new ArrayList<Letters>());
        }
        // picking the first column
        addNewLetter();
    }

    // update runs every frame
    public void update(float dt) {
        // emptyLetterCheck overwrites addNew every frame, so a flag from an earlier frame survives
        // only if the grid is empty.
        emptyLetterCheck();
        checkPosition(dt);
        // Called once before and once after checklast, so a request raised by either check gets
        // its column in the same frame.
        checkIfNewLetterNeeded();
        checklast();
        checkIfNewLetterNeeded();
    }

    // this draws all the letters on the screen
    public void draw(SpriteBatch sb) {
        for (int c = 0; c < grid.size(); c++) {
            for (int i = 0; i < grid.get(c).size(); i++) {
                if (grid.get(c).get(i).getUsed()) {
                    sb.draw(imgUsed, grid.get(c).get(i).getPositionX(), grid.get(c).get(i).getPositionY());
                } else {
                    sb.draw(img, grid.get(c).get(i).getPositionX(), grid.get(c).get(i).getPositionY());
                }
                font.draw(sb, "" + grid.get(c).get(i).getLetter(), grid.get(c).get(i).getPositionX() + 25, grid.get(c).get(i).getPositionY() + 50);
            }
        }
    }

    public void dispose() {
        img.dispose();
        imgUsed.dispose();
        font.dispose();
    }

    // Check is there are no letter on screen
    private void emptyLetterCheck() {
        if (gridSize() == 0) {
            addNew = true;
        } else {
            addNew = false;
        }
    }

    // adds all the letters in all the columns together to get the size
    private int gridSize() {
        size = 0;
        for (int i = 0; i < grid.size(); i++) {
            size = size + grid.get(i).size();
        }
        return size;
    }

    // this picks a random column for a new letter to appear
    private void addNewLetter() {
        column = checkColumn();
        lastColumn = column;
        // The column's size at pick time; checklast reads index lastLetter - 1 in this column.
        lastLetter = grid.get(lastColumn).size();
        addNew = false;
    }

    private int checkColumn() {
        return r.nextInt(7);
    }

    // this checks if a new letter is needed and then picks its column
    private void checkIfNewLetterNeeded() {
        if (addNew) {

            addNewLetter();
        }
    }

    // every letter on the board needs to come down but stop if another letter is in the way
    private void checkPosition(float dt) {
        for (int c = 0; c < grid.size(); c++) {
            for (int i = 0; i < grid.get(c).size(); i++) {
                // Letters fall only while above bottom (300), having started at 700.
                if (grid.get(c).get(i).getPositionY() > bottom) {
                    // A letter resting on one below it stays put this frame.
                    if (checkOverlap(c, i)) {

                    } else {
                        grid.get(c).get(i).update(dt, letterSpeed);
                    }
                }

            }
        }
        System.out.println("add:" + addNew);
    }

    // checks if the last letter in the last column reaches the bottom
    private void checklast() {
        // Two or more letters: wait for the tracked letter to land on another. One letter: wait
        // for it to reach bottom. Empty: pick again.
        if (grid.get(lastColumn).size() > 1) {
            if (checkOverlap(lastColumn, lastLetter - 1)) {
                addNew = true;
            } else {
            }
        } else if (!grid.get(lastColumn).isEmpty()) {
            if (grid.get(lastColumn).get(lastLetter - 1).getPositionY() > bottom) {
            } else {
                addNew = true;
            }
        } else if (grid.get(lastColumn).isEmpty()) {
            addNew = true;
        }
    }


    // Checks whether the letter at position i in column c rests on
    // another letter below it in the same column.
    private boolean checkOverlap(int c, int i) {
        // Counts only another letter that overlaps and sits lower, so the lower of two touching
        // letters never counts as resting.
        for (int y = 0; y < grid.get(c).size(); y++) {
            if (i != y) {
                if (grid.get(c).size() > i) {
                    if (grid.get(c).get(i).getBounds().overlaps(grid.get(c).get(y).getBounds())) {
                        if (grid.get(c).get(i).getPositionY() > grid.get(c).get(y).getPositionY()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    // this is the main method that picks if its going to call a vowel or a consonant
    // and keeps a tally
    private char randomLetter() {
        // Aims for about 30% vowels, then 60% consonants, else a coin toss. With 2 vowels in 10
        // letters, 0.2 < 0.30, so a vowel. With numLetters 0 the ratios are NaN, both tests fail
        // and randomL is used.
        if (.30 > ((double) vowels / numLetters)) {
            return randomV();
        } else if (.60 > ((double) con / numLetters)) {
            return randomC();
        } else {
            return randomL();
        }
    }

    private char randomV() {
        vowels++;
        numLetters++;
        // Bounds 5 and 21 are the lengths of vowel and cons.
        return vowel.charAt(r.nextInt(5));
    }

    private char randomC() {
        con++;
        numLetters++;
        return cons.charAt(r.nextInt(21));
    }

    private char randomL() {
        if (r.nextBoolean()) {
            return randomV();
        } else {
            return randomC();
        }
    }

    // works out the letter from the position, and then marks the letter as used
    public char getLetter(Rectangle pointer) {
        // Stays 1 when no unused letter is under the pointer.
        temp = 1;
        // for loop to find the overlap.
        for (int c = 0; c < grid.size(); c++) {
            for (int i = 0; i < grid.get(c).size(); i++) {
                if (grid.get(c).get(i).getBounds().overlaps(pointer)) {
                    if (!grid.get(c).get(i).getUsed()) {
                        temp = grid.get(c).get(i).getLetter();
                        grid.get(c).get(i).setUsed(true);
                    }
                    // Stops this column after the first overlap, used or not; later columns are
                    // still searched.
                    i = grid.get(c).size();
                }
            }
        }
        return temp;
    }

    // unmarks all the "used" letters
    public void clear() {
        for (int c = 0; c < grid.size(); c++) {
            for (int i = 0; i < grid.get(c).size(); i++) {
                grid.get(c).get(i).setUsed(false);
            }
        }
    }

    // removes all "used" letters
    public void removeLetters() {
        for (int c = 0; c < grid.size(); c++) {
            for (int i = 0; i < grid.get(c).size(); i++) {
                if (grid.get(c).get(i).getUsed()) {
                    // Tallies are adjusted before removal, while the letter can still be read.
                    checkVorC(c, i);
                    grid.get(c).remove(i);
                    // Steps back so the letter shifted into index i is not skipped.
                    i--;
                }
            }
        }
    }

    public void checkVorC(int c, int i) {
        // Anything outside AEIOU, Y included, is counted as a consonant.
        if (vowel.contains(grid.get(c).get(i).getLetter() + "")) {
            vowels--;
        } else {
            con--;
        }
        numLetters--;
    }

    public void setLetterSpeed(float speed) {
        letterSpeed = speed;
    }

    public void increaseLetterSpeed(float speed) {
        letterSpeed = letterSpeed + speed;
    }
}
