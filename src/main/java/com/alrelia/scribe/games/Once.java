/*
 * A game mode that scores a confirmed word only if it matches none of the words already found; the
 * word's length is added to the score.
 */
package com.alrelia.scribe.games;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.alrelia.scribe.gamemanager.BaseGame;
import com.alrelia.scribe.gsm.GameStateManager;

/**
 * Game mode where each word can only be scored once.
 */

public class Once extends BaseGame {
    Boolean wordHasNotBeenUsed = true;

    public Once(GameStateManager gsm, OrthographicCamera cam) {
        super(gsm,cam);
        super.normalEnd(true);
        super.setGameType(1);
    }

    @Override
    public void confirmedWord() {
        System.out.println("new method");
        for(int i =0; i <wordsFound.size();i++)
            if(word.matches(wordsFound.get(i))){
                wordHasNotBeenUsed = false;
            }
        if(wordHasNotBeenUsed){
            wordsFound.add(word);
            score = score + word.length();
            word = "";
            LM.remove();
        }
        // Reset the flag so the next confirmed word starts out as unused; otherwise one repeat
        // would block every later word.
        wordHasNotBeenUsed = true;

    }
}
