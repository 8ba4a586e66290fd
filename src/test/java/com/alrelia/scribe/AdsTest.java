/*
 * Plays games on a Phone to check the ads. The banner shows while a game runs and hides on End.
 * Game.ADCOUNT counts game overs, and End stays on screen through the first ten. After the
 * eleventh, the next frame puts a new End with the same score on top and leaves a fresh
 * interstitial loaded. The second test starts with an interstitial that has no ad loaded and sees
 * End stay while the count still climbs. Both tests reach End through gameOver, which fills the
 * last column.
 */
package com.alrelia.scribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alrelia.scribe.gamemanager.Play;
import com.alrelia.scribe.games.Unlimited;
import com.alrelia.scribe.states.End;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** From the menu, plays Unlimited to its end with the score; End shows. */
    private static End gameOver(Phone phone, int score) throws InterruptedException {
        phone.tap(240, Play.UNLIMITED);
        Unlimited game = phone.until(Unlimited.class);
        assertEquals(View.VISIBLE, phone.launcher.bannerAd.getVisibility());
        game.score = score;
        Play.fill(phone, game);
        assertEquals(View.INVISIBLE, phone.launcher.bannerAd.getVisibility());
        return (End) phone.top();
    }

    @Test
    public void bannerShowsInGamesAndAnInterstitialFollowsMoreThanTenGameOvers() throws InterruptedException {
        Phone phone = new Phone();
        Play.menu(phone);
        // ADCOUNT is static, so the test sets the start it counts from.
        Game.ADCOUNT = 0;
        for (int count = 1; count <= 10; count++) {
            End end = gameOver(phone, 0);
            // One frame lets End act on the count. The same End still on top means no interstitial
            // was shown, and 120, 565 is End's button back to the menu for the next round.
            phone.frame();
            assertSame(end, phone.top());
            phone.tap(120, 565);
        }
        End shown = gameOver(phone, 9);
        // Right after the eleventh game over the count reads 0. The following frame replaces End
        // with a new one that keeps score 9, and leaves the count at 1.
        assertEquals(0, Game.ADCOUNT);
        phone.frame();
        assertNotSame(shown, phone.top());
        assertEquals(9, (int) ReflectionHelpers.getField(phone.top(), "score"));
        assertEquals(1, Game.ADCOUNT);
        assertTrue(phone.launcher.interstitialAd.isLoaded());
    }

    @Test
    public void withNoAdLoadedEndStaysAndCheckAdsAsksForOne() throws InterruptedException {
        Phone phone = new Phone();
        Play.menu(phone);
        // A new InterstitialAd has had no loadAd call, so isLoaded is false and show() does
        // nothing.
        phone.launcher.interstitialAd = new InterstitialAd(phone.launcher);
        Game.ADCOUNT = 10;
        End end = gameOver(phone, 0);
        // With nothing to show, End stays, the count goes on from 10 to 11 and an ad is requested,
        // since isLoaded is true afterwards.
        phone.frames(2);
        assertSame(end, phone.top());
        assertEquals(11, Game.ADCOUNT);
        assertTrue(phone.launcher.interstitialAd.isLoaded());

        phone.launcher.interstitialAd = new InterstitialAd(phone.launcher);
        // With no ad loaded checkAds answers false and requests one, so the next call answers
        // true.
        assertFalse(phone.launcher.checkAds());
        assertTrue(phone.launcher.checkAds());
    }
}
