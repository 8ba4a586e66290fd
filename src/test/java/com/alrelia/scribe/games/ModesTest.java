/*
 * Checks the rules of the three other modes by playing them on a Phone. TimedGame's timer follows
 * the shadow system clock and ends the game after 180 seconds. pyramid scores only a word of the
 * asked length, and the length climbs from 3 to 7 and back. Once scores a word the first time and
 * refuses it after that. Letters come from Play.drop and words from Play.spell and Play.check,
 * except where confirmedWord is called directly.
 */
package com.alrelia.scribe.games;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alrelia.scribe.Game;
import com.alrelia.scribe.Phone;
import com.alrelia.scribe.gamemanager.Play;
import com.alrelia.scribe.states.End;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ModesTest {
    @Test
    public void timedCountsDownFrom180AndEndsWhenTheTimeIsUp() throws InterruptedException {
        Phone phone = new Phone();
        TimedGame game = Play.open(phone, Play.TIMED, TimedGame.class);
        // getTimer reads seconds elapsed: 0 at the start, 180 once the clock has moved 180
        // seconds.
        assertEquals(0, game.getTimer());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(180));
        phone.frames(2);
        assertEquals(180, game.getTimer());
        assertSame(game, phone.top());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        phone.frames(2);
        // One more second, past 180, ends the game and shows End.
        assertTrue(phone.top() instanceof End);
    }

    @Test
    public void pyramidScoresOnlyTheAskedLength() throws InterruptedException {
        Phone phone = new Phone();
        pyramid game = Play.open(phone, Play.PYRAMID, pyramid.class);
        Play.drop(phone, game, "CATDOG");
        Play.spell(phone, game, "CAT");
        Play.check(phone);
        assertEquals(3, game.score);
        // CAT matched the starting length 3, scored 3 and moved the asked length to 4.
        assertEquals(4, game.wordLength);
        Play.spell(phone, game, "DOG");
        Play.check(phone);
        assertEquals(3, game.score);
        // DOG has 3 letters where 4 are asked, so the score stays 3 and the word is kept.
        assertEquals("DOG", game.word);
    }

    @Test
    public void pyramidLengthRunsUpToSevenAndBackToThree() throws InterruptedException {
        Phone phone = new Phone();
        pyramid game = Play.open(phone, Play.PYRAMID, pyramid.class);
        int[] lengths = new int[12];
        for (int i = 0; i < lengths.length; i++) {
            lengths[i] = game.wordLength;
            // A word cut to the asked length, scored by confirmedWord directly, without taps.
            game.word = "ABCDEFG".substring(0, game.wordLength);
            game.confirmedWord();
        }
        // The length rises to 7, holds for two words, falls to 3, holds again, then rises.
        assertArrayEquals(new int[]{3, 4, 5, 6, 7, 7, 6, 5, 4, 3, 3, 4}, lengths);
        // Each word adds its length, for 57 in all.
        assertEquals(3 + 4 + 5 + 6 + 7 + 7 + 6 + 5 + 4 + 3 + 3 + 4, game.score);
    }

    @Test
    public void onceScoresAWordOnceAndRefusesItAgain() throws InterruptedException {
        Phone phone = new Phone();
        Once game = Play.open(phone, Play.ONCE, Once.class);
        Play.drop(phone, game, "CAT");
        Play.spell(phone, game, "CAT");
        Play.check(phone);
        assertEquals(3, game.score);
        assertEquals("", game.word);
        Play.drop(phone, game, "CAT");
        Play.spell(phone, game, "CAT");
        Play.check(phone);
        assertEquals(3, game.score);
        // The second CAT is refused and stays in the word, although the dictionary accepts CAT, so
        // the refusal comes from the earlier use.
        assertEquals("CAT", game.word);
        assertTrue(Game.dic.checkWord("CAT"));
    }
}
