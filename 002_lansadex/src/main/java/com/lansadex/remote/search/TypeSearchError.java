package com.lansadex.remote.search;

import com.lansadex.remote.search.xp.XPTypeSearchError;

/**
 * <p>
 * Use this class to throw strongly typed exceptions for a search.
 * It is a wrapper around the XPTypeSearchError class.
 * The available values are:
 * </p>
 * <ul>
 * <li>
 * {@link TypeSearchError#TYPE_OTHER_ERROR TYPE_OTHER_ERROR}
 * </li>
 * <li>
 * {@link TypeSearchError#TYPE_ADMIN_PREFS_NOT_SET TYPE_ADMIN_PREFS_NOT_SET}
 * </li>
 * <li>
 * {@link TypeSearchError#TYPE_USER_PREFS_NOT_SET TYPE_USER_PREFS_NOT_SET}
 * </li>
 * <li>
 * {@link TypeSearchError#TYPE_USER_INFO_NOT_SET TYPE_USER_INFO_NOT_SET}
 * </li>
 * </ul>
 * 
 */
public class TypeSearchError
{
    /**
     * The wrapped XP value. getCode, equality and hashing all come from its code.
     */
    XPTypeSearchError xpobj;
    
    /*
     * Build a private instantiating constructor.
     */
    private TypeSearchError(XPTypeSearchError obj)
    {
        // Each constant registers itself in enums as it is created. Only four slots exist, so a
        // fifth constant would throw ArrayIndexOutOfBoundsException during class initialization.
        xpobj = obj;
        enums[enumCount] = this;
        enumCount++;
    }
    
    /**
     * Returns the associated integer value for the selected enumerated type.
     * 
     * @return The associated integer value.
     */
    public int getCode()
    {
        return xpobj.getCode();
    }
    
    /**
     * Compares the current object with the specified object for equality.
     * Returns <code>true</code> if the objects are equal, 
     * returns <code>false</code> otherwise.
     *
     *  @param obj The object compared to this object.
     *
     *  @return <code>true</code> if the objects are equal, otherwise <code>false</code>. 
     */
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj instanceof TypeSearchError)
        {
            TypeSearchError that = (TypeSearchError)obj;
            // Equality is by code, not identity, so two instances with the same code are equal.
            return this.getCode() == that.getCode();
        }
        else return false;
    }
          
    /**
     * The hash code for the enumerated object. This method overrides the default Java <code>Object.hashCode()</code> implementation.
     * 
     * @return The integer hash code.
     */
    public int hashCode()
    {
        // Hashes the same code that equals compares, so equal instances always hash alike.
        // Integer's hash is the value itself, so code 3 hashes to 3.
        return new Integer(getCode()).hashCode();
    }
    
    /**
     * Parses the specified numeric value to its corresponding {@link com.lansadex.remote.search.TypeSearchError TypeSearchError} value.
     * 
     * @param val
     *            The specified numeric value.
     * 
     * @return The TypeSearchError value, or <code>null</code> if no value matches.
     *   
     */
    public static TypeSearchError parse(int val) {
        // A linear scan that returns the first constant whose code matches, or null when none
        // does. It reads every slot, so totalEnums must equal the number of constants, or an
        // unfilled null slot throws here.
        TypeSearchError returnValue = null;
        
        for (int i = 0; i < enums.length; ++i)
        {
            if (enums[i].getCode() == val)
            {
                returnValue = enums[i];
                break;
            }
        }
        return returnValue;
    }


    /*
     * Build the enumerated types.
     */
    
    private static final int totalEnums = 4;
    /**
     * Static initializers run in textual order. These fields must stay declared above the
     * constants, otherwise enums would still be null when the constructor runs and class
     * initialization would fail.
     */
    private static int enumCount = 0;
    private static TypeSearchError enums[] = new TypeSearchError[totalEnums];
    
    /**
     *  Describes the code that indicates that the administrator preferences
     *  for the search service have not been set.
     */
    public static final TypeSearchError TYPE_ADMIN_PREFS_NOT_SET = new TypeSearchError(XPTypeSearchError.TYPE_ADMIN_PREFS_NOT_SET);
    
    /**
     *  Describes the code that indicates that the user preferences
     *  for the search service have not been set.
     */
    public static final TypeSearchError TYPE_USER_PREFS_NOT_SET  = new TypeSearchError(XPTypeSearchError.TYPE_USER_PREFS_NOT_SET);
    
    /**
     *  Describes the code that indicates that there is a problem with
     *  user information.
     */
    public static final TypeSearchError TYPE_USER_INFO_NOT_SET   = new TypeSearchError(XPTypeSearchError.TYPE_USER_INFO_NOT_SET);
    
    /**
     *  Describes the code for any other types of errors not specifically 
     *  handled by the behavior represented by enumerated values.
     */
    public static final TypeSearchError TYPE_OTHER_ERROR         = new TypeSearchError(XPTypeSearchError.TYPE_OTHER_ERROR);
}
