/*
 * Plays Unlimited through a Phone. Play.drop places known letters, and Play.spell taps them so
 * they build game.word. Play.clear and Play.check then act on that word. A word the dictionary
 * takes is scored, and its letters leave the board; a full last column ends the game and saves the
 * score as UNLIMITEDHS. The second test lets letters spawn on their own and checks each letter's x
 * and that at most one column falls at a time. It also checks the column lookup by touch and the
 * share of vowels that randomLetter draws.
 */
package com.alrelia.scribe.gamemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alrelia.scribe.Game;
import com.alrelia.scribe.Phone;
import com.alrelia.scribe.games.Unlimited;
import com.alrelia.scribe.states.End;
import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UnlimitedTest {
    @Test
    public void lettersFallToBeSpelledClearedCheckedAndAFullColumnEndsTheGame() throws InterruptedException {
        Phone phone = new Phone();
        Unlimited game = Play.open(phone, Play.UNLIMITED, Unlimited.class);
        Play.drop(phone, game, "CATS");

        Letters c = Play.find(game, 'C');
        // Tapping a letter marks it used and appends it to the word, and clear undoes both.
        Play.spell(phone, game, "C");
        assertEquals("C", game.word);
        assertTrue(c.getUsed());
        Play.clear(phone);
        assertEquals("", game.word);
        assertFalse(c.getUsed());

        // Checking an empty word changes nothing the test later relies on.
        Play.check(phone);
        Play.spell(phone, game, "TAC");
        Play.check(phone);
        assertEquals(0, game.score);
        // TAC is not a word, so the score stays 0 and the word stays for the player to clear.
        assertEquals("TAC", game.word);
        Play.clear(phone);

        int letters = count(game);
        Play.spell(phone, game, "CAT");
        Play.check(phone);
        // CAT scores 6 here, empties the word and takes its three letters off the board. The speed
        // then reads 106.
        assertEquals(6, game.score);
        assertEquals("", game.word);
        assertEquals(letters - 3, count(game));
        assertEquals(106, ((BaseGame) game).gameSpeed, 0);

        Play.fill(phone, game);
        assertTrue(phone.top() instanceof End);
        assertEquals(6, Game.UNLIMITEDHS);
    }

    private static int count(BaseGame game) {
        int letters = 0;
        for (Column column : game.LM.columnList) {
            letters += column.letters.size();
        }
        return letters;
    }

    @Test
    public void lettersSpawnOneAtATimeIntoTheColumnsBandsWithAVowelShare() throws InterruptedException {
        Phone phone = new Phone();
        Unlimited game = Play.open(phone, Play.UNLIMITED, Unlimited.class);
        LetterManager manager = game.LM;
        for (int frame = 0; frame < 1000; frame++) {
            phone.frame();
            int falling = 0;
            for (Column column : manager.columnList) {
                // A column that is not ready has a letter falling. The assertion below allows one
                // such column at a time over 1000 frames.
                falling += column.getReady() ? 0 : 1;
                for (Letters letter : column.letters) {
                    // Each letter stays in its column's band: x = 32 + 52 × columNum.
                    assertEquals(32 + 52 * column.columNum, letter.getPositionX(), 0);
                }
            }
            assertTrue(falling <= 1);
        }
        assertTrue(count(game) >= 3);

        // A tap finds the column by its 52-wide band from x 32; a band's edge finds none.
        int ready = 0;
        // Picks a column that is not falling, so the added Q is the only thing in motion there.
        while (!manager.columnList.get(ready).getReady()) {
            ready++;
        }
        float edge = 32 + 52 * ready;
        manager.columnList.get(ready).addLetter('Q', null, null);
        // '1' is what getLetter returns when no letter is found. The band's exact edge finds none,
        // while 16 pixels in finds Q. The same point asked again yields '1' as well.
        assertEquals('1', manager.getLetter(new Rectangle(edge, 610, 1, 1)));
        assertEquals('Q', manager.getLetter(new Rectangle(edge + 16, 610, 1, 1)));
        assertEquals('1', manager.getLetter(new Rectangle(edge + 16, 610, 1, 1)));

        int vowels = 0;
        int consonants = 0;
        for (int i = 0; i < 1000; i++) {
            char letter = ReflectionHelpers.callInstanceMethod(manager, "randomLetter");
            if ("AEIOU".indexOf(letter) >= 0) {
                vowels++;
            } else {
                consonants++;
            }
        }
        // With at least 290 vowels and at least 590 consonants in 1000 draws, vowels make up
        // between 29% and 41%.
        assertTrue(vowels >= 290 && consonants >= 590);
    }
}
