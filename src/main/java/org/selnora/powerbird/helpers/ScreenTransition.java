/*
 * Base screen that drives a timed fade-in and fade-out. renderTransition is meant to be called
 * each frame with a batch; it advances whichever phase is active, passes the progress as 0 to 100
 * to the render hooks that subclasses override, and fires a finish hook once a phase reaches 100.
 * The in phase is active from construction, the out phase starts only when hideScreen is called,
 * and both can run in the same frame.
 */
package org.selnora.powerbird.helpers;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.Batch;

public class ScreenTransition implements Screen {

    /**
     * Transition
     */
    protected float mTransitionInTime = 1.0f;

    protected float mTransitionOutTime = 1.0f;

    protected float mTransitionInTimeCurrent = 0.0f;

    protected float mTransitionOutTimeCurrent = 0.0f;

    protected boolean mTransitionInState = true;

    protected boolean mTransitionOutState = false;

    public ScreenTransition() {
    }

    public void setTranstionTime(float _in, float _out) {
        mTransitionInTime = _in;
        mTransitionOutTime = _out;
    }

    /**
     * Progress is elapsed time over duration as a percentage, capped at 100: with an in time of
     * 1.0 and deltas of 0.25 it goes 25, 50, 75, 100. The last frame still renders at 100 before
     * the phase switches off, so the hook sees the end state once.
     */
    protected void transitionInUpdate(Batch batch, float delta) {

        mTransitionInTimeCurrent += delta;
        float mPersent = mTransitionInTimeCurrent * 100.0f
                / mTransitionInTime;

        if (mPersent > 100.0f)
            mPersent = 100.0f;

        transitionInRender(batch, mPersent);

        if (mPersent >= 100.0f) {
            mTransitionInState = false;

            batch.disableBlending();

            onTransitionFinishIn();
        }
    }

    protected void transitionOutUpdate(Batch batch, float delta) {

        mTransitionOutTimeCurrent += delta;
        float mPersent = mTransitionOutTimeCurrent * 100.0f
                / mTransitionOutTime;

        if (mPersent > 100.0f)
            mPersent = 100.0f;

        transitionOutRender(batch, mPersent);

        if (mPersent >= 100.0f) {
            mTransitionOutState = false;

            batch.disableBlending();

            onTransitionFinishOut();
        }
    }

    public void transitionInRender(Batch batch, float persent) {

    }

    public void transitionOutRender(Batch batch, float persent) {

    }

    public void onTransitionFinishIn() {

    }

    public void onTransitionFinishOut() {

    }

    public void hideScreen() {
        mTransitionOutState = true;
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {

    }

    public void renderTransition(Batch batch, float delta) {
        if (mTransitionInState) {
            transitionInUpdate(batch, delta);
        }

        if (mTransitionOutState) {
            transitionOutUpdate(batch, delta);
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

    }
}
