package com.lansadex.openfoundation.util;

import java.util.Random;

/**
 * A random number generator seeded from the clock.
 */
public class XPRandom
{
    private Random random = new Random();

    public int NextInt()
    {
        return random.nextInt();
    }
}
