package com.lansadex.remote.rat.nativewrapper.predicates;

import org.apache.commons.collections.Predicate;

/**
 * Base class for any predicates that must have their
 * evaluate() method called in a given order.
 * Implements the org.apache.commons.collections.Predicate interface.
 */
public abstract class SortablePredicate implements Predicate {
    /**
     * Sort key set once by the constructor; there is no setter.
     */
    private int counter;
    public int getCounter(){
        return counter;
    }

    /**
     * Public constructor for subclasses.
     * @param sortOrderValue the order in which the evaluate() method should be called.
     */
    public SortablePredicate(int sortOrderValue) {
        // Stored unchecked, so negative or duplicate orders are not rejected here.
        counter = sortOrderValue;
    }

    public abstract boolean evaluate(Object o);
}
