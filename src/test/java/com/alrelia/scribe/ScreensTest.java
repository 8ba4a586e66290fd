/*
 * Covers the menu and the screens around the games: the first-launch instructions and how they are
 * saved, each menu button and the return from its screen, End's saving of high scores, Highscore
 * reading the saved bests on a new launch, and the touch-to-world mapping in getScaledPos. Saved
 * values live in the "SOO.scribble" preferences, and a relaunch is a second Phone that reads them
 * back into Game's static fields.
 */
package com.alrelia.scribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alrelia.scribe.gamemanager.BaseGame;
import com.alrelia.scribe.gamemanager.Play;
import com.alrelia.scribe.games.Once;
import com.alrelia.scribe.games.TimedGame;
import com.alrelia.scribe.games.Unlimited;
import com.alrelia.scribe.games.pyramid;
import com.alrelia.scribe.gsm.State;
import com.alrelia.scribe.states.End;
import com.alrelia.scribe.states.Highscore;
import com.alrelia.scribe.states.Main;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The menu and the screens around the games: instructions, End and Highscore. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * High scores and instruction flags live under this preferences name, so a new Phone sees what
     * an earlier one wrote.
     */
    private static Preferences prefs(Phone phone) {
        return phone.launcher.getPreferences("SOO.scribble");
    }

    @Test
    public void firstLaunchShowsThreeInstructionPanelsOnceAndTheButtonsWaitForThem() throws InterruptedException {
        Phone phone = new Phone();
        Main main = phone.until(Main.class);
        assertTrue(Game.GAMEINSTRUCTIONS && Game.PYRAMIDINSTRUCTIONS && Game.ONCEINSTRUCTIONS);
        // While a panel shows, a tap on the menu dismisses it instead of opening a game. Each of
        // the three taps clears one flag in the order game, pyramid, once.
        phone.tap(240, Play.UNLIMITED);
        assertFalse(Game.GAMEINSTRUCTIONS);
        assertTrue(Game.PYRAMIDINSTRUCTIONS);
        phone.tap(240, Play.UNLIMITED);
        assertFalse(Game.PYRAMIDINSTRUCTIONS);
        assertTrue(Game.ONCEINSTRUCTIONS);
        // Nothing is saved while the last panel is still up. The three flags reach the preferences
        // only after it goes, checked once the next frame has run.
        assertFalse(prefs(phone).contains("ONCEINSTRUCTIONS"));
        phone.tap(240, Play.UNLIMITED);
        phone.frame();
        assertSame(main, phone.top());
        assertFalse(prefs(phone).getBoolean("GAMEINSTRUCTIONS", true));
        assertFalse(prefs(phone).getBoolean("PYRAMIDINSTRUCTIONS", true));
        assertFalse(prefs(phone).getBoolean("ONCEINSTRUCTIONS", true));

        Phone relaunched = new Phone();
        relaunched.until(Main.class);
        // The relaunch reads the saved false flags, so the same tap now opens Unlimited at once.
        assertFalse(Game.GAMEINSTRUCTIONS || Game.PYRAMIDINSTRUCTIONS || Game.ONCEINSTRUCTIONS);
        relaunched.tap(240, Play.UNLIMITED);
        assertTrue(relaunched.top() instanceof Unlimited);
    }

    @Test
    public void eachMenuButtonOpensItsScreen() throws InterruptedException {
        Phone phone = new Phone();
        Play.menu(phone);
        // The two arrays are parallel: buttons[i] opens screens[i].
        int[] buttons = {Play.UNLIMITED, Play.TIMED, Play.PYRAMID, Play.ONCE, Play.HIGHSCORE};
        Class<?>[] screens = {Unlimited.class, TimedGame.class, pyramid.class, Once.class, Highscore.class};
        for (int i = 0; i < buttons.length; i++) {
            State main = phone.top();
            // The count of managed textures before the tap is the level the screen must return to.
            int textures = Texture.getNumManagedTextures();
            phone.tap(240, buttons[i]);
            assertEquals(screens[i], phone.top().getClass());
            // Back to the menu by End's button, or by a tap anywhere on Highscore.
            if (phone.top() instanceof BaseGame) {
                ((BaseGame) phone.top()).endGame();
                phone.frame();
                phone.tap(120, 565);
            } else {
                phone.tap(240, 400);
            }
            assertTrue(phone.top() instanceof Main && phone.top() != main);
            // Each screen left behind has let go of all its textures.
            assertEquals(textures, Texture.getNumManagedTextures());
        }
    }

    @Test
    public void endSavesOnlyANewBestAndOffersMenuAndReplay() throws InterruptedException {
        Phone phone = new Phone();
        Once once = Play.open(phone, Play.ONCE, Once.class);
        once.score = 5;
        Play.fill(phone, once);
        assertTrue(phone.top() instanceof End);
        // A first score of 5 beats the empty best, so End writes it to the preferences and to
        // Game.ONCEHS.
        assertEquals(5, prefs(phone).getInteger("ONCEHS"));
        assertEquals(5, Game.ONCEHS);

        // 340, 565 is End's replay button, which starts the same mode again.
        phone.tap(340, 565);
        Once replay = (Once) phone.top();
        replay.score = 4;
        Play.fill(phone, replay);
        assertTrue(phone.top() instanceof End);
        // A lower 4 leaves the best of 5 in place.
        assertEquals(5, prefs(phone).getInteger("ONCEHS"));
        assertEquals(5, Game.ONCEHS);

        phone.tap(120, 565);
        assertTrue(phone.top() instanceof Main);
    }

    @Test
    public void checkScoreSavesOnlyAStrictlyHigherScoreUnderTheModesKey() throws InterruptedException {
        Phone phone = new Phone();
        Play.menu(phone);
        Game game = phone.game();
        String[] keys = {"ONCEHS", "PYRAMIDHS", "TIMEDHS", "UNLIMITEDHS"};
        Game.ONCEHS = Game.PYRAMIDHS = Game.TIMEDHS = Game.UNLIMITEDHS = 7;
        for (int type = 1; type <= 4; type++) {
            // Building an End runs the score check. A score of 7 only equals the best of 7, so no
            // key is written.
            new End(game.gsm, game.cam, 7, new ArrayList<String>(), type);
            assertFalse(keys[type - 1], prefs(phone).contains(keys[type - 1]));
            new End(game.gsm, game.cam, 8, new ArrayList<String>(), type);
            for (int other = 1; other <= 4; other++) {
                // For example, at type 2 an 8 has been saved under ONCEHS and PYRAMIDHS, while
                // TIMEDHS and UNLIMITEDHS still read the default 0. This shows each type writes
                // only its own key.
                assertEquals(keys[other - 1], other <= type ? 8 : 0, prefs(phone).getInteger(keys[other - 1]));
            }
        }
        // Each of the four statics went from 7 to 8, so the sum is 4 × 8 = 32.
        assertEquals(32, Game.ONCEHS + Game.PYRAMIDHS + Game.TIMEDHS + Game.UNLIMITEDHS);
    }

    @Test
    public void highscoreShowsTheBestsKeptAcrossLaunchesAndATapGoesBack() throws InterruptedException {
        Phone phone = new Phone();
        Play.menu(phone);
        // flush writes the bests before the second Phone launches and reads them.
        prefs(phone).putInteger("ONCEHS", 4).putInteger("PYRAMIDHS", 3).putInteger("TIMEDHS", 2)
                .putInteger("UNLIMITEDHS", 1).flush();

        Phone relaunched = new Phone();
        relaunched.until(Main.class);
        relaunched.tap(240, Play.HIGHSCORE);
        assertTrue(relaunched.top() instanceof Highscore);
        assertEquals(4, Game.ONCEHS);
        assertEquals(3, Game.PYRAMIDHS);
        assertEquals(2, Game.TIMEDHS);
        assertEquals(1, Game.UNLIMITEDHS);
        relaunched.tap(10, 10);
        assertTrue(relaunched.top() instanceof Main);
    }

    @Test
    public void getScaledPosMapsTheViewportToTheWorldAndFlipsY() throws InterruptedException {
        Phone phone = new Phone();
        Game game = phone.game();
        // On the default 480x800 screen the x stays 240 and y is flipped: 800 − 200 = 600.
        assertEquals(new Vector2(240, 600), Game.getScaledPos(240, 200));
        game.resize(960, 1600);
        // At 960x1600 the scale is 2, so 480, 400 maps to 240, 200 in world pixels and then to y =
        // 800 − 200 = 600.
        assertEquals(new Vector2(240, 600), Game.getScaledPos(480, 400));
        // A taller screen is letterboxed: 100 pixels above and below the world.
        game.resize(480, 1000);
        // At 480x1000 the world keeps scale 1 with 100 pixels above it. Screen y 100 is the
        // world's top edge (800), and y 900 is its bottom (0).
        assertEquals(new Vector2(0, 800), Game.getScaledPos(0, 100));
        assertEquals(new Vector2(480, 0), Game.getScaledPos(480, 900));
    }
}
