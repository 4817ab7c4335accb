package com.lansadex.remote.rat.nativewrapper.util;

import com.lansadex.remote.rat.nativewrapper.predicates.SortablePredicate;

import java.util.Comparator;

public class PredicateComparator implements Comparator {

    /**
     * Sorts by ascending counter, so counters 3 and 7 give -4. A null o1 always sorts first, and a
     * null o2 sorts last.
     */
    public int compare( Object o1, Object o2 ) {
        if (null == o1)
            return -1;
        if (null == o2)
            return 1;
        SortablePredicate s1 = (SortablePredicate) o1;
        SortablePredicate s2 = (SortablePredicate) o2;
        return s1.getCounter() - s2.getCounter();
    }

}
