package com.alrelia.scribe.gamemanager;

import com.alrelia.scribe.Phone;
import com.alrelia.scribe.gsm.State;
import com.alrelia.scribe.states.Main;

/** A player's hands on the phone: the screen points of the buttons, and letters to spell with. */
public class Play {
    /** Screen y of the menu's buttons, top to bottom: Unlimited, Timed, Pyramid, Once, Highscore. */
    public static final int UNLIMITED = 250, TIMED = 350, PYRAMID = 450, ONCE = 550, HIGHSCORE = 650;

    /** Waits for the menu and taps away the instructions of a first launch. */
    public static void menu(Phone phone) throws InterruptedException {
        phone.until(Main.class);
        for (int i = 0; i < 3; i++) {
            phone.tap(240, 400);
        }
    }

    public static <T extends State> T open(Phone phone, int button, Class<T> screen) throws InterruptedException {
        menu(phone);
        phone.tap(240, button);
        return phone.until(screen);
    }

    /** Drops the letters into the columns from the left, one each, and plays until they lie still. */
    public static void drop(Phone phone, BaseGame game, String letters) {
        for (int i = 0; i < letters.length(); i++) {
            char c = letters.charAt(i);
            game.LM.columnList.get(i).addLetter(c, game.LM.usedTexture(c), game.LM.unusedTexture(c));
        }
        phone.frames(300);
    }

    /** Taps, for each letter of the word, an unused letter that lies still on the board. */
    public static void spell(Phone phone, BaseGame game, String word) {
        for (char c : word.toCharArray()) {
            Letters letter = find(game, c);
            phone.tap(letter.getPositionX() + 25, 800 - letter.getPositionY() - 25);
        }
    }

    public static Letters find(BaseGame game, char c) {
        for (Column column : game.LM.columnList) {
            for (int i = 0; i < column.letters.size(); i++) {
                Letters letter = column.letters.get(i);
                if (letter.getLetter() == c && !letter.getUsed() && letter.getPositionY() == column.bottom + i * 50) {
                    return letter;
                }
            }
        }
        throw new AssertionError("no " + c + " on the board");
    }

    public static void check(Phone phone) {
        phone.tap(370, 745);
    }

    public static void clear(Phone phone) {
        phone.tap(110, 745);
    }

    /** Fills the last column to the top, which ends the game where a full column does. */
    public static void fill(Phone phone, BaseGame game) {
        Column column = game.LM.columnList.get(7);
        while (column.letters.size() < column.columLength) {
            column.addLetter('E', game.LM.usedTexture('E'), game.LM.unusedTexture('E'));
        }
        phone.frame();
    }
}
