/*
 * Wraps one unseeded Random to draw integers in an inclusive range and floats in [0, 1).
 */
package org.dradevo.engine.helpers;

import java.util.Random;

public class GeneratorHelper {
    private Random mRandom;

    //region Constructor
    public GeneratorHelper() {
        mRandom = new Random();
    }
    //endregion

    public int genInteger(int _min, int _max) {
        // The +1 makes _max inclusive: genInteger(2, 5) picks one of 4 values, from 2 through 5.
        return mRandom.nextInt((_max - _min + 1)) + _min;
    }

    public float genFloat(){
        return mRandom.nextFloat();
    }
}
