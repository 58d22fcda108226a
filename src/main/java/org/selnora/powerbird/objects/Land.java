/*
 * Parallax ground tile that moves with the camera at a fraction of its speed. Once it falls far
 * enough behind, it jumps ahead three of its own widths. It draws one of three land regions chosen
 * by type.
 */
package org.selnora.powerbird.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import org.selnora.powerbird.engine.Assets;

public class Land extends GameObject {

    public final static int LAND_TYPE_1 = 0;
    public final static int LAND_TYPE_2 = 1;
    public final static int LAND_TYPE_3 = 2;
    public final static float DEFAULT_RATIO = 2.0f;

    private Vector2 mPosition;
    private float mRatio; // the bigger is the faster
    private int mCurrentLandType;
    private float mLastCameraPositionX;

    public Land(float _positionX, float _positionY, float _width, float _height, int _landType, float _ratio, float _cameraPositionX) {
        super(_width, _height, new Vector2(0, 0), new Vector2(0, 0), true);
        mPosition = new Vector2(_positionX, _positionY);
        mRatio = _ratio;
        mCurrentLandType = _landType;
        mLastCameraPositionX = _cameraPositionX;
    }

    public void update(float _cameraPositionX, float _screenWidth) {
        // As with the clouds, only forward camera moves count: with the default ratio 2, a camera
        // step of 10 shifts the tile 5.
        if (_cameraPositionX > mLastCameraPositionX) {
            float move = (_cameraPositionX - mLastCameraPositionX) / mRatio;
            mPosition.x += move;
            mLastCameraPositionX = _cameraPositionX;
        }
        // The wrap is a single jump: with a width of 10 and a screen width of 8, once the camera
        // is more than 9.6 past the tile it moves forward 30.
        if (_cameraPositionX - mPosition.x > 1.2f * _screenWidth) {
            mPosition.x += getWidth() * 3;
        }
    }

    public void render(SpriteBatch _batch) {
        // An unknown type draws nothing.
        switch (mCurrentLandType) {
            case LAND_TYPE_1:
                _batch.draw(Assets.mLand1, mPosition.x, mPosition.y, getWidth(), getHeight());
                break;
            case LAND_TYPE_2:
                _batch.draw(Assets.mLand2, mPosition.x, mPosition.y, getWidth(), getHeight());
                break;
            case LAND_TYPE_3:
                _batch.draw(Assets.mLand3, mPosition.x, mPosition.y, getWidth(), getHeight());
                break;
        }
    }

    public int getLandType() {
        return mCurrentLandType;
    }

    public void setLandType(int _landType) {
        mCurrentLandType = _landType;
    }

    public float getRatio() {
        return mRatio;
    }

    public void setRatio(float _ratio) {
        mRatio = _ratio;
    }

    @Override
    public Vector2 getPosition() {
        return mPosition;
    }
}
