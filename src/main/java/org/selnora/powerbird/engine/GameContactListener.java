/*
 * Box2D calls beginContact when two fixtures start touching. For a player and tree pair, in either
 * order, the listener reads each body's user data as a ContactObject, then sets the player's hit
 * state and the world's game-over status. The other three callbacks do nothing.
 */
package org.selnora.powerbird.engine;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

import org.selnora.powerbird.objects.Player;

/**
 * Ends the run when the player's body touches a tree's body; other contacts change nothing.
 */
public class GameContactListener implements ContactListener
{
	private GameWorld mGameWorld;
	
	public GameContactListener(GameWorld _gameWorld) 
	{
		mGameWorld = _gameWorld;
	}
	
	@Override
	public void beginContact(Contact _contact) 
	{
		// Every body in the world must carry a ContactObject as user data, or this cast or getType
		// fails.
		String typeA = ((ContactObject) _contact.getFixtureA().getBody().getUserData()).getType();
		String typeB = ((ContactObject) _contact.getFixtureB().getBody().getUserData()).getType();
		
		if ((typeA.equals(Const.BODY_PLAYER) && typeB.equals(Const.BODY_TREE))
				|| (typeA.equals(Const.BODY_TREE) && typeB.equals(Const.BODY_PLAYER))) 
		{
			mGameWorld.mPlayer.setState(Player.PLAYER_STATE_HIT);
			mGameWorld.mGameStatus = GameWorld.STATUS_GAME_OVER;
		}
	}
	
	@Override
	public void endContact(Contact _contact) 
	{
	}
	
	@Override
	public void preSolve(Contact _contact, Manifold _oldManifold) 
	{
	}
	
	@Override
	public void postSolve(Contact _contact, ContactImpulse _impulse) 
	{
	}
}
