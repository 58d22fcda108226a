package org.selnora.powerbird.objects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

import org.selnora.powerbird.engine.ContactObject;

/**
 * Base of the world's objects: a size, a velocity and, for physical objects, a Box2D body whose
 * position is the object's position.
 */
public class GameObject {

    protected Body mBody;
    protected Vector2 mVelocity;

    private float mWidth;
    private float mHeight;

    /**
     * The objects pass an acceleration and an active flag too; nothing in the game reads them.
     */
    public GameObject(float _width, float _height, Vector2 _velocity, Vector2 _acceleration, boolean _isActive) {
        mWidth = _width;
        mHeight = _height;
        mVelocity = _velocity;
    }

    /**
     * The type counts in Box2D's BodyType order: 0 static, 1 kinematic, 2 dynamic. The contact
     * object becomes the body's user data, which GameContactListener reads.
     */
    protected void createBody(World _world, ContactObject _contactObject, float _positionX, float _positionY, int _bodyType, FixtureDef _fixtureDef, boolean _fixedRotation) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.values()[_bodyType];
        bodyDef.position.set(_positionX, _positionY);
        bodyDef.fixedRotation = _fixedRotation;

        mBody = _world.createBody(bodyDef);
        mBody.createFixture(_fixtureDef);
        mBody.setUserData(_contactObject);
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public Vector2 getPosition() {
        return mBody.getPosition();
    }

    public void setPosition(float _positionX, float _positionY) {
        mBody.setTransform(_positionX, _positionY, mBody.getAngle());
    }
}
