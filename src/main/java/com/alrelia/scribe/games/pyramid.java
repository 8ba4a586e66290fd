/*
 * A mode that accepts a confirmed word only when its length equals the current target, which
 * climbs from 3 to 7 and back down. Each accepted word scores its length, clears the current word,
 * removes it through LM and moves the target on. update and render keep the shown target in step.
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
 * pyramid, a set of words for each length. this gets slightly harder during the game and will
 * start at 3 characters getting larger and larger till 7, then drops back to 3 and then goes
 * back up again.
 */

public class pyramid extends BaseGame {
    int wordLength =3;
    private BitmapFont font;
    private GlyphLayout fontLayoutWordSize;
    boolean increasePyramid = true;

    public pyramid(GameStateManager gsm, OrthographicCamera cam) {
        super(gsm,cam);
        super.normalEnd(true);
        font = new BitmapFont(Gdx.files.internal("font/font.fnt"));
        fontLayoutWordSize = new GlyphLayout(font, ""+wordLength);
        super.setGameType(2);
    }
    @Override
    public void update(float dt){
        super.update(dt);
        fontLayoutWordSize.setText(font, ""+wordLength);
}
    @Override
public void render(SpriteBatch sb){
        super.render(sb);
    super.drawNum(sb, wordLength, 10, 650, false);

}
    @Override
public void dispose(){
        super.dispose();
        font.dispose();
}
    @Override
    public void confirmedWord(){
        // A word of any other length stays in place and scores nothing.
        if(wordLength == word.length()){
            wordsFound.add(word);
            score = score + word.length();
            word = "";
            LM.remove();
            // At each end the direction flips but the length stays the same, so the target runs 3,
            // 4, 5, 6, 7, 7, 6, 5, 4, 3, 3, 4 and so on.
            if(increasePyramid) {
                if (wordLength < 7) {
                    wordLength++;
                } else {
                    increasePyramid = false;
                }
            }
            else{
                if(wordLength>3){
                    wordLength--;

                }
                else {
                    increasePyramid = true;
                }
            }

        }

    }
}
