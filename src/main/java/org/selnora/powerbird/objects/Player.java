/*
 * Player bird backed by a dynamic physics body. jump records a pending impulse and speeds up the
 * flap animation. update, called each step, applies that impulse, keeps the horizontal speed fixed
 * from the stored velocity, and later restores the flap speed. render draws either the looping
 * flight animation or a hit image depending on state, and entering the hit state plays the
 * game-over sound.
 */
package org.selnora.powerbird.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import org.selnora.powerbird.engine.Assets;
import org.selnora.powerbird.engine.AudioManager;
import org.selnora.powerbird.engine.Const;
import org.selnora.powerbird.engine.ContactObject;
import org.dradevo.engine.helpers.AnimationHelper;

public class Player extends GameObject {

    public final static int PLAYER_STATE_ALIVE = 0;
    public final static int PLAYER_STATE_HIT = 1;

    public final static float PLAYER_DEFAULT_IMPULSE = 7.0f;
    public final static float PLAYER_VELOCITY = 3.5f;
    public final static float PLAYER_WIDTH = 0.65f;
    public final static float PLAYER_HEIGHT = 0.468f;
    public final static float PLAYER_DEFAULT_FRAME_DURATION = 0.1f;

    private TextureRegion mCurrentFrame;
    private float mStateTime;
    private float mCurrentImpulse;
    private boolean mJump;
    private int mState;
    private boolean mIsClicked;

    public Player(World _world, float _positionX, float _positionY, Vector2 _velocity) {
        super(PLAYER_WIDTH, PLAYER_HEIGHT, _velocity, new Vector2(), true);
        createPlayer(_world, _positionX, _positionY);
        setState(PLAYER_STATE_ALIVE);
        mStateTime = 0.0f;
        mIsClicked = false;
    }

    private void createPlayer(World _world, float _positionX, float _positionY) {
        PolygonShape shape = new PolygonShape();
        // setAsBox takes half extents, so the box is 1.3 wide and 0.836 tall, a little shorter
        // than the 1.17 drawn height.
        shape.setAsBox(PLAYER_WIDTH, PLAYER_HEIGHT - 0.05f);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = 1.0f;
        fixtureDef.friction = 1.0f;
        fixtureDef.restitution = 0.0f;
        fixtureDef.shape = shape;
        ContactObject mObj = new ContactObject(Const.BODY_PLAYER);

        // body type 2: dynamic body
        createBody(_world, mObj, _positionX, _positionY, 2, fixtureDef, true);

        shape.dispose();
    }

    public void update(float _deltaTime) {
        mStateTime += _deltaTime;

        // Only the vertical speed comes from the simulation; the horizontal part of mVelocity is
        // reapplied every update, so any change to forward speed is reset each step.
        Vector2 vel = mBody.getLinearVelocity();
        mVelocity.y = vel.y;
        mBody.setLinearVelocity(mVelocity);

        // Vertical speed is zeroed before the impulse, so every jump gives the same lift of 7 at
        // the body position, however fast the bird was falling.
        if (mJump) {
            mVelocity.y = 0;
            mBody.setLinearVelocity(mVelocity);
            mBody.applyLinearImpulse(0, mCurrentImpulse, mBody.getPosition().x,
                    mBody.getPosition().y, false);
            mJump = false;
        }

        // restore the normal flap speed a while after the last jump
        if (mStateTime > 0.35f && mIsClicked) {
            Assets.mBird.setFrameDuration(PLAYER_DEFAULT_FRAME_DURATION);
            mIsClicked = false;
        }
    }

    public void render(SpriteBatch _batch) {
        // Both images are drawn at 2.5 times the player size, 1.625 by 1.17, shifted left 0.95 and
        // down 0.55 from the body position.
        if (mState == PLAYER_STATE_HIT) {
            _batch.draw(Assets.mBirdDie, getPosition().x - 0.95f, getPosition().y - 0.55f,
                    PLAYER_WIDTH * 2.5f, PLAYER_HEIGHT * 2.5f);
        } else {
            mCurrentFrame = Assets.mBird.getKeyFrame(mStateTime, AnimationHelper.ANIMATION_LOOPING);
            _batch.draw(mCurrentFrame, getPosition().x - 0.95f, getPosition().y - 0.55f,
                    PLAYER_WIDTH * 2.5f, PLAYER_HEIGHT * 2.5f);
        }
    }

    public void jump() {
        mCurrentImpulse = PLAYER_DEFAULT_IMPULSE;
        mJump = true;

        // Resetting the state time restarts the animation and the 0.35 second window. Halving the
        // frame duration to 0.05 doubles the flap rate until update restores it.
        mStateTime = 0.0f;
        Assets.mBird.setFrameDuration(PLAYER_DEFAULT_FRAME_DURATION / 2.0f);
        mIsClicked = true;
    }

    public int getState() {
        return mState;
    }

    public void setState(int _state) {

        // The sound plays only on the change into the hit state, so repeated hits stay silent. The
        // first call, from the constructor, compares against the default 0, which is the alive
        // state.
        if (mState != PLAYER_STATE_HIT && _state == PLAYER_STATE_HIT) {
            AudioManager.playSound(AudioManager.gameOverSound);
        }
        mState = _state;
    }

    public boolean isJump() {
        return mJump;
    }

}
