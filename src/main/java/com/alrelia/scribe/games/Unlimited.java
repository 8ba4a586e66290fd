/*
 * A mode with no rules beyond the base game; it only turns on the normal ending and sets game type
 * 4.
 */
package com.alrelia.scribe.games;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.alrelia.scribe.gamemanager.BaseGame;
import com.alrelia.scribe.gsm.GameStateManager;

public class Unlimited extends BaseGame {
    public Unlimited(GameStateManager gsm, OrthographicCamera cam) {
        super(gsm,cam);
        super.normalEnd(true);
        super.setGameType(4);
    }
}
