/*
 * Slides a scene2d group between a hidden and a shown position. It starts at the hide position,
 * and show and hide each queue a relative move over the set duration, so calls must alternate for
 * the group to land on the two points.
 */
package org.selnora.powerbird.helpers;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class DialogHelper extends Group {
    public final static float DIALOG_DURATION = 0.5f;

    /**
     * Positions
     */
    private Vector2 mShowPosition;
    private Vector2 mHidePosition;
    /**
     * Properties
     */
    private float mDuration;
    /**
     * State
     */
    private boolean mIsShow;

    public DialogHelper(Vector2 _showPosition, Vector2 _hidePosition, float _duration) {
        mShowPosition = _showPosition;
        mHidePosition = _hidePosition;
        mDuration = _duration;
        mIsShow = false;

        setPosition(mHidePosition.x, mHidePosition.y);
    }

    /**
     * moveBy is relative, so the offset is show minus hide: with hide (0,-200) and show (0,100) it
     * moves by (0,300). mIsShow flips at once, before the slide ends.
     */
    public void show() {
        float amountX = mShowPosition.x - mHidePosition.x;
        float amountY = mShowPosition.y - mHidePosition.y;
        addAction(Actions.parallel(Actions.sequence(), Actions.moveBy(amountX, amountY, mDuration)));
        mIsShow = true;
    }

    public void hide() {
        float amountX = mHidePosition.x - mShowPosition.x;
        float amountY = mHidePosition.y - mShowPosition.y;
        addAction(Actions.parallel(Actions.sequence(), Actions.moveBy(amountX, amountY, mDuration)));
        mIsShow = false;
    }

    public boolean isShow() {
        return mIsShow;
    }


}
