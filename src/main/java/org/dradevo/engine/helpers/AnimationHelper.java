/*
 * Picks which texture region of a frame sequence to show for an elapsed time, either cycling
 * through the frames or holding the last one. Each frame lasts mFrameDuration time units, and
 * callers pass the running state time together with one of the two mode constants.
 */
package org.dradevo.engine.helpers;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

public class AnimationHelper {
    public static final int ANIMATION_LOOPING = 0;
    public static final int ANIMATION_NONLOOPING = 1;

    private TextureRegion[] mKeyFrames;
    private float mFrameDuration;

    //region Constructor
    public AnimationHelper(float _frameDuration, TextureRegion... _keyFrames) {
        mFrameDuration = _frameDuration;
        mKeyFrames = _keyFrames;
    }

    public AnimationHelper(float _frameDuration, ArrayList<TextureRegion> _keyFrames) {
        mFrameDuration = _frameDuration;
        mKeyFrames = _keyFrames.toArray(new TextureRegion[_keyFrames.size()]);
    }
    //endregion

    public TextureRegion getKeyFrame(float _stateTime, int _mode) {
        // Truncation turns time into a frame index: with a duration of 0.1 and a state time of
        // 0.35, 3.5 becomes frame 3.
        int frameNumber = (int) (_stateTime / mFrameDuration);

        // Any mode value other than ANIMATION_NONLOOPING takes the looping branch.
        if (_mode == ANIMATION_NONLOOPING) {
            frameNumber = Math.min(mKeyFrames.length - 1, frameNumber); // Stays on the last frame once reached
        }
        else
        {
            // Wraps the index around: with 4 frames, index 6 becomes frame 2.
            frameNumber = frameNumber % mKeyFrames.length;
        }

        return mKeyFrames[frameNumber];
    }

    //region Getter Setter
    public float getAnimationTime() {
        // Length of one full pass, for example 4 frames at 0.1 each gives 0.4.
        return mKeyFrames.length * mFrameDuration;
    }

    public float getFrameDuration() {
        return mFrameDuration;
    }
    public void setFrameDuration(float _frameDuration) {
        mFrameDuration = _frameDuration;
    }

    //endregion
}
