/*
 * Drives ScreenTransition through a subclass that records each callback. It checks the percent
 * each in or out render gets and that each finish callback comes once. It also checks that
 * ScreenTransitionFade draws with a fresh texture after a pause and resume.
 */
package org.selnora.powerbird.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.selnora.powerbird.Headless;

public class ScreenTransitionTest {

    private final List<String> mCalls = new ArrayList<String>();

    private final ScreenTransition mScreen = new ScreenTransition() {
        @Override
        public void transitionInRender(Batch batch, float persent) {
            mCalls.add("in " + persent);
        }

        @Override
        public void transitionOutRender(Batch batch, float persent) {
            mCalls.add("out " + persent);
        }

        @Override
        public void onTransitionFinishIn() {
            mCalls.add("finish in");
        }

        @Override
        public void onTransitionFinishOut() {
            mCalls.add("finish out");
        }
    };

    @Test
    public void inThenOutRunInPercentAndFinishOnce() {
        Batch batch = mock(Batch.class);
        // The results below show the first time is for coming in and the second for going out:
        // 0.25 s of 1 s is 25%, and 0.5 s of 2 s is 25%.
        mScreen.setTranstionTime(1.0f, 2.0f);

        mScreen.renderTransition(batch, 0.25f);
        // The total reaches 1.25 s, past the 1 s in time, yet the percent stops at 100. Only the
        // render after that reports the finish.
        mScreen.renderTransition(batch, 1.0f);
        mScreen.renderTransition(batch, 1.0f);
        assertEquals(List.of("in 25.0", "in 100.0", "finish in"), mCalls);

        mCalls.clear();
        mScreen.hideScreen();
        mScreen.renderTransition(batch, 0.5f);
        // The total reaches 3.5 s of a 2 s out time and is again capped at 100.
        mScreen.renderTransition(batch, 3.0f);
        mScreen.renderTransition(batch, 1.0f);
        assertEquals(List.of("out 25.0", "out 100.0", "finish out"), mCalls);
    }

    // Pause releases the fade texture, so resume has to load it again before the fade is drawn.
    @Test
    public void fadeDrawsANewTextureAfterPauseAndResume() throws Exception {
        Headless.start();
        Batch batch = mock(Batch.class);
        ScreenTransitionFade fade = new ScreenTransitionFade(480, 720);

        fade.transitionInRender(batch, 25.0f);
        fade.pause();
        fade.resume();
        fade.transitionInRender(batch, 50.0f);

        ArgumentCaptor<Texture> drawn = ArgumentCaptor.forClass(Texture.class);
        verify(batch, times(2)).draw(drawn.capture(), any(float[].class), anyInt(), anyInt());
        assertNotSame(drawn.getAllValues().get(0), drawn.getAllValues().get(1));
    }
}
