/*
 * Checks what a fresh launch builds and shows. The content root holds the libGDX view first and
 * the banner second, the banner starts invisible, and Loading is the first screen. Once Main
 * opens, the dictionary that Loading filled accepts an upper-case word and refuses its lower-case
 * form.
 */
package com.alrelia.scribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.alrelia.scribe.states.Loading;
import com.alrelia.scribe.states.Main;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchShowsLoadingThenMainWithTheDictionaryAndAHiddenBanner() throws InterruptedException {
        Phone phone = new Phone();
        ViewGroup layout = (ViewGroup) phone.launcher.findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) layout.getChildAt(0);
        // Children draw in order, so the banner at index 1 lies over the game's view.
        assertSame(((AndroidGraphics) phone.launcher.getGraphics()).getView(), root.getChildAt(0));
        assertSame(phone.launcher.bannerAd, root.getChildAt(1));
        assertEquals(View.INVISIBLE, phone.launcher.bannerAd.getVisibility());
        assertTrue(phone.top() instanceof Loading);

        phone.until(Main.class);
        assertTrue(Game.dic.checkWord("WORD"));
        assertFalse(Game.dic.checkWord("word"));
    }
}
