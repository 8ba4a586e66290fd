// Stand-in for the phone under Robolectric: starts the game on it, see README.md.
package com.alrelia.scribe;

import com.alrelia.scribe.states.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Launches AndroidLauncher, lets Loading fill the dictionary and plays on until Main opens. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws InterruptedException {
        new Phone().until(Main.class);
    }
}
