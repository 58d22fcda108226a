package org.selnora.powerbird.helpers;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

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
        mScreen.setTranstionTime(1.0f, 2.0f);

        mScreen.renderTransition(batch, 0.25f);
        mScreen.renderTransition(batch, 1.0f);
        mScreen.renderTransition(batch, 1.0f);
        assertEquals(List.of("in 25.0", "in 100.0", "finish in"), mCalls);

        mCalls.clear();
        mScreen.hideScreen();
        mScreen.renderTransition(batch, 0.5f);
        mScreen.renderTransition(batch, 3.0f);
        mScreen.renderTransition(batch, 1.0f);
        assertEquals(List.of("out 25.0", "out 100.0", "finish out"), mCalls);
    }
}
