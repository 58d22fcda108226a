/*
 * Tree obstacle whose physics body is placed at the given point, drawn as one of four tree regions
 * either upright from below or flipped from above. After creation nothing changes it: update is
 * empty, so the tree only renders.
 */
package org.selnora.powerbird.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import org.selnora.powerbird.engine.Assets;
import org.selnora.powerbird.engine.Const;
import org.selnora.powerbird.engine.ContactObject;

public class Tree extends GameObject {

    public final static int TREE_TYPE_1 = 0;
    public final static int TREE_TYPE_2 = 1;
    public final static int TREE_TYPE_3 = 2;
    public final static int TREE_TYPE_4 = 3;

    public final static float TREE_HEIGHT = 4.18999f;
    public final static float TREE_WIDTH = 0.7f;

    private int mCurrentTreeType;
    private boolean mIsBottom;

    public Tree(World _world, float _positionX, float _positionY, boolean _isBottom, int _treeType) {
        super(TREE_WIDTH, TREE_HEIGHT, new Vector2(), new Vector2(), true);
        createGround(_world, _positionX, _positionY);
        mCurrentTreeType = _treeType;
        mIsBottom = _isBottom;
    }

    private void createGround(World _world, float _positionX, float _positionY) {
        PolygonShape shape = new PolygonShape();
        // Half extents again: the box is 1.4 wide and 8.38 tall, centered on the body origin.
        shape.setAsBox(TREE_WIDTH, TREE_HEIGHT);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = 1.0f;
        fixtureDef.friction = 1.0f;
        fixtureDef.restitution = 0.0f;
        fixtureDef.shape = shape;
        ContactObject mObj = new ContactObject(Const.BODY_TREE);

        // body type 1
        createBody(_world, mObj, _positionX, _positionY, 1, fixtureDef, true);

        shape.dispose();
    }

    public void update(float _deltaTime) {

    }

    public void render(SpriteBatch _batch) {
        // Tree 1 is the fallback, so an unknown type still draws.
        TextureRegion tempTexture = Assets.mTree1;
        switch (mCurrentTreeType) {
            case TREE_TYPE_1:
                tempTexture = Assets.mTree1;
                break;
            case TREE_TYPE_2:
                tempTexture = Assets.mTree2;
                break;
            case TREE_TYPE_3:
                tempTexture = Assets.mTree3;
                break;
            case TREE_TYPE_4:
                tempTexture = Assets.mTree4;
                break;
        }

        // top trees are drawn flipped vertically (negative height)
        if (mIsBottom) {
            // The draw is centered on the body. The width is 0.7 times 3.375839 times 2, about
            // 4.73, starting about 2.36 left of x. The height of 8.38 spans from 4.19 below to
            // 4.19 above, matching the height of the collision box.
            _batch.draw(tempTexture, getPosition().x - getWidth() * 3.375839f, getPosition().y - TREE_HEIGHT, 3.375839f * getWidth() * 2, 2 * getHeight());
        } else {
            // Starting at the top edge with a negative height draws the same span downward, so the
            // flipped image covers the same 8.38 as the body.
            _batch.draw(tempTexture, getPosition().x - getWidth() * 3.375839f, getPosition().y + TREE_HEIGHT, 3.375839f * getWidth() * 2, 2 * -getHeight());
        }
    }

    public int getCurrentTreeType() {
        return mCurrentTreeType;
    }

    public void setCurrentTreeType(int _currentTreeType) {
        mCurrentTreeType = _currentTreeType;
    }
}
