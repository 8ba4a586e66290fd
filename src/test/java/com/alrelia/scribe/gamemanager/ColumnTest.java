/*
 * Tests Column on its own, with no Phone. Letters are added with addLetter, and each update(0.02)
 * moves them down one step. getReady turns true once the letters lie still, and getFull once the
 * ninth slot is taken. Slots are 50 high from y 190, and remove drops used letters so that those
 * above fall back into place.
 */
package com.alrelia.scribe.gamemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ColumnTest {
    private static Column fall(Column column, int frames) {
        for (int i = 0; i < frames; i++) {
            // Each call advances the column by 0.02 seconds, so 250 calls are 5 seconds of
            // falling.
            column.update(0.02f);
        }
        return column;
    }

    @Test
    public void lettersStackInFiftyHighSlotsAndTheNinthFillsTheColumn() {
        Column column = new Column(3);
        column.setGameSpeed(100);
        column.addLetter('A', null, null);
        // Column 3 sits at x = 32 + 52 × 3 = 188.
        assertEquals(188, column.letters.get(0).getPositionX(), 0);
        fall(column, 1);
        assertFalse(column.getReady());
        fall(column, 250);
        assertTrue(column.getReady());
        for (int i = 1; i < 8; i++) {
            // As LetterManager does, the column waits until its new letter lies still.
            column.addLetter('B', null, null);
            // setReady(false) is needed because addLetter alone, after the first letter, does not
            // make the column report falling.
            column.setReady(false);
            assertFalse(fall(column, 1).getReady());
            assertTrue(fall(column, 250).getReady());
        }
        for (int i = 0; i < 8; i++) {
            // Slot i rests at 190 + 50 × i, so the eighth letter (i = 7) lies at 540.
            assertEquals(190 + 50 * i, column.letters.get(i).getPositionY(), 0);
        }
        assertFalse(column.getFull());
        column.addLetter('C', null, null);
        fall(column, 1);
        // The ninth letter makes the column full after one frame, even while it is still falling.
        // Ten more frames let it settle.
        assertTrue(column.getFull());
        assertFalse(column.getReady());
        fall(column, 10);
        assertTrue(column.getReady());
    }

    @Test
    public void removeTakesEveryUsedLetterAndThoseAboveFallIntoPlace() {
        Column column = new Column(0);
        column.setGameSpeed(100);
        for (char c : "ABCDEFGHI".toCharArray()) {
            column.addLetter(c, null, null);
        }
        fall(column, 250);
        assertTrue(column.getFull());
        column.letters.get(1).setUsed(true);
        column.letters.get(2).setUsed(true);
        column.letters.get(8).setUsed(true);
        // Letters 1, 2 and 8 (B, C and I) are used, so 9 − 3 = 6 remain.
        column.remove();
        assertEquals(6, column.letters.size());
        fall(column, 100);
        assertFalse(column.getFull());
        assertTrue(column.getReady());
        String left = "";
        for (int i = 0; i < 6; i++) {
            left += column.letters.get(i).getLetter();
            assertEquals(190 + 50 * i, column.letters.get(i).getPositionY(), 0);
        }
        // A and D through H keep their order and drop to slots 0 to 5.
        assertEquals("ADEFGH", left);
    }
}
