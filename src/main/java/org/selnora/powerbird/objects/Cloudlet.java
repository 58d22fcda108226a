/*
 * Parallax cloud that follows the camera at a fraction of its speed, creeps forward once it falls
 * well behind, and draws one of four cloud regions picked by type. update is called with the
 * camera x before render. Position lives in this class's own vector, which the overridden
 * getPosition and setPosition both use.
 */
package org.selnora.powerbird.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import org.selnora.powerbird.engine.Assets;

public class Cloudlet extends GameObject {

    public final static int CLOUDLET_TYPE_1 = 0;
    public final static int CLOUDLET_TYPE_2 = 1;
    public final static int CLOUDLET_TYPE_3 = 2;
    public final static int CLOUDLET_TYPE_4 = 3;
    public final static float DEFAULT_RATIO = 1.2f;

    private Vector2 mPosition;
    private int mType;
    private float mRatio; // the bigger is the faster
    private float mLastCameraPositionX;

    public Cloudlet(int _cloudletType, float _positionX, float _positionY, float _width, float _height, float _ratio, float _cameraPositionX) {
        super(_width, _height, new Vector2(0, 0), new Vector2(0, 0), true);
        setPosition(_positionX, _positionY);
        setType(_cloudletType);
        mRatio = _ratio;
        mLastCameraPositionX = _cameraPositionX;
    }

    public void update(float _cameraPositionX, float _screenWidth) {
        // Only forward camera motion is followed; a backward move leaves both the position and the
        // stored camera x unchanged. The cloud moves by the camera delta over mRatio, so with the
        // default 1.2 a camera step of 6 moves it 5, and it drifts left on screen by 1.
        if (_cameraPositionX > mLastCameraPositionX) {
            float move = (_cameraPositionX - mLastCameraPositionX) / mRatio;
            mPosition.x += move;
            mLastCameraPositionX = _cameraPositionX;
        }

        // Once the camera is more than a screen width past it, the cloud is pushed 16 units per
        // update until it is back within range.
        if (_cameraPositionX - mPosition.x > _screenWidth) {
            mPosition.x += 16.0f;
        }
    }

    public void render(SpriteBatch _batch) {
        // A type outside the four constants draws nothing.
        switch (getType()) {
            case CLOUDLET_TYPE_1:
                _batch.draw(Assets.mCloudlet1, getPosition().x, getPosition().y, getWidth(), getHeight());
                break;
            case CLOUDLET_TYPE_2:
                _batch.draw(Assets.mCloudlet2, getPosition().x, getPosition().y, getWidth(), getHeight());
                break;
            case CLOUDLET_TYPE_3:
                _batch.draw(Assets.mCloudlet3, getPosition().x, getPosition().y, getWidth(), getHeight());
                break;
            case CLOUDLET_TYPE_4:
                _batch.draw(Assets.mCloudlet4, getPosition().x, getPosition().y, getWidth(), getHeight());
                break;
        }
    }

    @Override
    public void setPosition(float _width, float _height) {
        mPosition = new Vector2(_width, _height);
    }

    @Override
    public Vector2 getPosition() {
        return mPosition;
    }

    public int getType() {
        return mType;
    }

    public void setType(int _type) {
        mType = _type;
    }
}
